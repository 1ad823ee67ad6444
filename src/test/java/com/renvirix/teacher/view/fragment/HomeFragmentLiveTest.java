/*
 * Tests the live button on a home lesson row against the local server. openHome stores a teacher
 * id, builds HomeActivity with a MainData bundle as login passes it, and waits until the row of a
 * known class is laid out. One test clicks that row's live button and checks that the started live
 * screen loads the URL the server returned. The other hands getLiveSuccess a reply without
 * "success" and checks that nothing is started.
 */
package com.renvirix.teacher.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.view.activity.HomeActivity;
import com.renvirix.teacher.view.activity.upimeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab's live button: the lesson's live URL from the server opens the live screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentLiveTest {
    @Rule
    public Host host = new Host();

    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    /** The home screen as login opens it (bundle "data" = MainData), with today's lessons loaded. */
    @Before
    public void openHome() {
        // Today's lessons are requested with the stored teacherId, so it is set before the home
        // screen is built.
        SPUtils.putString("teacherId", "1001");
        MainData data = new MainData();
        data.setId("1001");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        // The home screen expects the MainData under "data" inside the "bundle" extra.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("bundle", bundle)).setup().get();
        // Lessons load from the server after setup, so the test waits for the row before any test
        // runs.
        Host.waitFor(() -> lessonRow("三年级数学提高班") != null);
    }

    private View lessonRow(String className) {
        RecyclerView rv = home.findViewById(R.id.rv_class);
        // The list is measured and laid out at a fixed size so its rows exist as child views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_class_name);
            // Returns the first row showing the class name, or null while the lessons have not
            // loaded.
            if (className.equals(name.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    public void liveButtonOpensTheServersLivePage() {
        lessonRow("三年级数学提高班").findViewById(R.id.iv_live).performClick();
        // The live screen is opened only after the server's live reply, so the test waits for the
        // start.
        Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(upimeActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent, and the WebView's shadow records the URL it
        // loaded.
        WebView page = Robolectric.buildActivity(upimeActivity.class, intent).setup().get().findViewById(R.id.web_view);
        // Class 3001's lesson today is its 5th.
        assertEquals("http://127.0.0.1:" + host.server.getPort() + "/live/300105", shadowOf(page).getLastLoadedUrl());
    }

    /** A live reply without "success" (as HomeViewModel hands it on) opens nothing and does not throw. */
    @Test
    public void aLiveReplyWithoutSuccessOpensNothing() {
        // The home tab's fragment is the one in fl_content.
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The reply has a data URL but no success key.
        fragment.getLiveSuccess(JSON.parseObject("{\"data\":\"http://127.0.0.1/live/300105\"}"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
