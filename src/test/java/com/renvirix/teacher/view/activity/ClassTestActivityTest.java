package com.renvirix.teacher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.EditText;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.host.Host;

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

    private ActivityController<ClassTestActivity> grid;

    /** Opens the lesson's grid as the home row's record-score button does. */
    private RecyclerView openGrid() {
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
        Fragment pre = grid.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = pre.getView().findViewById(R.id.rv_student);
        Host.waitFor(() -> rv.getChildCount() == 4);
        return rv;
    }

    private static String name(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void gridShowsTheLessonsStudentsNotEntered() {
        RecyclerView rv = openGrid();
        assertEquals("张小明", name(rv, 0));
        assertEquals(0xFF3B3B3B, ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    /** Taps student i in the grid and opens the score screen it starts, answering its photo pick with one picture. */
    private RecordingScoreActivity openScoreEntry(RecyclerView rv, int i) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rv.getChildAt(i).findViewById(R.id.rl_item).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecordingScoreActivity rec = Robolectric.buildActivity(RecordingScoreActivity.class, intent).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "paper" + i + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(rec).receiveResult(shadowOf(rec).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView scores = rec.findViewById(R.id.rv_score);
        Host.waitFor(() -> scores.getChildCount() == 3 && rec.findViewById(R.id.rv_label).getVisibility() == android.view.View.GONE);
        return rec;
    }

    /** Touches the first score cell and types the digits on the app's keypad. */
    private static void typeScores(RecordingScoreActivity rec, int... keys) {
        RecyclerView scores = rec.findViewById(R.id.rv_score);
        EditText first = scores.getChildAt(0).findViewById(R.id.et_input);
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Host.waitFor(() -> true);
        for (int key : keys) {
            ShadowDialog.getLatestDialog().findViewById(key).performClick();
            Host.waitFor(() -> true);
        }
    }

    @Test
    public void recordScoresSavesThemAndMarksTheStudentEntered() throws Exception {
        RecyclerView rv = openGrid();
        RecordingScoreActivity rec = openScoreEntry(rv, 0);
        typeScores(rec, R.id.eight, R.id.seven, R.id.nine);
        EditText remark = rec.findViewById(R.id.et_remark);
        assertTrue(remark.getText().toString(), remark.getText().toString().contains("获得了24分"));
        rec.findViewById(R.id.tv_save).performClick();
        Host.waitFor(rec::isFinishing);
        assertEquals("保存完成", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"8\",\"7\",\"9\"]", host.server.savedScore(3001, 5, "PRE_TEST", "5001").getJSONArray("scoreList").toJSONString());
        assertEquals(1, host.server.savedScore(3001, 5, "PRE_TEST", "5001").getJSONArray("attachUrlList").size());
        grid.pause().resume();
        Host.waitFor(() -> ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getCurrentTextColor() == 0xFF007AB0);
    }
}
