/*
 * Tests the mine tab of the home screen. It logs in through the real HttpClient service against
 * the Host server and passes the returned data to HomeActivity. It then opens the fourth tab and
 * checks the teacher's name. Logging out via tv_exist and the dialog's "确定" button must set
 * "isExist" in SPUtils and start LoginActivity.
 */
package com.renvirix.teacher.view.fragment;

import static com.renvirix.teacher.view.activity.FlashActivityTest.nextStarted;
import static com.renvirix.teacher.view.activity.LoginActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.view.activity.HomeActivity;
import com.renvirix.teacher.view.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab of the home screen: the teacher's name and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public Host host = new Host();

    @Test
    public void loggingOutSetsTheFlagAndReturnsToTheLoginPage() {
        Bundle bundle = new Bundle();
        // toBlocking().first() waits for the login reply and takes its first emission.
        bundle.putSerializable("data", HttpClient.Builder.getService().login("13800000000", "123456", "").toBlocking().first().getData());
        HomeActivity.loadActivity(bundle);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(3).performClick();
        Host.waitFor(() -> tab(home, MineFragment.class) != null);
        View mine = tab(home, MineFragment.class).getView();
        assertEquals("王芳", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        mine.findViewById(R.id.tv_exist).performClick();
        // The dialog is taken right after the click, then waited on until it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.waitFor(dialog::isShowing);
        button(dialog.getWindow().getDecorView(), "确定").performClick();
        assertTrue(SPUtils.getBoolean("isExist", false));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Depth-first search that returns the first TextView (buttons included) whose text equals the
     * given text exactly, or null. The loop's instanceof check stops at leaves.
     */
    private static View button(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
