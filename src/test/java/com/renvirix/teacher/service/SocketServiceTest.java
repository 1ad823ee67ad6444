/*
 * Starts SocketService with Robolectric as teacher 1001 and waits until the Host's LocalServer
 * reports that teacher connected. It then has the server push messages, or posts them to the
 * server's send endpoint, and checks what the service left behind: rooms and messages in the
 * Injection stores, and the notification posted under id 111123. The last two tests drive the
 * connection itself: logout and login events posted on RxBus, and a first connect with nothing
 * listening, expected to be retried once the main looper's clock moves 5 s on. Host.waitFor idles
 * the main looper while polling, so callbacks the service and stores post there are delivered.
 */
package com.renvirix.teacher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.room.Injection;
import com.renvirix.teacher.room.MessageBean;
import com.renvirix.teacher.room.MessageListCallback;
import com.renvirix.teacher.room.SingleRoomCallback;
import com.renvirix.teacher.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import localserver.LocalServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The background chat socket: connects as the stored teacher, stores what arrives, notifies, follows logout and login. */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {
    @Rule
    public Host host = new Host();
    private ServiceController<SocketService> service;
    private ClassMessageRoomBean room;
    private List<MessageBean> messages;

    @Before
    public void signedIn() {
        SPUtils.putString("teacherId", "1001");
        SPUtils.putString("mainData", "{\"id\":\"1001\",\"name\":\"王芳\"}");
    }

    @After
    public void stop() {
        // Destroying the service ends its connection before the next test's server starts. The
        // field stays null when a test fails before create.
        if (service != null) service.destroy();
    }

    /**
     * Returns the stored room for the id, or null while it is absent or its answer has not yet
     * been delivered.
     */
    private ClassMessageRoomBean storedRoom(String groupId) {
        room = null;
        Injection.getRoom().getSingleBean(new SingleRoomCallback() {
            @Override
            public void onDataNotAvailable() {
            }

            @Override
            public void getData(ClassMessageRoomBean bean) {
                room = bean;
            }
        }, groupId);
        // A single idle pass, because the condition is true at once. If the answer lands later,
        // room stays null and the caller's own waitFor asks again.
        Host.waitFor(() -> true);
        return room;
    }

    @Test
    public void anIncomingGroupMessageIsStoredRaisesUnreadAndNotifies() {
        ClassMessageRoomBean group = new ClassMessageRoomBean();
        group.setGroupId("8001");
        group.setGroupName("三年级数学提高班家长群");
        group.setChatType("G");
        group.setUserId("1001");
        group.setFroms("1001");
        group.setTos("8001");
        // A stored unread count of 2, so the incoming message must raise it to exactly 3.
        group.setUnRead(2);
        Injection.getRoom().insertData(group);
        service = Robolectric.buildService(SocketService.class).create();
        Host.waitFor(() -> host.server.isConnected("1001"));

        host.server.sendAs("2001", "G", "8001", "明天见");
        // Polls the store until the service has written the room with its unread count raised by
        // one.
        Host.waitFor(() -> storedRoom("8001") != null && room.getUnRead() == 3);
        Injection.get().getFirstMessage(new MessageListCallback() {
            @Override
            public void getData(List<MessageBean> list) {
                messages = list;
            }

            @Override
            public void onDataNotAvailable() {
            }
        }, "8001");
        Host.waitFor(() -> messages != null);
        // The first page comes back oldest first, so the message just received is the last one.
        assertEquals("2001", messages.get(messages.size() - 1).getFroms());
        Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(111123);
        // The title is the stored room's group name, and the text is the message content.
        assertEquals("三年级数学提高班家长群", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("明天见", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aGroupMessageForAnUnstoredGroupMakesAGroupRoomOfTheTeacher() {
        service = Robolectric.buildService(SocketService.class).create();
        Host.waitFor(() -> host.server.isConnected("1001"));
        // No room for 8002 exists, so the service must create one.
        host.server.sendAs("2003", "G", "8002", "请假");
        Host.waitFor(() -> storedRoom("8002") != null);
        // The new room is a group room addressed to the group, owned by the signed-in teacher,
        // with the single message counted as unread.
        assertEquals("G", room.getChatType());
        assertEquals("8002", room.getTos());
        assertEquals("1001", room.getUserId());
        assertEquals(1, room.getUnRead());
    }

    @Test
    public void aPrivateMessageWithoutARoomMakesOneNamedAfterTheParent() {
        service = Robolectric.buildService(SocketService.class).create();
        Host.waitFor(() -> host.server.isConnected("1001"));
        // A private message to the teacher. The room is stored under the sender's id 2002, not
        // under tos.
        host.server.sendAs("2002", "U", "1001", "老师好");
        Host.waitFor(() -> storedRoom("2002") != null);
        // The message carries only text, so the room's name and avatar come from somewhere other
        // than the message itself.
        assertEquals("李华家长", room.getGroupName());
        assertTrue(room.getGroupImage().endsWith("avatar_parent2.png"));
        Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(111123);
        assertEquals("李华家长", n.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aMessageWhoseSizesHoldThePlaceholderIsStillStored() throws Exception {
        service = Robolectric.buildService(SocketService.class).create();
        Host.waitFor(() -> host.server.isConnected("1001"));
        JSONObject body = new JSONObject();
        body.put("froms", "2003");
        body.put("chatType", "G");
        body.put("tos", "8002");
        body.put("msgType", "TEXT");
        // The voiceSecond, imageWidth and imageHeight fields hold the text "(null)" rather than
        // numbers. The test passes only if the service still stores the message and creates its
        // room.
        body.put("content", "{\"msgType\":\"TEXT\",\"content\":\"请假\",\"voiceSecond\":\"(null)\",\"imageWidth\":\"(null)\",\"imageHeight\":\"(null)\"}");
        // Posts straight to the server's send endpoint and closes the response, which releases the
        // connection.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + host.server.getPort() + "/msg-dev/msg/send")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build()).execute().close();
        Host.waitFor(() -> storedRoom("8002") != null);
    }

    @Test
    public void logoutStopsTheSocketAndLoginReconnectsAsTheSignedInUser() throws Exception {
        service = Robolectric.buildService(SocketService.class).create();
        Host.waitFor(() -> host.server.isConnected("1001"));
        // Gives the connection's background work time to post to the main looper, and runs what it
        // posted, before the logout event goes out.
        Thread.sleep(100);
        Host.waitFor(() -> true);
        // Event 15, with isExist set to true, must close the socket.
        SPUtils.putBoolean("isExist", true);
        RxBus.getDefault().post(15, "");
        Host.waitFor(() -> !host.server.isConnected("1001"));

        // The new teacher id and a cleared isExist flag must be in place before event 16, because
        // the reconnect must use 1002 and leave 1001 disconnected.
        SPUtils.putString("teacherId", "1002");
        SPUtils.putBoolean("isExist", false);
        RxBus.getDefault().post(16, "");
        Host.waitFor(() -> host.server.isConnected("1002"));
        assertTrue(!host.server.isConnected("1001"));
    }

    @Test
    public void aFailedConnectIsRetriedFiveSecondsLater() throws Exception {
        int port;
        // Binding port 0 yields a free port, and closing the socket frees it again, so the first
        // connect finds nothing listening.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Overrides the address the Host rule set, and Host.after clears the property.
        System.setProperty("teacher.server", "127.0.0.1:" + port);
        service = Robolectric.buildService(SocketService.class).create();
        // Lets the failing connect run on its background thread, then runs whatever it posted to
        // the main looper.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer later = new LocalServer();
        later.start(port);
        try {
            // Moves the main looper's clock on 5 s, so a retry posted with that delay runs without
            // a real wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Host.waitFor(() -> later.isConnected("1001"));
        } finally {
            // Shut down in finally so the port is released even when the wait times out.
            later.shutdown();
        }
    }
}
