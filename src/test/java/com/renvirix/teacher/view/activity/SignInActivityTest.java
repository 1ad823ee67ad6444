/*
 * Tests the sign-in screen for one lesson of one class against the local server. A teacher id is
 * stored before each test, and open builds a lesson bean, starts the screen through loadActivity
 * with it, builds the activity from the started intent and waits until the student list has rows.
 * row, lessonCell and child lay out a RecyclerView and return the item whose given view shows a
 * text, so tests can click a student's buttons and read its labels. Server-side sign state is then
 * checked through host.server.signState by lesson id and student id.
 */
package com.renvirix.teacher.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    @Rule
    public Host host = new Host();

    @Before
    public void login() {
        // The screen reads teacherId from preferences when it requests data, so it is stored
        // before every test.
        SPUtils.putString("teacherId", "1001");
    }

    /** Opens the screen as a lesson row does: loadActivity with bundle "lesson". Today's lesson of class 3002 is number 4. */
    private SignInActivity open(int lessonNumber) {
        TodayStatusBean.LessonsBean lesson = new TodayStatusBean.LessonsBean();
        // The id is "30020" followed by the number, so lesson 4 gives "300204", the id the tests
        // pass to signState.
        lesson.setId("30020" + lessonNumber);
        lesson.setClassid(3002);
        lesson.setClass_name("四年级英语班");
        lesson.setNumber(lessonNumber);
        lesson.setClasstotallesson(10);
        Bundle bundle = new Bundle();
        bundle.putSerializable("lesson", lesson);
        SignInActivity.loadActivity(bundle);
        // peek leaves the intent in place for the wait, and getNextStartedActivity then takes it.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        // Students load from the server after setup, so the test waits for a known row before
        // returning.
        Host.waitFor(() -> row(activity, "刘洋") != null);
        return activity;
    }

    private static View row(SignInActivity activity, String name) {
        return child(activity.findViewById(R.id.rv_student), R.id.tv_name, name);
    }

    /** The lesson picker's cell "第N次课" (the picker shows as a dialog). */
    private static View lessonCell(int number) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null while no dialog has been shown, so callers can poll with waitFor.
        return dialog == null ? null : child(dialog.findViewById(R.id.rv_lesson), R.id.tv_lesson, "第" + number + "次课");
    }

    /** Lays the list out and returns the item whose view {@code id} shows {@code text}. */
    private static View child(RecyclerView rv, int id, String text) {
        if (rv == null) return null;
        // A RecyclerView gets no child views until it is measured and laid out, so it is given an
        // exact 1080 by 1920 size; only items laid out in that area are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            // Items without the view are skipped, and the first item whose text matches is
            // returned.
            if (tv != null && text.equals(tv.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signOneStudentInThenOut() {
        SignInActivity activity = open(4);
        assertEquals("第4次课", ((TextView) activity.findViewById(R.id.tv_lesson_no)).getText().toString());
        assertEquals("签到", text(row(activity, "刘洋"), R.id.tv_sign_in));
        // The start time stays empty until the student is signed in.
        assertEquals("", text(row(activity, "刘洋"), R.id.tv_start_time));

        row(activity, "刘洋").findViewById(R.id.tv_sign_in).performClick();
        // The label changes only after the server replies, hence the wait.
        Host.waitFor(() -> "正常".equals(text(row(activity, "刘洋"), R.id.tv_sign_in)));
        assertEquals("SIGNED", host.server.signState("300204", "5101").getString("state"));
        assertNotEquals("", text(row(activity, "刘洋"), R.id.tv_start_time));
        // Signing one student in leaves the others unsigned.
        assertEquals("签到", text(row(activity, "孙悦"), R.id.tv_sign_in));

        // Switching to sign-out mode hides the sign-all button.
        activity.findViewById(R.id.tv_sign_out).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sign_in_all).getVisibility());
        row(activity, "刘洋").findViewById(R.id.tv_sign_out).performClick();
        Host.waitFor(() -> "正常".equals(text(row(activity, "刘洋"), R.id.tv_sign_out)));
        assertEquals("UNSIGNED", host.server.signState("300204", "5101").getString("outstate"));
        // Signing out sets only outstate; the earlier sign-in state stays SIGNED.
        assertEquals("SIGNED", host.server.signState("300204", "5101").getString("state"));
    }

    @Test
    public void signAllIn() {
        SignInActivity activity = open(4);
        activity.findViewById(R.id.tv_sign_in_all).performClick();
        // The wait is on one student's label; the loop then checks that the server marked all
        // three students.
        Host.waitFor(() -> "正常".equals(text(row(activity, "周杰"), R.id.tv_sign_in)));
        for (String id : new String[]{"5101", "5102", "5103"}) {
            assertEquals("SIGNED", host.server.signState("300204", id).getString("state"));
        }
        assertEquals("正常", text(row(activity, "刘洋"), R.id.tv_sign_in));
        assertEquals("未签退", text(row(activity, "刘洋"), R.id.tv_sign_out));
    }

    /** A lesson not yet begun is read-only; switching lessons with the picker loads the other lesson's state. */
    @Test
    public void futureLessonIsReadOnlyAndPickerSwitchesLesson() {
        // Lesson 5 comes after today's lesson 4.
        SignInActivity activity = open(5);
        View row = row(activity, "刘洋");
        assertEquals("未签到", text(row, R.id.tv_sign_in));
        // The sign-in label has no click listener, so taps on a future lesson do nothing.
        assertFalse(row.findViewById(R.id.tv_sign_in).hasOnClickListeners());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sign_in_all).getVisibility());

        // Opens the lesson picker dialog that lessonCell searches.
        activity.findViewById(R.id.ll_lesson).performClick();
        Host.waitFor(() -> lessonCell(3) != null);
        lessonCell(3).findViewById(R.id.tv_lesson).performClick();
        // Choosing lesson 3 reloads the list; the wait ends once its rows show a start time.
        Host.waitFor(() -> !"".equals(text(row(activity, "刘洋"), R.id.tv_start_time)));
        assertEquals("第3次课", ((TextView) activity.findViewById(R.id.tv_lesson_no)).getText().toString());
        // For that lesson the sign-in label is INVISIBLE, hidden but still taking its space.
        assertEquals(View.INVISIBLE, row(activity, "刘洋").findViewById(R.id.tv_sign_in).getVisibility());
    }
}
