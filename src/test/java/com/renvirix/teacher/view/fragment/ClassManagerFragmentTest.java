/*
 * Tests the class tab hosted in a plain FragmentActivity, given the data of a real login call to
 * the local server as its "data" argument. open adds and shows the fragment and waits for five
 * rows. shown turns the sectioned list into strings of header rows and class rows, pick drives a
 * filter picker, and correct clicks the correction button of a named class. Whether and how the
 * list was reloaded is read from host.server.lastParams(LIST), the parameters of the latest list
 * request.
 */
package com.renvirix.teacher.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.view.activity.HomeWorkCorrectActivity;
import com.renvirix.teacher.view.widget.QDSectionHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The class tab hosted as the home screen hosts it, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class ClassManagerFragmentTest {
    /**
     * Path of the class list request, used as the key for lastParams.
     */
    private static final String LIST = "educational/classmanager/listClassManagerClassByPage";
    @Rule
    public Host host = new Host();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private View root;

    @Before
    public void open() {
        // toBlocking().first() waits for the login reply and takes its data, as the home screen
        // would pass it.
        MainData data = HttpClient.Builder.getService().login("13800000000", "123456", "").toBlocking().first().getData();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        ClassManagerFragment fragment = new ClassManagerFragment();
        fragment.setArguments(args);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        // commitNow makes the fragment's view exist before getView is read on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).show(fragment).commitNow();
        root = fragment.getView();
        // Five rows are two section headers and three classes.
        Host.waitFor(() -> shown().size() == 5);
    }

    @Test
    public void listsClassesInSectionsAndReloadsOnRefreshAndResume() {
        assertEquals(Arrays.asList("# 2024-秋季班",
                "探索 三年级数学提高班 301室 每周 08:30-10:30 4/12 •",
                "J1级 四年级英语班 205室 每三天 14:00-16:00 3/10 •",
                "# 2023-春季班",
                "创新 五年级语文班 108室 每周 18:30-20:30 0/8"), shown());
        // A new request gives a new map, so comparing by identity (!=) detects a reload even when
        // the parameters are equal.
        Map<String, String> first = host.server.lastParams(LIST);
        ((SmartRefreshLayout) root.findViewById(R.id.sm_refresh)).autoRefresh();
        Host.waitFor(() -> host.server.lastParams(LIST) != first);
        Map<String, String> refreshed = host.server.lastParams(LIST);
        // Pausing and resuming the activity must send the list request again.
        controller.pause().resume();
        Host.waitFor(() -> host.server.lastParams(LIST) != refreshed);
    }

    @Test
    public void confirmingAYearNarrowsTheList() {
        // Option 1 of the year picker selects the second year in its list.
        pick(R.id.ll_year, 1);
        Host.waitFor(() -> shown().size() == 2);
        assertEquals(Arrays.asList("# 2023-春季班", "创新 五年级语文班 108室 每周 18:30-20:30 0/8"), shown());
        assertEquals("2023", ((TextView) root.findViewById(R.id.tv_year)).getText().toString());
    }

    @Test
    public void theAllEntrySendsTheSameAsNoFilter() {
        Map<String, String> none = host.server.lastParams(LIST);
        // With no filter the year parameter is sent empty.
        assertEquals("", none.get("year"));
        // For both pickers, option 0, the all entry, must send exactly the parameters of the first
        // unfiltered request; equals compares map contents.
        for (int picker : new int[]{R.id.ll_year, R.id.ll_school_type}) {
            Map<String, String> before = host.server.lastParams(LIST);
            pick(picker, 0);
            Host.waitFor(() -> host.server.lastParams(LIST) != before);
            assertEquals(none, host.server.lastParams(LIST));
        }
    }

    @Test
    public void aClassWithoutWorkRefusesCorrection() {
        correct("五年级语文班");
        // Read at once, since correct has already run the main looper's pending work.
        assertEquals("暂无作业可批改", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aClassWithWorkOpensCorrectionWithItsBean() {
        // Granted first so the correction screen starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        correct("三年级数学提高班");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeWorkCorrectActivity.class.getName(), started.getComponent().getClassName());
        ClassManagerBean bean = (ClassManagerBean) started.getBundleExtra("bundle").getSerializable("bean");
        // The started intent carries the clicked row's bean in its "bundle" extra.
        assertEquals("3001", bean.getId());
        assertEquals("3", bean.getUnrevise());
    }

    /** Opens a filter's picker (once its lists have loaded), chooses the option and confirms. */
    private void pick(int filter, int option) {
        // The picker's lists load asynchronously, so each attempt advances the main looper by 1.5
        // seconds and clicks the filter again until the picker's submit view appears.
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            root.findViewById(filter).performClick();
            return activity.findViewById(R.id.tv_submit) != null;
        });
        // The first ListView found under the content view holds the picker's options.
        ListView options = find(activity.findViewById(android.R.id.content), ListView.class);
        // performItemClick gets the view the adapter builds for that position, with the position
        // also passed as the id.
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
        activity.findViewById(R.id.tv_submit).performClick();
        // The picker is gone once its submit view no longer exists.
        Host.waitFor(() -> activity.findViewById(R.id.tv_submit) == null);
    }

    private void correct(String className) {
        RecyclerView rv = find(root.findViewById(R.id.section_layout), RecyclerView.class);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Header rows have no class name view and are skipped; every class row with the
            // matching name is clicked.
            if (!(row instanceof QDSectionHeaderView) && className.equals(text(row, R.id.tv_class_name))) {
                row.findViewById(R.id.tv_correct).performClick();
            }
        }
        // Running the main looper's pending work lets the click's toast or activity start be
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list as the screen shows it: "# header" rows, and class rows as level, name, room, time, progress, red dot. */
    private List<String> shown() {
        RecyclerView rv = find(root.findViewById(R.id.section_layout), RecyclerView.class);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row instanceof QDSectionHeaderView) {
                out.add("# " + text(row, R.id.tv_filter));
            } else {
                out.add(text(row, R.id.iv_level) + " " + text(row, R.id.tv_class_name) + " " + text(row, R.id.tv_classroom_no) + " "
                        + text(row, R.id.tv_time) + " " + text(row, R.id.tv_progress)
                        + (row.findViewById(R.id.tv_red_dot).getVisibility() == View.VISIBLE ? " •" : ""));
            }
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order, counting v itself; returns the first view of the type, or
     * null if none.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
