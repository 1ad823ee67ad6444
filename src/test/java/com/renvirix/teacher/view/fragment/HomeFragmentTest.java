/*
 * Robolectric tests of the home tab of HomeActivity, run against the local server that the Host
 * rule holds. open() stores the teacher id in SPUtils and hands a MainData bundle to
 * HomeActivity.loadActivity. It then builds the activity from the intent that started() collects,
 * and returns once the homework count is filled in. Each test reads views by id and checks the
 * lesson list, the day switching with iv_last and iv_next, and the homework count click. Clicks
 * that open another screen are checked through the next started intent and the extras in its
 * "bundle".
 */
package com.renvirix.teacher.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.TimeUtil;
import com.renvirix.teacher.view.activity.ClassTestActivity;
import com.renvirix.teacher.view.activity.HomeActivity;
import com.renvirix.teacher.view.activity.HomeWorkCorrectActivity;
import com.renvirix.teacher.view.activity.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public Host host = new Host();

    /** Opens the home screen as login does (bundle "data" = the teacher's MainData); its first tab is the home tab. */
    private FragmentActivity open(String teacherId) {
        SPUtils.putString("teacherId", teacherId);
        MainData data = new MainData();
        data.setId(teacherId);
        data.setName("王芳");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        HomeActivity.loadActivity(bundle);
        // loadActivity is expected to start an activity. started() waits for that intent and takes
        // it off the queue, so later started() calls see only intents from clicks. The activity is
        // built from that intent so it receives the bundle.
        FragmentActivity activity = Robolectric.buildActivity(HomeActivity.class, started()).setup().get();
        // The count reads e.g. "共4份作业" once loaded, so a "共" prefix means the home data has
        // arrived.
        Host.waitFor(() -> text(activity, R.id.tv_work_number).startsWith("共"));
        return activity;
    }

    private static String text(FragmentActivity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the lesson list out and returns the row of the class, or null. */
    private static View row(FragmentActivity activity, String className) {
        RecyclerView rv = activity.findViewById(R.id.rv_class);
        // A RecyclerView creates no child views until it is measured and laid out. Only rows that
        // fit in the 1080x1920 area are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_class_name);
            // The first row whose tv_class_name matches exactly wins.
            if (className.equals(tv.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    private static Intent started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the intent queued; getNextStartedActivity below removes it.
        Host.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    @Test
    public void lessonsOfTodayAndOfThePreviousDay() throws Exception {
        FragmentActivity activity = open("1001");
        assertEquals("王芳老师, 您辛苦了", text(activity, R.id.tv_name));
        Host.waitFor(() -> row(activity, "四年级英语班") != null);
        // Teacher 1001 has two lessons today.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_class)).getAdapter().getItemCount());
        // The index is a child index, which equals the adapter position here because the list is
        // not scrolled. Child 0 is the earliest lesson, 08:30.
        assertEquals("08:30", text(activity.findViewById(R.id.rv_class), 0));
        // On today the next-day arrow is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_next).getVisibility());

        // The reply to the second load of today (the first resume's autoRefresh) must not land after yesterday's.
        Host.waitFor(() -> host.server.calls("educational/teacher/findTeacherTodayStatus") == 2);
        // The pause gives the second reply time to arrive before the previous day is requested.
        Thread.sleep(300);
        Host.waitFor(() -> true);

        // No lesson was given yesterday.
        activity.findViewById(R.id.iv_last).performClick();
        Host.waitFor(() -> activity.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rv_class).getVisibility());
        // The header is the date from TimeUtil.getCountDataWeek(-1) followed by one space.
        assertEquals(TimeUtil.getCountDataWeek(-1) + " ", text(activity, R.id.tv_time_class));

        // Going forward again returns to today: the list shows and the next arrow hides once more.
        activity.findViewById(R.id.iv_next).performClick();
        Host.waitFor(() -> activity.findViewById(R.id.rv_class).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_next).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_data).getVisibility());
    }

    private static String text(RecyclerView rv, int position) {
        return ((TextView) rv.getChildAt(position).findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void homeworkCountOpensCorrectionOfAllClasses() {
        // The camera and storage permissions are granted before the screen opens; the other tests
        // grant none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity activity = open("1001");
        assertEquals("共4份作业", text(activity, R.id.tv_work_number));

        activity.findViewById(R.id.ll_worker).performClick();
        Intent intent = started();
        assertEquals(HomeWorkCorrectActivity.class.getName(), intent.getComponent().getClassName());
        // The ClassManagerBean handed to the correction screen has id "0", the value that stands
        // for all classes here.
        assertEquals("0", ((ClassManagerBean) intent.getBundleExtra("bundle").getSerializable("bean")).getId());
    }

    @Test
    public void noHomeworkWaitingToasts() {
        // Teacher 1002 has no homework waiting.
        FragmentActivity activity = open("1002");
        assertEquals("共0份作业", text(activity, R.id.tv_work_number));

        activity.findViewById(R.id.ll_worker).performClick();
        assertEquals("暂无作业可批改", ShadowToast.getTextOfLatestToast());
        // open() already consumed the HomeActivity intent, so null here means the click started
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void expandedRowOpensSignInAndScores() {
        FragmentActivity activity = open("1001");
        Host.waitFor(() -> row(activity, "四年级英语班") != null);
        // Fetched again after the wait because the list may rebuild its rows while loading.
        View row = row(activity, "四年级英语班");
        row.performClick();
        // Clicking the row expands it and shows the sign-in and score buttons.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_sign_score).getVisibility());

        row.findViewById(R.id.tv_sign_in).performClick();
        Intent intent = started();
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());
        TodayStatusBean.LessonsBean lesson = (TodayStatusBean.LessonsBean) intent.getBundleExtra("bundle").getSerializable("lesson");
        // The sign-in screen gets the lesson of this row under "lesson".
        assertEquals("300204", lesson.getId());

        row.findViewById(R.id.tv_recording_score).performClick();
        intent = started();
        assertEquals(ClassTestActivity.class.getName(), intent.getComponent().getClassName());
        // The score screen gets the same lesson, whose number is 4.
        assertEquals(4, ((TodayStatusBean.LessonsBean) intent.getBundleExtra("bundle").getSerializable("lesson")).getNumber());
    }
}
