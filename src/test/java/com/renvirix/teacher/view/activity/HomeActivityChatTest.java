/*
 * Checks the chat work that opening home starts for teacher 1001. This covers the socket service
 * being started and bound, the rooms and the messages of group 8001 reaching the stores that
 * Injection hands out, and the unread count on the message tab. Home is opened through its
 * loadActivity route, and its intent is taken back from the application shadow. waitForSync polls
 * the stores until they hold three rooms and the expected number of messages.
 */
package com.renvirix.teacher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.room.Injection;
import com.renvirix.teacher.room.MessageBean;
import com.renvirix.teacher.room.MessageListCallback;
import com.renvirix.teacher.room.RoomListCallback;
import com.renvirix.teacher.service.SocketService;
import com.renvirix.teacher.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** What the home screen starts for the chat: the socket service, the room and message sync, the unread total on the message tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityChatTest {
    @Rule
    public Host host = new Host();
    private List<ClassMessageRoomBean> rooms;
    private List<MessageBean> messages;

    @Before
    public void signedIn() {
        // The teacher id and the teacher's data as JSON are stored before each test, as a
        // signed-in session leaves them.
        SPUtils.putString("teacherId", "1001");
        SPUtils.putString("mainData", "{\"id\":\"1001\",\"name\":\"王芳\"}");
    }

    private ActivityController<HomeActivity> openHome() {
        MainData data = new MainData();
        data.setId("1001");
        data.setName("王芳");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        // loadActivity only starts the activity through the app's router, so the intent is read
        // back from the shadow and built with setup(). The controller is returned so that a test
        // can destroy home.
        HomeActivity.loadActivity(bundle);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    private void waitForSync(int groupMessages) {
        Host.waitFor(() -> {
            // Both lists are cleared on every poll, so an answer from an earlier poll cannot end
            // the inner wait. Each poll then queries the rooms for 1001 and the first messages of
            // group 8001.
            rooms = null;
            messages = null;
            Injection.getRoom().getList("1001", 0, new RoomListCallback() {
                @Override
                public void getData(List<ClassMessageRoomBean> list) {
                    rooms = list;
                }

                @Override
                public void onDataNotAvailable() {
                }
            });
            Injection.get().getFirstMessage(new MessageListCallback() {
                @Override
                public void getData(List<MessageBean> list) {
                    messages = list;
                }

                @Override
                public void onDataNotAvailable() {
                }
            }, "8001");
            // The inner wait ends only once both callbacks have answered. The outer wait then
            // succeeds only when there are exactly 3 rooms and groupMessages messages.
            Host.waitFor(() -> rooms != null && messages != null);
            return rooms.size() == 3 && messages.size() == groupMessages;
        });
    }

    @Test
    public void theStartRunsTheSocketServiceAndStoresTheRoomsAndTheirMessages() {
        ActivityController<HomeActivity> home = openHome();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
        // The service gets the teacher id as its roomId extra, and exactly one connection is bound
        // to it.
        assertEquals("1001", service.getStringExtra("roomId"));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        waitForSync(3);
        home.destroy();
        // Destroying home unbinds the service, leaving no bound connections.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void messagesSentWhileAwayCountAsUnreadOnTheMessageTab() {
        // Home is opened and closed once so the stores sync the group's first 3 messages. The two
        // messages below are then sent by other users while home is closed.
        openHome().destroy();
        waitForSync(3);
        host.server.sendAs("2001", "G", "8001", "老师好");
        host.server.sendAs("2002", "G", "8001", "收到");

        HomeActivity home = openHome().get();
        // Reopening must sync both new messages, giving 5. Tab 2 then shows a badge reading 2, and
        // tab 0 shows none.
        waitForSync(5);
        CommonTabLayout tabs = home.findViewById(R.id.tab_layout);
        Host.waitFor(() -> tabs.getMsgView(2).getVisibility() == View.VISIBLE && "2".equals(tabs.getMsgView(2).getText().toString()));
        assertTrue(tabs.getMsgView(0).getVisibility() != View.VISIBLE);
    }
}
