/*
 * Exercises the per-student correction screen, which holds two fragment tabs, against the Host
 * rule's server. open starts the activity with a class bean for all classes, keeps the fragment
 * manager's list, and waits until the first tab's picture has a drawable. view() finds an id
 * inside one tab's view, and score() taps a score row inside that tab. The tests switch tabs, send
 * a typed remark, draw on the picture in a separate image activity, and delete voice remarks
 * before and after they are sent.
 */
package com.renvirix.teacher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.wediget.audio.AudioRecordManager;
import com.renvirix.teacher.wediget.editPic.imaging.view.IMGView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The older per-student correction screen: HomeworkActivity's two HomeWorkByXYFragment tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeworkActivityTest {
    @Rule
    public Host host = new Host();
    private HomeworkActivity activity;
    private List<Fragment> tabs;

    @Before
    public void login() {
        SPUtils.putString("teacherId", "1001");
    }

    /** Starts the screen with the class bean it needs and waits for the shown tab's picture. */
    private void open() {
        ClassManagerBean bean = new ClassManagerBean();
        bean.setId("0");
        bean.setName("全部班级");
        // The screen shows the bean's name as its title, so both the id and the name are set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkActivity.class).putExtra("bean", bean);
        activity = Robolectric.buildActivity(HomeworkActivity.class, intent).setup().get();
        // Tabs are indexed in the fragment manager's order, and index 0 is the tab shown first.
        tabs = activity.getSupportFragmentManager().getFragments();
        Host.waitFor(() -> ((ImageView) view(0, R.id.iv_subject)).getDrawable() != null);
        idle();
    }

    private View view(int tab, int id) {
        // getView() is null until the fragment has created its view, so this is only called after
        // setup().
        return tabs.get(tab).getView().findViewById(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private void score(int tab, int s) {
        RecyclerView rv = (RecyclerView) view(tab, R.id.rv_remark);
        // s is the adapter position, and in these tests position 8 is stored as score 8.
        rv.findViewHolderForAdapterPosition(s).itemView.findViewById(R.id.tv_score).performClick();
    }

    @Test
    public void correctsTheFirstAnswerFromEitherTab() {
        open();
        assertEquals("全部班级", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, tabs.size());
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());
        assertEquals("【张小明】", ((TextView) view(0, R.id.tv_name)).getText().toString());

        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tl_order_by)).getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        // The second tab loads its own picture and must have it before it can be scored. Scoring
        // there corrects 7001, the same first answer.
        Host.waitFor(() -> ((ImageView) view(1, R.id.iv_subject)).getDrawable() != null);
        score(1, 8);
        Host.waitFor(() -> "批改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CORRECTED", host.server.answer("7001").getString("state"));
        assertEquals(8, host.server.answer("7001").getIntValue("score"));
    }

    @Test
    public void theTypedRemarkIsSent() {
        open();
        // The first tab's remark box is opened before the remark is typed, and the remark is sent
        // with the score.
        view(0, R.id.ll_remark).performClick();
        ((EditText) view(0, R.id.et_remark)).setText("字迹清楚");
        score(0, 8);
        Host.waitFor(() -> "CORRECTED".equals(host.server.answer("7001").getString("state")));
        assertEquals("字迹清楚", host.server.answer("7001").getString("remark"));
    }

    @Test
    public void theNameOpensThePictureToDrawOn() {
        open();
        view(0, R.id.tv_name).performClick();
        // Tapping the student's name starts the image activity, which is built here from the
        // started intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        TestImageFragmentActivity image = Robolectric.buildActivity(TestImageFragmentActivity.class, started).setup().get();
        idle();
        IMGView canvas = image.findViewById(R.id.image_canvas);
        assertTrue(canvas.mImage.getBitmap() != null);
        image.findViewById(R.id.ll_oval).performClick();
        long t = SystemClock.uptimeMillis();
        float y = canvas.getHeight() / 2f;
        // The stroke runs across the middle of the canvas from x = 10 to 10 pixels short of the
        // right edge, with all three events at the same time.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, canvas.getWidth() / 2f, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, canvas.getWidth() - 10, y, 0));
        // The saved bitmap has more than 50 strongly red pixels after the stroke and none after
        // revoke, so revoke removes the whole oval.
        assertTrue(redPixels(canvas.saveBitmap()) > 50);
        image.findViewById(R.id.ll_revoke).performClick();
        assertEquals(0, redPixels(canvas.saveBitmap()));
    }

    /** Records three seconds of voice remark on the first tab and finishes it. */
    private void recordVoice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK);
        // Unlike the other activity's test, nothing idles before this tap. The clock then jumps
        // three seconds and only due tasks run.
        view(0, R.id.ll_audio).performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(3000));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's MediaRecorder writes nothing: the file it was given is written here, as the phone's would be.
        Field f = AudioRecordManager.class.getDeclaredField("mAudioFile");
        f.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((File) f.get(AudioRecordManager.getInstance(activity)))) {
            out.write(new byte[2048]);
        }
        view(0, R.id.tv_finish).performClick();
        // The player shows once the recording is finished.
        assertEquals(View.VISIBLE, view(0, R.id.ll_audio_player).getVisibility());
    }

    @Test
    public void aDeletedRecordingIsNotSent() throws Exception {
        open();
        recordVoice();
        // The recording is deleted before the first score.
        view(0, R.id.iv_delete).performClick();
        score(0, 6);
        Host.waitFor(() -> "CORRECTED".equals(host.server.answer("7001").getString("state")));
        assertEquals("", host.server.answer("7001").getString("voiurl"));
        // Only the picture is uploaded, and the answer stores no voice URL.
        assertEquals(1, host.server.uploads().size());
    }

    @Test
    public void aRecordingDeletedAfterItWasSentIsNotSentAgain() throws Exception {
        open();
        recordVoice();
        score(0, 6);
        // String.valueOf turns a missing URL into "null", which does not end in .mp3, so the wait
        // goes on until the first score has sent the recording.
        Host.waitFor(() -> String.valueOf(host.server.answer("7001").getString("voiurl")).endsWith(".mp3"));
        view(0, R.id.iv_delete).performClick();
        score(0, 7);
        // The second score is sent after the recording is deleted and must clear the stored voice
        // URL.
        Host.waitFor(() -> host.server.answer("7001").getIntValue("score") == 7);
        assertEquals("", host.server.answer("7001").getString("voiurl"));
    }

    private static int redPixels(Bitmap b) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) {
                int px = b.getPixel(x, y);
                // Only strongly red pixels count: red above 180 with green and blue both below
                // 100.
                if (Color.red(px) > 180 && Color.green(px) < 100 && Color.blue(px) < 100) n++;
            }
        return n;
    }
}
