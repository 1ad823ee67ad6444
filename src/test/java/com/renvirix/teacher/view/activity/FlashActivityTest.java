/*
 * Checks where the launch screen leads. With nothing stored it opens the login screen, with a
 * stored valid phone and password it logs in and opens home carrying the teacher's data, and with
 * a wrong password it opens login once and no more. Each test reads the next started activity off
 * the application shadow through nextStarted, then builds that activity from the intent to show it
 * really starts.
 */
package com.renvirix.teacher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.utils.SPUtils;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher: the splash countdown opens the login page; stored credentials log in by themselves. */
@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {
    @Rule
    public Host host = new Host();

    /** Waits for the next activity the app starts (network replies and ARouter arrive through the main looper). */
    public static Intent nextStarted() {
        // The one-element array lets the lambda write the result, since a lambda can capture only
        // effectively final locals. getNextStartedActivity removes each intent it returns, so each
        // call of this helper yields a later start.
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theLauncherSplashCountdownOpensTheLoginScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.renvirix.teacher");
        // The intent comes from the manifest's launcher entry, so this checks that FlashActivity
        // is that entry.
        assertEquals(FlashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(FlashActivity.class, launch).setup();
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Building the login activity from the started intent shows that it starts and shows its
        // login button.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("登录", ((TextView) login.findViewById(R.id.tv_login)).getText().toString());
    }

    @Test
    public void storedCredentialsLogInAndOpenHome() {
        SPUtils.putString("phone", "13800000000");
        SPUtils.putString("password", "123456");
        Robolectric.buildActivity(FlashActivity.class).setup();
        Intent intent = nextStarted();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The teacher's data travels as the serializable "data" inside the "bundle" extra. The
        // server answers this phone and password with id 1001, which is also stored as the teacher
        // id.
        MainData data = (MainData) intent.getBundleExtra("bundle").getSerializable("data");
        assertEquals("1001", data.getId());
        assertEquals("1001", SPUtils.getString("teacherId", ""));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Home must start from this intent and show its four tabs.
        assertEquals(4, ((CommonTabLayout) home.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void aFailedAutoLoginOpensTheLoginPageOnceWhenTheCountdownEnds() throws Exception {
        SPUtils.putString("phone", "13800000000");
        SPUtils.putString("password", "wrong");
        Robolectric.buildActivity(FlashActivity.class).setup();
        // A rejected login leads to the login page at once. The sleep lets three seconds of real
        // time pass, long enough for a wall-clock countdown to end. After that no further activity
        // start may be recorded.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        Thread.sleep(3000);
        Host.waitFor(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
