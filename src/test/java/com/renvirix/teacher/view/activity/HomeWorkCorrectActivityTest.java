/*
 * Drives the homework correction queue against the Host rule's server. Each test opens a class's
 * queue through the screen's loadActivity route and waits for the first answer's picture on the
 * IMGView canvas. It then scores by tapping a row of the score list, which submits the answer and
 * brings up the next one. The server keeps each answer's state, score, remark, uploaded picture
 * and voice file, and the tests read them back by answer id. Native graphics mode makes the
 * drawing and pixel reads on bitmaps real. The voice tests grant permissions, advance the clock
 * without idling through the recording, and write the recorded file themselves.
 */
package com.renvirix.teacher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/** Correcting homework on HomeWorkCorrectActivity, opened by its route as the home card and class rows open it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeWorkCorrectActivityTest {
    @Rule
    public Host host = new Host();
    private ActivityController<HomeWorkCorrectActivity> controller;
    private HomeWorkCorrectActivity activity;

    @Before
    public void login() {
        SPUtils.putString("teacherId", "1001");
    }

    private void launch(String classId) {
        // The bean carries only the class id. The route's started intent is read back from the
        // shadow, and the controller is kept for the tests that cycle the lifecycle.
        ClassManagerBean bean = new ClassManagerBean();
        bean.setId(classId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        HomeWorkCorrectActivity.loadActivity(bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(HomeWorkCorrectActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Opens the queue of a class ("0": all classes) and waits for the first answer's picture. */
    private void open(String classId) {
        launch(classId);
        Host.waitFor(() -> picture() != null);
        // The idle lays out the score list so that score() can find its rows.
        idle();
    }

    private Bitmap picture() {
        // This reads the bitmap of the canvas's mImage field, which is null until a picture has
        // been set.
        return canvas().mImage.getBitmap();
    }

    private IMGView canvas() {
        return activity.findViewById(R.id.iv_subject);
    }

    private String name() {
        return text(R.id.tv_name);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the next answer's name and picture show. */
    private void waitForAnswer(String name, Bitmap before) {
        // The picture is compared by reference, so the wait needs both the new name and a
        // different Bitmap object. A name change alone does not end it.
        Host.waitFor(() -> name().equals(name) && picture() != before);
        idle();
    }

    /** Lets a second passing, so each tap counts (taps within 1 s are taken as one), and lays the screen out. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private void click(int id) {
        // Idling before the tap puts more than a second between this tap and the previous one.
        // Idling after it runs the tap's effects.
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    private void score(int s) {
        RecyclerView rv = activity.findViewById(R.id.rv_remark);
        // s is the adapter position in the score list, which has 11 rows. In these tests position
        // 8 is stored as score 8, so position and score coincide. Unlike click(), this does not
        // idle.
        rv.findViewHolderForAdapterPosition(s).itemView.findViewById(R.id.tv_score).performClick();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Scores the shown answer and waits for the next one. */
    private void scoreAndWait(int s, String next) {
        Bitmap before = picture();
        score(s);
        waitForAnswer(next, before);
    }

    private static boolean bluish(Bitmap b) {
        // Only the centre pixel is sampled, and a picture counts as bluish when its blue channel
        // there exceeds its red.
        int px = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.blue(px) > Color.red(px);
    }

    /** The question number the drawer shows, or null while no drawer shows. */
    private static String drawerNumber() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only showing dialogs that contain a question-number view count, and the first one
            // found is returned.
            TextView no = d.isShowing() ? d.findViewById(R.id.tv_title_no) : null;
            if (no != null) return no.getText().toString();
        }
        return null;
    }

    private Bitmap upload(int index) throws Exception {
        List<String> uploads = host.server.uploads();
        // The server lists upload paths in order, and the index-th one is fetched back over HTTP
        // from the local port. decodeStream returns null when the bytes are not an image.
        try (InputStream in = new URL("http://127.0.0.1:" + host.server.getPort() + "/" + uploads.get(index)).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static int redPixels(Bitmap b) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) {
                int px = b.getPixel(x, y);
                // Only strongly red pixels count: pure red at 255,0,0 counts, while 200,120,0 does
                // not because its green is 100 or more.
                if (Color.red(px) > 180 && Color.green(px) < 100 && Color.blue(px) < 100) n++;
            }
        return n;
    }

    private void stroke(float fromX, float toX, float y) {
        View v = canvas();
        long t = SystemClock.uptimeMillis();
        // This is one pointer's horizontal stroke at height y: down at fromX, a move to the
        // midpoint and up at toX, 10 ms apart.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void opensTheQueueOnTheFirstAnswer() {
        launch("0");
        // The test checks right after launch, without waiting, so this dialog is already showing
        // before the first answer arrives.
        assertNotNull(ShadowDialog.getLatestDialog());
        Host.waitFor(() -> picture() != null);
        assertEquals("【张小明】", name());
        assertFalse(bluish(picture()));
        assertFalse(shown(R.id.iv_corrected));
        // The first answer is not marked corrected, its picture is not bluish, and the score list
        // offers 11 scores.
        assertEquals(11, ((RecyclerView) activity.findViewById(R.id.rv_remark)).getAdapter().getItemCount());
        assertEquals("三年级数学提高班", text(R.id.tv_title));
    }

    @Test
    public void showsTheQuestionInTheDrawer() {
        open("0");
        // The question drawer is open when the queue first shows. Its back button closes it, and
        // the check-question button opens it again.
        assertEquals("题号：1", drawerNumber());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_back).performClick();
        idle();
        assertEquals(null, drawerNumber());
        click(R.id.tv_check_subject);
        assertEquals("题号：1", drawerNumber());
    }

    @Test
    public void correctsAnAnswerWithScoreAndRemarkThenMovesOn() {
        open("0");
        // The remark box must be opened before typing. The remark goes with the score, and the
        // remark field is empty again for the next answer.
        click(R.id.ll_remark);
        ((EditText) activity.findViewById(R.id.et_remark)).setText("字迹清楚");
        scoreAndWait(8, "【李华】");
        assertEquals("批改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CORRECTED", host.server.answer("7001").getString("state"));
        assertEquals(8, host.server.answer("7001").getIntValue("score"));
        assertEquals("字迹清楚", host.server.answer("7001").getString("remark"));
        // The answer's picture URL ends with the first upload's path, so the picture is uploaded
        // before the answer is stored.
        assertTrue(host.server.answer("7001").getString("upPicUrl").endsWith(host.server.uploads().get(0)));
        assertEquals("", text(R.id.et_remark));
    }

    @Test
    public void aRemarkInAClosedBoxIsNotSent() {
        open("0");
        click(R.id.ll_remark);
        ((EditText) activity.findViewById(R.id.et_remark)).setText("字迹清楚");
        // A second tap closes the box, and a remark left in a closed box is sent as an empty
        // string.
        click(R.id.ll_remark);
        scoreAndWait(5, "【李华】");
        assertEquals(5, host.server.answer("7001").getIntValue("score"));
        assertEquals("", host.server.answer("7001").getString("remark"));
    }

    @Test
    public void theLastAnswerEndsTheScreen() {
        // Class 3002 has a single answer, so scoring it ends the queue, finishes the screen and
        // shows the closing toast.
        open("3002");
        assertEquals("【刘洋】", name());
        score(10);
        Host.waitFor(() -> activity.isFinishing());
        assertEquals("老师您辛苦了，所有的作业已批改完", ShadowToast.getTextOfLatestToast());
        assertEquals(10, host.server.answer("7005").getIntValue("score"));
    }

    @Test
    public void correctsByStudent() {
        open("0");
        Bitmap before = picture();
        click(R.id.ll_correct_type);
        assertEquals("当前排序：按人批改", ShadowToast.getTextOfLatestToast());
        assertEquals("按人批改", text(R.id.tv_mode));
        // Switching to by-student order keeps the first student.
        waitForAnswer("【张小明】", before);
        before = picture();
        // The answer reached with next belongs to the same student and is the one scored, 7003.
        // Answer 7002 stays uncorrected, so next did not stop on it.
        click(R.id.iv_next);
        waitForAnswer("【张小明】", before);
        assertTrue(bluish(picture()));
        scoreAndWait(6, "【李华】");
        assertEquals(6, host.server.answer("7003").getIntValue("score"));
        assertEquals("UNCORRECTED", host.server.answer("7002").getString("state"));
    }

    @Test
    public void goesBackToCorrectedAnswersAndRecorrects() {
        open("0");
        Bitmap before = picture();
        // Going back from the first answer reaches answers already corrected, starting with 7006,
        // which shows the corrected mark.
        click(R.id.iv_last);
        waitForAnswer("【孙悦】", before);
        assertTrue(shown(R.id.iv_corrected));
        score(7);
        // Rescoring a corrected answer shows its own toast and stays on that answer instead of
        // moving on.
        Host.waitFor(() -> "重新批改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, host.server.answer("7006").getIntValue("score"));
        assertEquals("【孙悦】", name());
        before = picture();
        click(R.id.iv_last);
        waitForAnswer("【赵雷】", before);
        click(R.id.iv_last);
        // Back from the earliest answer shows the first-question toast and hides the back button.
        Host.waitFor(() -> "已经是第一题了~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(R.id.iv_last));
    }

    @Test
    public void theMarkedUpPictureIsSubmitted() throws Exception {
        open("0");
        click(R.id.ll_oval);
        // The oval tool is enabled once its button is tapped. Two strokes then leave something to
        // revoke, and one is revoked.
        assertTrue(activity.findViewById(R.id.iv_oval).isEnabled());
        int w = canvas().getWidth(), h = canvas().getHeight();
        stroke(w * 0.2f, w * 0.8f, h * 0.5f);
        stroke(w * 0.2f, w * 0.8f, h * 0.2f);
        assertTrue(activity.findViewById(R.id.iv_revoke).isEnabled());
        click(R.id.ll_revoke);
        click(R.id.ll_oval);
        click(R.id.iv_change_angle);
        click(R.id.ll_excellent);
        // The excellent button toggles the canvas's first child between shown and gone.
        assertEquals(View.VISIBLE, canvas().getChildAt(0).getVisibility());
        click(R.id.ll_excellent);
        assertEquals(View.GONE, canvas().getChildAt(0).getVisibility());
        click(R.id.iv_subject);
        // Tapping the picture shows the tool panel, and the full-picture button hides it.
        assertTrue(shown(R.id.vs_op));
        click(R.id.iv_full_bitmap);
        assertFalse(shown(R.id.vs_op));
        scoreAndWait(9, "【李华】");
        Bitmap sent = upload(0);
        assertTrue(sent.getHeight() > sent.getWidth());
        // The upload is taller than it is wide and holds more than 50 strongly red pixels, so the
        // stroke left after revoking is part of the submitted picture.
        assertTrue(redPixels(sent) > 50);
    }

    @Test
    public void aQuickCommentIsPickedIntoTheRemark() {
        open("0");
        click(R.id.ll_remark);
        click(R.id.ll_remark_edit);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The remark editor is started for a result with request code 1001.
        assertEquals(1001, request.requestCode);
        EditRemarkActivity edit = Robolectric.buildActivity(EditRemarkActivity.class, request.intent).setup().get();
        RecyclerView list = edit.findViewById(R.id.rv_remark);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3);
        idle();
        ((View) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content).getParent()).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The editor's result intent is delivered back by hand, and the picked comment fills the
        // remark field and is then sent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("解题思路清晰", text(R.id.et_remark));
        scoreAndWait(9, "【李华】");
        assertEquals("解题思路清晰", host.server.answer("7001").getString("remark"));
    }

    /** Starts a recording (the permissions granted) and lets it run for the given milliseconds. */
    private void record(long ms) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK);
        // The idle after the grant and before the tap puts a second between this tap and the
        // previous one. The recording panel must show once recording starts.
        idle();
        activity.findViewById(R.id.ll_audio).performClick();
        assertTrue(shown(R.id.ll_audio_recording));
        pass(ms);
    }

    /** Lets time pass without idling through it (a running recording keeps the looper busy). */
    private static void pass(long ms) {
        // The clock jumps by ms in one step, and idle() then runs only the tasks due at the new
        // time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric's MediaRecorder writes nothing: the file it was given is written here, as the phone's would be. */
    private void writeRecording() throws Exception {
        // The file path is read from the private mAudioFile field of the manager instance for this
        // activity, which throws NoSuchFieldException if the field does not exist. 2048 bytes are
        // written so the file is not empty.
        Field f = AudioRecordManager.class.getDeclaredField("mAudioFile");
        f.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((File) f.get(AudioRecordManager.getInstance(activity)))) {
            out.write(new byte[2048]);
        }
    }

    @Test
    public void aVoiceRemarkIsRecordedAndSent() throws Exception {
        open("0");
        record(3000);
        score(7);
        // Scoring is refused while a recording is still running.
        assertEquals("请先完成录音再评分哦~", ShadowToast.getTextOfLatestToast());
        writeRecording();
        activity.findViewById(R.id.tv_finish).performClick();
        idle();
        assertTrue(shown(R.id.ll_audio_player));
        // The label's first three characters are dropped and the rest is parsed. Going through
        // Integer strips leading zeros, so a tail of 03 becomes 3, the form the server stores as
        // size.
        String seconds = String.valueOf(Integer.parseInt(text(R.id.tv_time_longer_total).substring(3)));
        assertTrue(Integer.parseInt(seconds) >= 3);
        scoreAndWait(7, "【李华】");
        assertTrue(host.server.answer("7001").getString("voiurl").endsWith(".mp3"));
        assertEquals(seconds, host.server.answer("7001").getString("size"));
    }

    @Test
    public void aRecordingOfASecondIsDropped() {
        open("0");
        record(1000);
        activity.findViewById(R.id.tv_finish).performClick();
        // A recording of one second is refused as too short, and no voice URL is sent with the
        // score.
        assertEquals("录音过短", ShadowToast.getTextOfLatestToast());
        scoreAndWait(7, "【李华】");
        assertEquals("", host.server.answer("7001").getString("voiurl"));
    }

    @Test
    public void aDroppedRecordingLeavesNoPlayerAndANewOneCanStart() {
        open("0");
        record(1000);
        activity.findViewById(R.id.tv_finish).performClick();
        idle();
        assertFalse(shown(R.id.ll_audio_player));
        // record() asserts that the recording panel shows again, so a new recording can start
        // after a refused one.
        record(500);
        activity.findViewById(R.id.tv_finish).performClick();
    }

    @Test
    public void aRecordingOutlivesTheRemarkEditor() throws Exception {
        open("0");
        record(3000);
        writeRecording();
        activity.findViewById(R.id.tv_finish).performClick();
        click(R.id.ll_remark);
        click(R.id.ll_remark_edit);
        // The activity is paused, stopped and resumed as it is when returning from the remark
        // editor, and the finished recording must still be sent.
        controller.pause().stop().restart().start().resume();
        idle();
        scoreAndWait(7, "【李华】");
        assertTrue(host.server.answer("7001").getString("voiurl").endsWith(".mp3"));
    }

    @Test
    public void aLostRecordingDoesNotHangTheSubmit() throws Exception {
        open("0");
        record(3000);
        writeRecording();
        activity.findViewById(R.id.tv_finish).performClick();
        // The recorded files are deleted after finishing and before scoring.
        AudioRecordManager.getInstance(activity).deleteAllAudioFile();
        score(7);
        Host.waitFor(() -> host.server.uploads().size() == 1);
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Only the picture is uploaded, the loading dialog closes, and the answer stays
        // uncorrected.
        assertEquals("UNCORRECTED", host.server.answer("7001").getString("state"));
    }
}
