/*
 * Runs LoginModel.login against the local server that the Host rule starts and points the app at.
 * Its callbacks record either the returned data or the failure code and message, and Host.waitFor
 * idles the main looper until one of them is set. The tests cover a good password, a wrong
 * password, and a server that has already been shut down.
 */
package com.renvirix.teacher.http.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.viewModel.login.LoginModel;
import com.renvirix.teacher.viewModel.login.LoginNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rule every server call rests on, through the login call: code 10000 succeeds, others fail with msg. */
@RunWith(RobolectricTestRunner.class)
public class AbstractLoginSubscriberTest {
    /**
     * JUnit creates a new Host per test, so each test gets its own server, the "teacher.server"
     * property, and freshly reset room sources.
     */
    @Rule
    public Host host = new Host();

    private MainData data;
    /**
     * An Integer rather than an int, so null can mean that no failure has arrived yet.
     */
    private Integer failCode;
    private String failMsg;

    private void login(String phone, String password) {
        LoginModel model = new LoginModel();
        model.setLogin(new LoginNavigator.Login() {
            @Override
            public void loginSuccess(MainData mainData) {
                data = mainData;
            }

            @Override
            public void loginFailure(int code, String msg) {
                failCode = code;
                failMsg = msg;
            }
        });
        model.login(phone, password);
        // Waits for whichever callback comes first, for at most 10 s, after which waitFor throws
        // an AssertionError.
        Host.waitFor(() -> data != null || failCode != null);
    }

    @Test
    public void code10000DeliversTheData() {
        login("13800000000", "123456");
        assertEquals("1001", data.getId());
        assertNull(failCode);
    }

    @Test
    public void anotherCodeFailsWithTheServersMessage() {
        login("13800000000", "wrong");
        assertNull(data);
        assertNotEquals(10000, (int) failCode);
        assertNotEquals(0, (int) failCode);
        assertEquals(false, failMsg == null || failMsg.isEmpty());
    }

    @Test
    public void aTransportErrorFailsWithCodeZero() throws Exception {
        // With nothing listening, the request fails below the envelope. Host.after calls shutdown
        // again and swallows any exception.
        host.server.shutdown();
        login("13800000000", "123456");
        assertNull(data);
        assertEquals(0, (int) failCode);
    }
}
