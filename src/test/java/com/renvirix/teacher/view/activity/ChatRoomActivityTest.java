/*
 * Drives the class-group chat room under Robolectric against the server of the Host rule. Each
 * test signs teacher 1001 in through SPUtils and grants permissions. It opens room 8001 through
 * the same bundle and intent the app builds, then acts on the views and waits until the list
 * adapter and the server's recorded messages, uploads or connections agree. Messages stored
 * beforehand through Injection appear as the room's history. The tests read a bubble's loading
 * value of 0 as sent and 2 as failed. open() must run before adapter(), and close() tears down
 * only a controller that open() set.
 */
package com.renvirix.teacher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.R;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.room.Injection;
import com.renvirix.teacher.room.MessageBean;
import com.renvirix.teacher.service.SocketService;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.view.adapter.ChatMsgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The chat room of a class group, opened the way the room list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {
    /**
     * The rule's server records the messages, uploads and socket connections that the assertions
     * read, and serves the seed picture and member list.
     */
    @Rule
    public Host host = new Host();
    /**
     * Set only by open(), so close() skips tests that never opened a room.
     */
    private ActivityController<ChatRoomActivity> controller;

    @Before
    public void signedIn() {
        // Teacher id 1001 matches the userId and froms of every group() room, so messages sent
        // from the room come from this signed-in teacher.
        SPUtils.putString("teacherId", "1001");
        // The profile stored here is what the member screen later shows as the teacher's name.
        SPUtils.putString("mainData", "{\"id\":\"1001\",\"name\":\"王芳\",\"icon\":\"\"}");
        // Granted up front so that sending, the album and voice recording run without a permission
        // request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK);
    }

    @After
    public void close() {
        // Walks the remaining lifecycle in order, so no room is left resumed into the next test.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * A group room (chat type G) 8001, owned by and sent from teacher 1001; unRead seeds the count
     * that the leaving test expects to be cleared.
     */
    private static ClassMessageRoomBean group(int unRead) {
        ClassMessageRoomBean room = new ClassMessageRoomBean();
        room.setGroupId("8001");
        room.setGroupName("三年级数学提高班家长群");
        room.setChatType("G");
        room.setUserId("1001");
        room.setFroms("1001");
        room.setTos("8001");
        room.setUnRead(unRead);
        return room;
    }

    private ChatRoomActivity open(ClassMessageRoomBean room) {
        // The room travels as a Serializable under the key "data", as loadActivity expects it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", room);
        ChatRoomActivity.loadActivity(bundle);
        // loadActivity only starts an intent, so the started intent is captured and launched here
        // with its extras unchanged.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs create, start, resume and the first layout.
        controller = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        // Every later adapter() call casts the list's adapter, so open() returns only once the
        // adapter is set.
        Host.waitFor(() -> adapter() != null);
        return controller.get();
    }

    /**
     * Returns null until the room has given its list an adapter.
     */
    private ChatMsgAdapter adapter() {
        RecyclerView list = controller.get().findViewById(R.id.list_view);
        return (ChatMsgAdapter) list.getAdapter();
    }

    /**
     * Builds a stored group message to 8001 whose id is its createDate, so createDates must differ
     * within a test to give distinct ids; the sender id doubles as the user name.
     */
    private static MessageBean stored(String froms, String content, long createDate, String msgType) {
        MessageBean m = new MessageBean();
        m.setId(String.valueOf(createDate));
        m.setChatType("G");
        m.setFroms(froms);
        m.setTos("8001");
        m.setUserName(froms);
        m.setMsgType(msgType);
        m.setContent(content);
        m.setCreateDate(createDate);
        return m;
    }

    @Test
    public void aTextReachesTheServerAndAnotherMemberOverTheSocket() {
        // The listener adds from OkHttp's thread while the test thread reads, so the list must be
        // safe for both threads.
        List<String> received = new CopyOnWriteArrayList<>();
        // A second client, member 2001, connects straight to the server's socket path so it can
        // receive what the room sends.
        WebSocket parent = new OkHttpClient().newWebSocket(new Request.Builder()
                .url("ws://127.0.0.1:" + host.server.getPort() + "/2001/android_T_").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }
        });
        // Without this wait the relayed message could reach the server before 2001 is registered,
        // and nobody would receive it.
        Host.waitFor(() -> host.server.isConnected("2001"));
        ChatRoomActivity activity = open(group(0));

        ((EditText) activity.findViewById(R.id.et_text)).setText("周六请带尺子");
        activity.findViewById(R.id.bar_btn_send).performClick();

        // One bubble whose loading is 0 means the send has finished.
        Host.waitFor(() -> adapter().getItemCount() == 1 && adapter().getList().get(0).getLoading() == 0);
        // The newest recorded message is the one this send produced.
        JSONObject sent = host.server.messages().getJSONObject(host.server.messages().size() - 1);
        assertEquals("1001", sent.getString("froms"));
        assertEquals("8001", sent.getString("tos"));
        assertTrue(sent.getString("content").contains("周六请带尺子"));
        // The bubble takes the id the server recorded, tying the list item to the server's record.
        assertEquals(sent.getString("id"), adapter().getList().get(0).getId());
        Host.waitFor(() -> received.size() == 1);
        assertTrue(received.get(0).contains("周六请带尺子"));
        // Close code 1000 is a normal WebSocket closure.
        parent.close(1000, null);
    }

    @Test
    public void aMessageArrivingOverTheSocketAppearsInTheOpenRoom() {
        open(group(0));
        // The service is created after the room is open, so its connection as 1001 is what
        // delivers the pushed message.
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create();
        Host.waitFor(() -> host.server.isConnected("1001"));
        // The server pushes a reply from member 2001 into group 8001.
        host.server.sendAs("2001", "G", "8001", "好的");
        Host.waitFor(() -> adapter().getItemCount() == 1 && adapter().getList().get(0).getContent().contains("好的"));
        socket.destroy();
    }

    @Test
    public void aMentionAndAFaceAreSentAsTheirSegments() {
        // Content uses the segment form, a JSON object followed by the .^| separator; the user
        // name is what a mention of this sender carries.
        MessageBean said = stored("2001", "{\"type\":1,\"content\":\"老师好\"}.^|", 5000L, "TEXT");
        said.setUserName("张小明家长");
        Injection.get().insertData(said);
        ChatRoomActivity activity = open(group(0));
        Host.waitFor(() -> adapter().getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.list_view);
        // A long press on the sender's avatar inserts a mention of that sender into the text box.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qui_avatar).performLongClick();
        activity.findViewById(R.id.emotion_button).performClick();
        Host.waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        // The emoji pager builds its grids only once it is laid out, so the decor view is measured
        // and laid out at a fixed 1080 by 1920 before it is searched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        GridView faces = grid(activity.findViewById(R.id.vp_emotionview_layout));
        // Picks the first face on the first page.
        faces.performItemClick(faces.getAdapter().getView(0, null, faces), 0, 0);
        activity.findViewById(R.id.bar_btn_send).performClick();

        // The stored message is item 0, so the sent one is item 1.
        Host.waitFor(() -> adapter().getItemCount() == 2 && adapter().getList().get(1).getLoading() == 0);
        // The recorded content is itself JSON, and its inner content holds the segments.
        String sent = JSONObject.parseObject(host.server.messages().getJSONObject(host.server.messages().size() - 1).getString("content")).getString("content");
        // Dot, caret and pipe are regex metacharacters, so each one is escaped to split on the
        // literal .^| separator.
        String[] segments = sent.split("\\.\\^\\|");
        // The mention becomes its own segment, carrying the sender's name and user id.
        assertEquals("@张小明家长", JSONObject.parseObject(segments[0]).getString("content"));
        assertEquals("2001", JSONObject.parseObject(segments[0]).getString("userId"));
        // The face follows as a second segment of type 3.
        assertEquals(3, JSONObject.parseObject(segments[1]).getIntValue("type"));
    }

    /**
     * Depth-first search that returns the first GridView in child order, or null; the loop only
     * descends into ViewGroups.
     */
    private static GridView grid(View view) {
        if (view instanceof GridView) return (GridView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aFailedTextIsMarkedAndSentAgainFromItsResendIcon() throws Exception {
        ChatRoomActivity activity = open(group(0));
        // Port 0 takes a free port, and try-with-resources closes the socket at once, so the
        // address points at a port with no listener and the send fails.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("teacher.server", "127.0.0.1:" + free.getLocalPort());
        }
        ((EditText) activity.findViewById(R.id.et_text)).setText("作业已布置");
        activity.findViewById(R.id.bar_btn_send).performClick();
        // Loading 2 is the failed mark that shows the resend icon.
        Host.waitFor(() -> adapter().getItemCount() == 1 && adapter().getList().get(0).getLoading() == 2);

        // Points back at the live server before the resend, so the second attempt succeeds.
        System.setProperty("teacher.server", "127.0.0.1:" + host.server.getPort());
        RecyclerView list = activity.findViewById(R.id.list_view);
        // The icon of the failed bubble starts the resend of the same message.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_loading).performClick();
        Host.waitFor(() -> adapter().getList().get(0).getLoading() == 0);
        assertTrue(host.server.messages().getJSONObject(host.server.messages().size() - 1).getString("content").contains("作业已布置"));
    }

    @Test
    public void aChosenPictureIsUploadedAndSent() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.png");
        // A 40 by 30 black PNG written with the JVM's ImageIO serves as the picked picture.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        ChatRoomActivity activity = open(group(0));

        activity.findViewById(R.id.lin_album).performClick();
        // The album button starts a picker for a result, and its reply carries the file's Uri as
        // data.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Host.waitFor(() -> adapter().getItemCount() == 1 && adapter().getList().get(0).getLoading() == 0);
        // The picture is uploaded once before the message is sent.
        assertEquals(1, host.server.uploads().size());
        JSONObject sent = JSONObject.parseObject(host.server.messages().getJSONObject(host.server.messages().size() - 1).getString("content"));
        assertEquals("IMAGE", sent.getString("msgType"));
        // The message links to the uploaded file, so its URL ends with the path the server
        // recorded.
        assertTrue(sent.getString("imgUrl").endsWith(host.server.uploads().get(0)));
    }

    @Test
    public void aHeldVoiceRecordingIsSentWithItsRecordedLength() throws Exception {
        ChatRoomActivity activity = open(group(0));
        // Switches the input bar to the hold-to-talk button.
        activity.findViewById(R.id.img_voice).performClick();
        View hold = activity.findViewById(R.id.btn_voice);
        // Read before the press, so the loop below starts no later than the press time the
        // activity records.
        long pressed = System.currentTimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The phone's recorder would fill the file named by the press time: 20 KB, which the upload service calls 10 s.
        for (long t = pressed; t <= System.currentTimeMillis(); t++) {
            Files.write(new File(new File(Environment.getExternalStorageDirectory(), "community_audio"), t + ".mp3").toPath(), new byte[20000]);
        }
        // Advancing the main looper clock by 3 s is what the activity measures as the hold time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));

        Host.waitFor(() -> adapter().getItemCount() == 1 && adapter().getList().get(0).getLoading() == 0);
        JSONObject sent = JSONObject.parseObject(host.server.messages().getJSONObject(host.server.messages().size() - 1).getString("content"));
        assertEquals("AUDIO", sent.getString("msgType"));
        // The sent length is 3, the held time, not the 10 s that the file size stands for.
        assertEquals(3, sent.getIntValue("voiceSecond"));
    }

    @Test
    public void pullingLoadsOlderStoredMessages() {
        // Twenty messages with createDates 1000 to 20000 ms and contents m1 to m20.
        for (int i = 1; i <= 20; i++) Injection.get().insertData(stored("2001", "{\"type\":1,\"content\":\"m" + i + "\"}.^|", 1000L * i, "TEXT"));
        open(group(0));
        // The first page shows the newest 15, m6 to m20.
        Host.waitFor(() -> adapter().getItemCount() == 15);

        ((SmartRefreshLayout) controller.get().findViewById(R.id.refresh_layout)).autoRefresh();
        Host.waitFor(() -> adapter().getItemCount() == 20);
        // The closing quote rules out m10 to m19, so only m1, the oldest, passes as the top item.
        assertTrue(adapter().getList().get(0).getContent().contains("m1\""));
    }

    @Test
    public void leavingTheRoomClearsItsUnreadCount() {
        ClassMessageRoomBean room = group(3);
        // The room is stored with three unread messages, so there is a count to clear.
        Injection.getRoom().insertData(room);
        open(room);
        // Pausing is the point at which leaving the room is taken to happen.
        controller.pause();
        // An array lets the callback write the result; -1 marks that no result has arrived yet.
        int[] unread = {-1};
        Injection.getRoom().getAllUnRead(n -> unread[0] = n, "1001");
        Host.waitFor(() -> unread[0] == 0);
    }

    @Test
    public void aMessagePictureOpensFullScreenAndTheGroupIconListsTheMembers() {
        // A stored picture message from 2002 with empty content; its URL points at a seed file on
        // the rule's server.
        MessageBean picture = stored("2002", "", 5000L, "IMAGE");
        picture.setImgUrl("http://127.0.0.1:" + host.server.getPort() + "/service-dev/seed/chat_img1.png");
        Injection.get().insertData(picture);
        ChatRoomActivity activity = open(group(0));
        Host.waitFor(() -> adapter().getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Tapping the bubble starts the full-screen viewer with the URL as the list's only entry.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_message).performClick();

        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullScreenSingleImageForUrlActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(picture.getImgUrl(), full.getStringArrayListExtra("imageList").get(0));
        FullScreenSingleImageForUrlActivity pictureScreen = Robolectric.buildActivity(FullScreenSingleImageForUrlActivity.class, full).setup().get();
        ViewPager pager = pictureScreen.findViewById(R.id.vp_image);
        // Measuring gives the pager its first page before that page is searched.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Tapping the full image closes the viewer.
        pager.getChildAt(0).findViewById(R.id.pv_full_image).performClick();
        assertTrue(pictureScreen.isFinishing());

        // The group icon starts the member list for this room.
        activity.findViewById(R.id.ll_mode).performClick();
        Intent members = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupMemberActivity.class.getName(), members.getComponent().getClassName());
        GroupMemberActivity memberScreen = Robolectric.buildActivity(GroupMemberActivity.class, members).setup().get();
        RecyclerView grid = memberScreen.findViewById(R.id.rv_members);
        // The server's member list for the group has four entries.
        Host.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("王芳", ((TextView) memberScreen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000000", ((TextView) memberScreen.findViewById(R.id.tv_phone)).getText().toString());
    }
}
