/*
 * Tests the login screen in Robolectric, with the Host rule providing the local server the app
 * talks to. Each test opens the screen through LoginActivity.loadActivity and builds the activity
 * from the intent that nextStarted hands back. logIn fills both fields and clicks login. After a
 * successful login, HomeActivity is built from the next started intent in the same way, and tab
 * finds its fragments by type. Assertions read stored preferences, toasts, tab titles and fragment
 * visibility, and check that no further activity was started.
 */
package com.renvirix.teacher.view.activity;

import static com.renvirix.teacher.view.activity.FlashActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.renvirix.teacher.R;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.view.fragment.HomeFragment;
import com.renvirix.teacher.view.fragment.MineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login page as the app opens it (agreement, login, back), against the local server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public Host host = new Host();

    /**
     * loadActivity starts the screen through the app, and nextStarted returns that started intent,
     * so the built activity gets the same extras as a real launch; setup() takes it through
     * create, start and resume.
     */
    private LoginActivity open() {
        LoginActivity.loadActivity();
        return Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
    }

    /**
     * Both fields are set before the click, because the click handler reads them at that moment.
     */
    private static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void theRightPasswordIsStoredAndOpensHomeWithItsFourTabs() {
        logIn(open(), "13800000000", "123456");
        // Login started HomeActivity; its intent is taken from nextStarted so the home screen is
        // built with what login passed it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        // getBoolean below defaults to true, so a missing isExist key fails the assertion rather
        // than passing by default.
        assertEquals("123456", SPUtils.getString("password", ""));
        assertEquals("1001", SPUtils.getString("teacherId", ""));
        assertFalse(SPUtils.getBoolean("isExist", true));
        CommonTabLayout tabs = home.findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        // Each title is followed by a space, which is why the expected string ends in one.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTitleView(i).getText()).append(' ');
        assertEquals("首页 班级 消息 我的 ", titles.toString());
        assertTrue(tab(home, HomeFragment.class).isVisible());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        // The mine fragment is only added once its tab is chosen, so the test polls until tab
        // stops returning null.
        Host.waitFor(() -> tab(home, MineFragment.class) != null);
        assertTrue(tab(home, HomeFragment.class).isHidden());
        assertTrue(tab(home, MineFragment.class).isVisible());
    }

    /** The home screen's fragment of that tab, once added. */
    public static Fragment tab(HomeActivity home, Class<?> type) {
        // Returns the first attached fragment of the type, or null while none is added, which the
        // waitFor above relies on.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    @Test
    public void aWrongPasswordToastsTheServersMessageAndClearsThePassword() {
        LoginActivity login = open();
        logIn(login, "13800000000", "654321");
        // The message arrives with the server's reply, not at once, so the test waits for the
        // toast instead of reading it directly.
        Host.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
        // No next started activity shows that login did not go on to the home screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        logIn(open(), "13800000000", "");
        // Read without waiting: the empty check answers before any request is made.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void shorteningThePhoneClearsThePassword() {
        LoginActivity login = open();
        EditText phone = login.findViewById(R.id.et_phone);
        phone.setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // Deleting the range 10 to 11 removes the last of the 11 digits, leaving 10, and that edit
        // alone must clear the password field.
        phone.getText().delete(10, 11);
        assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void theFirstBackPressAsksForASecond() {
        // One back press only shows the toast and does not close the screen.
        open().onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgreementsSpanOpensItsPageAndAgreeingIsStored() {
        // Opening the screen shows the agreement dialog, which getLatestDialog then returns.
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        // The content text carries touchable spans; the first must cover exactly the user
        // agreement title.
        QMUITouchableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), QMUITouchableSpan.class);
        assertEquals("《用户协议》", content.getText().subSequence(((Spanned) content.getText()).getSpanStart(spans[0]),
                ((Spanned) content.getText()).getSpanEnd(spans[0])).toString());
        // Calls the span's onClick directly, as a tap on that text would.
        spans[0].onClick(content);
        UserAgreementContentActivity page = Robolectric.buildActivity(UserAgreementContentActivity.class, nextStarted()).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The default is true, so only a stored false passes.
        assertFalse(SPUtils.getBoolean("isRefuseAgreement", true));
    }
}
