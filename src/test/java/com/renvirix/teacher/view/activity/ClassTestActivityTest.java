/*
 * Drives the lesson score screens under Robolectric against the server of the Host rule. openGrid
 * starts the lesson screen for class 3001, lesson 5 of 12, and waits for the four students in the
 * first fragment's grid. tapStudent and openScoreEntry then reach the score screen and attach one
 * picture, and typeScores enters values through the keypad dialog. Saved scores are read back from
 * the server by class, lesson, part and student id. Some tests shut the server down part way to
 * check the screens' failure states. Others store scores first through saved() and then open the
 * analysis screens.
 */
package com.renvirix.teacher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.host.Host;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ClassTestActivityTest {
    @Rule
    public Host host = new Host();

    /**
     * Kept so tests can pause and resume the grid, which reloads its student list.
     */
    private ActivityController<ClassTestActivity> grid;

    /** Opens the lesson's grid as the home row's record-score button does. */
    private RecyclerView openGrid() {
        // Lesson 5 of 12 total for class 3001, as the score paths and the twelve-lesson picker
        // expect.
        TodayStatusBean.LessonsBean lesson = new TodayStatusBean.LessonsBean();
        lesson.setClassid(3001);
        lesson.setNumber(5);
        lesson.setClasstotallesson(12);
        lesson.setClass_name("三年级数学提高班");
        Bundle bundle = new Bundle();
        bundle.putSerializable("lesson", lesson);
        ClassTestActivity.loadActivity(bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        grid = Robolectric.buildActivity(ClassTestActivity.class, intent).setup();
        // Fragment 0 is the grid shown on opening; its list fills only after the server answers.
        Fragment pre = grid.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = pre.getView().findViewById(R.id.rv_student);
        Host.waitFor(() -> rv.getChildCount() == 4);
        return rv;
    }

    /**
     * Indexes the children currently laid out in the list, which for four students match their
     * positions.
     */
    private static TextView name(RecyclerView rv, int i) {
        return rv.getChildAt(i).findViewById(R.id.tv_name);
    }

    @Test
    public void gridShowsTheLessonsStudentsNotEntered() {
        RecyclerView rv = openGrid();
        assertEquals("张小明", name(rv, 0).getText().toString());
        // The colour of a student with no entered scores; an entered student turns 0xFF007AB0.
        assertEquals(0xFF3B3B3B, name(rv, 0).getCurrentTextColor());
        // The second tab adds a second fragment, index 1, with its own grid of the same four
        // students.
        grid.get().findViewById(R.id.tv_post_test).performClick();
        Fragment post = grid.get().getSupportFragmentManager().getFragments().get(1);
        RecyclerView postGrid = post.getView().findViewById(R.id.rv_student);
        Host.waitFor(() -> postGrid.getChildCount() == 4);
    }

    /** Opens the lesson picker of the grid's fragment and waits for its twelve lessons. */
    private static RecyclerView openLessonPicker(Fragment pre) {
        pre.getView().findViewById(R.id.ll_lesson).performClick();
        // The picker is a dialog, so it is found as the latest shown one.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView lessons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_lesson);
        // One row for each of the lesson's 12 lessons.
        Host.waitFor(() -> lessons.getChildCount() == 12);
        return lessons;
    }

    @Test
    public void theLessonPickerSwitchesTheGrid() {
        RecyclerView rv = openGrid();
        Fragment pre = grid.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView lessons = openLessonPicker(pre);
        // Row 4 is lesson 5, the lesson the grid opened on.
        assertEquals(0xFF999999, ((TextView) lessons.getChildAt(4).findViewById(R.id.tv_lesson)).getCurrentTextColor());
        // Row 3 is lesson 4, so the label reads as the fourth lesson and the grid reloads for it.
        lessons.getChildAt(3).findViewById(R.id.tv_lesson).performClick();
        assertEquals("第4次课", ((TextView) pre.getView().findViewById(R.id.tv_lesson_no)).getText().toString());
        // In lesson 4's data the third student shows the ring.
        Host.waitFor(() -> rv.getChildAt(2).findViewById(R.id.iv_ring).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLessonThatFailsToLoadHidesThePreviousGrid() throws Exception {
        openGrid();
        Fragment pre = grid.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView lessons = openLessonPicker(pre);
        // Shut down before the pick, so loading lesson 4 fails.
        host.server.shutdown();
        lessons.getChildAt(3).findViewById(R.id.tv_lesson).performClick();
        Host.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // The grid of the earlier lesson must not stay visible under the failure.
        assertEquals(View.GONE, pre.getView().findViewById(R.id.ll_data).getVisibility());
        assertEquals(View.VISIBLE, pre.getView().findViewById(R.id.ll_no_data).getVisibility());
    }

    /** Taps student i in the grid, with the permissions granted, and returns the intent of the score screen it starts. */
    private static Intent tapStudent(RecyclerView rv, int i) {
        // Granting first lets the tap go straight to the score screen; without the grant a request
        // and a dialog come first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rv.getChildAt(i).findViewById(R.id.rl_item).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps student i in the grid and opens the score screen it starts, answering its photo pick with one picture. */
    private RecordingScoreActivity openScoreEntry(RecyclerView rv, int i) throws Exception {
        // The score screen's first started activity is the photo picker, which is answered below.
        RecordingScoreActivity rec = Robolectric.buildActivity(RecordingScoreActivity.class, tapStudent(rv, i)).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "paper" + i + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 PNG made with Android's Bitmap serves as the photo of the paper.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(rec).receiveResult(shadowOf(rec).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView scores = rec.findViewById(R.id.rv_score);
        // Three score cells and a hidden label mark a finished load with the picture attached.
        Host.waitFor(() -> scores.getChildCount() == 3 && rec.findViewById(R.id.rv_label).getVisibility() == View.GONE);
        return rec;
    }

    /** Touches the first score cell and types the digits on the app's keypad. */
    private static void typeScores(RecordingScoreActivity rec, int... keys) {
        RecyclerView scores = rec.findViewById(R.id.rv_score);
        EditText first = scores.getChildAt(0).findViewById(R.id.et_input);
        // A touch on the first cell opens the keypad dialog rather than the system keyboard.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Host.waitFor(() -> true);
        for (int key : keys) {
            // Each key is a view id inside the keypad dialog; in the default mode each key fills
            // one cell.
            ShadowDialog.getLatestDialog().findViewById(key).performClick();
            Host.waitFor(() -> true);
        }
    }

    @Test
    public void recordScoresSavesThemAndMarksTheStudentEntered() throws Exception {
        RecyclerView rv = openGrid();
        RecordingScoreActivity rec = openScoreEntry(rv, 0);
        RecyclerView pics = rec.findViewById(R.id.rv_pic);
        pics.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ViewPager pager = Robolectric.buildActivity(FullScreenLocalNetImageActivity.class, full).setup().get().findViewById(R.id.vp_image);
        // The viewer shows the single attached photo.
        assertEquals(1, pager.getChildCount());
        typeScores(rec, R.id.eight, R.id.seven, R.id.nine);
        EditText remark = rec.findViewById(R.id.et_remark);
        // The remark is filled with the total: 8 + 7 + 9 = 24.
        assertTrue(remark.getText().toString(), remark.getText().toString().contains("获得了24分"));
        rec.findViewById(R.id.tv_save).performClick();
        Host.waitFor(rec::isFinishing);
        assertEquals("保存完成", ShadowToast.getTextOfLatestToast());
        // Scores are saved as strings, in cell order, under part PRE_TEST for student 5001.
        assertEquals("[\"8\",\"7\",\"9\"]", host.server.savedScore(3001, 5, "PRE_TEST", "5001").getJSONArray("scoreList").toJSONString());
        assertEquals(1, host.server.savedScore(3001, 5, "PRE_TEST", "5001").getJSONArray("attachUrlList").size());
        // Pause and resume reload the grid, which then shows the student as entered.
        grid.pause().resume();
        Host.waitFor(() -> name(rv, 0).getCurrentTextColor() == 0xFF007AB0);
    }

    @Test
    public void aSecondDotInAScoreIsIgnored() throws Exception {
        RecordingScoreActivity rec = openScoreEntry(openGrid(), 0);
        // In the other input mode the keys build a single value in the first cell.
        rec.findViewById(R.id.tv_switch_input_mode).performClick();
        // From 8, dot, dot, 5 the second dot is dropped, giving 8.5.
        typeScores(rec, R.id.eight, R.id.dot, R.id.dot, R.id.five);
        RecyclerView scores = rec.findViewById(R.id.rv_score);
        assertEquals("8.5", ((EditText) scores.getChildAt(0).findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void aMissingScoreIsRefused() throws Exception {
        RecordingScoreActivity rec = openScoreEntry(openGrid(), 0);
        // Only two cells are filled, so saving must stop at the third.
        typeScores(rec, R.id.eight, R.id.seven);
        ((EditText) rec.findViewById(R.id.et_remark)).setText("很好");
        rec.findViewById(R.id.tv_save).performClick();
        Host.waitFor(() -> true);
        assertEquals("请输入第三题分数", ShadowToast.getTextOfLatestToast());
        assertFalse(rec.isFinishing());
        // null means the server holds no score for this student.
        assertNull(host.server.savedScore(3001, 5, "PRE_TEST", "5001"));
    }

    @Test
    public void aFailedPhotoUploadClosesTheSavingDialog() throws Exception {
        RecordingScoreActivity rec = openScoreEntry(openGrid(), 0);
        typeScores(rec, R.id.eight, R.id.seven, R.id.nine);
        // Shut down after the scores are typed, so the save fails at the photo upload.
        host.server.shutdown();
        rec.findViewById(R.id.tv_save).performClick();
        Host.waitFor(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(rec.isFinishing());
    }

    @Test
    public void scoresTypedAfterTheStudentsInfoFailedKeepTheScreen() throws Exception {
        // The intent is taken while the server is up; shutting down afterwards makes the score
        // screen's own load fail.
        Intent intent = tapStudent(openGrid(), 0);
        host.server.shutdown();
        RecordingScoreActivity rec = Robolectric.buildActivity(RecordingScoreActivity.class, intent).setup().get();
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        typeScores(rec, R.id.eight, R.id.seven, R.id.nine);
        // After the failed load, typing does not hide the label.
        assertEquals(View.VISIBLE, rec.findViewById(R.id.rv_label).getVisibility());
    }

    @Test
    public void aFailedStudentListClosesTheLoadingDialog() throws Exception {
        openGrid();
        host.server.shutdown();
        // Resuming reloads the list, which now fails.
        grid.pause().resume();
        Host.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The permission request a tap starts pauses and resumes the grid: the list reloads and no loading dialog stays. */
    @Test
    public void noLoadingDialogStaysAfterAPermissionRequest() {
        RecyclerView rv = openGrid();
        // No permissions are granted here, so the tap shows a dialog before any request.
        rv.getChildAt(0).findViewById(R.id.rl_item).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        grid.pause().resume();
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Every dialog shown during the test must be closed, not only the latest one.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
    }

    /** Stores a student's pre-test scores of lesson 5 through the server's save call. */
    private void saved(String stdId, String... scores) throws Exception {
        // Builds the same JSON the score screen sends: class 3001, lesson 5, pre-test, isUpdate
        // "0".
        String body = "{\"classId\":3001,\"lessonNumber\":5,\"partType\":\"PRE_TEST\",\"stdId\":\"" + stdId + "\",\"scoreList\":"
                + JSON.toJSONString(scores) + ",\"remark\":\"好\",\"isUpdate\":\"0\"}";
        // Runs synchronously, so the score is stored before the grid opens; the response is only
        // closed.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + host.server.getPort() + "/service/student/score/save")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
    }

    @Test
    public void classAnalysisAfterTwoStudentsAreSaved() throws Exception {
        // Totals of 30 and 15 give an average of (30 + 15) / 2 = 22.5 out of 30, one full score
        // and one below the pass mark.
        saved("5001", "10", "10", "10");
        saved("5002", "5", "4", "6");
        openGrid();
        Fragment pre = grid.get().getSupportFragmentManager().getFragments().get(0);
        pre.getView().findViewById(R.id.tv_all_data).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ClassTestAnaylseActivity analyse = Robolectric.buildActivity(ClassTestAnaylseActivity.class, intent).setup().get();
        TextView average = analyse.findViewById(R.id.tv_average_score);
        Host.waitFor(() -> "22.5".equals(average.getText().toString()));
        assertEquals("/30", ((TextView) analyse.findViewById(R.id.tv_total_text)).getText().toString());
        assertEquals("1人", ((TextView) analyse.findViewById(R.id.tv_full_score_num)).getText().toString());
        assertEquals("1人", ((TextView) analyse.findViewById(R.id.tv_no_qualified_num)).getText().toString());
        RecyclerView ranking = analyse.findViewById(R.id.rv_ranking);
        // The second row of the ranking is the student with 5 + 4 + 6 = 15.
        assertEquals("李华", ((TextView) ranking.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("15分", ((TextView) ranking.getChildAt(1).findViewById(R.id.tv_score)).getText().toString());
        ViewPager pager = analyse.findViewById(R.id.vp_content);
        // The second page fetches its analysis behind a loading dialog.
        pager.setCurrentItem(1);
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Returning to the first page reuses the data it already loaded, so no dialog shows.
        pager.setCurrentItem(0);
        assertFalse("the pre-test analysis is not fetched again", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailOfASavedStudent() throws Exception {
        // With only this student saved, the total is 10 + 6 + 10 = 26 of 30, the rank is 1 of 1
        // and each class average equals this student's score.
        saved("5001", "10", "6", "10");
        RecyclerView rv = openGrid();
        // For a student with saved scores the tap opens the detail screen instead of score entry.
        rv.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ScoreAnalyseDetailActivity detail = Robolectric.buildActivity(ScoreAnalyseDetailActivity.class, intent).setup().get();
        TextView score = detail.findViewById(R.id.tv_score);
        Host.waitFor(() -> score.getText().length() > 0);
        assertEquals("26分 / 30分", score.getText().toString());
        assertEquals("班级排名 1/1", ((TextView) detail.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("班级平均：第一题 10分  第二题 6分  第三题 10分", ((TextView) detail.findViewById(R.id.tv_average)).getText().toString());
        RecyclerView topics = detail.findViewById(R.id.rv_topic);
        Host.waitFor(() -> topics.getChildCount() == 3);
        // Row 1 is the second question, scored 6.
        assertEquals("6分", ((TextView) topics.getChildAt(1).findViewById(R.id.tv_score)).getText().toString());
    }
}
