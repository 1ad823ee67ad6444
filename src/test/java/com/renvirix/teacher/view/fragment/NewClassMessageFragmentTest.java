/*
 * Tests the class-group page of the message tab. MessageFragment is hosted in a bare
 * FragmentActivity against the Host server. Injection.getRoom() is the local room store. Tests
 * seed it before opening and read it back through storedRooms(), which turns the callback into a
 * list by polling. The tests cover the listing, the unread badge, opening a chat, swipe deletion,
 * a load that fails on an unreachable server, and a room arriving through RxBus event 7 after that
 * failure.
 */
package com.renvirix.teacher.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.room.Injection;
import com.renvirix.teacher.room.RoomListCallback;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.view.activity.ChatRoomActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** The class-group page of the message tab: rooms from the server, stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class NewClassMessageFragmentTest {
    @Rule
    public Host host = new Host();
    /**
     * Set by the store's callback; null means the current query has not answered yet.
     */
    private List<ClassMessageRoomBean> stored;

    @Before
    public void signedIn() {
        SPUtils.putString("teacherId", "1001");
        // The signed-in teacher as a JSON string, as other screens read it from SPUtils.
        SPUtils.putString("mainData", "{\"id\":\"1001\",\"name\":\"王芳\"}");
    }

    private FragmentActivity openMessageTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        layOut(activity.getWindow().getDecorView());
        return activity;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static RecyclerView laidOut(FragmentActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_message);
        // Relaid on each call so rows added since the last layout get child views.
        layOut(rv);
        return rv;
    }

    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) return rv.getChildAt(i);
        }
        // Throws instead of returning null, so a missing row fails with its name.
        throw new AssertionError("no row " + name);
    }

    private List<ClassMessageRoomBean> storedRooms() {
        // Reset first, so the wait below ends only on this query's answer. onDataNotAvailable
        // gives an empty list for the same reason.
        stored = null;
        Injection.getRoom().getList("1001", 0, new RoomListCallback() {
            @Override
            public void getData(List<ClassMessageRoomBean> list) {
                stored = list;
            }

            @Override
            public void onDataNotAvailable() {
                stored = new ArrayList<>();
            }
        });
        Host.waitFor(() -> stored != null);
        return stored;
    }

    @Test
    public void roomsFromTheServerAreStoredListedByWeekWithUnreadAndOpenTheChat() {
        ClassMessageRoomBean english = new ClassMessageRoomBean();
        english.setGroupId("8002");
        english.setGroupName("四年级英语班家长群");
        english.setChatType("G");
        english.setUserId("1001");
        english.setFroms("1001");
        english.setTos("8002");
        english.setWeek("周三");
        english.setUnRead(120);
        // A stored room with 120 unread, inserted before the tab opens.
        Injection.getRoom().insertData(english);
        FragmentActivity activity = openMessageTab();
        RecyclerView rv = activity.findViewById(R.id.rv_message);
        // The list settles at three rows, and the store read back also holds three, so the seeded
        // room and the server's rooms share one store.
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);

        assertEquals(3, storedRooms().size());
        laidOut(activity);
        // Both rows have a header decoration above them.
        assertTrue(rv.getLayoutManager().getTopDecorationHeight(row(rv, "三年级数学提高班家长群")) > 0);
        assertTrue(rv.getLayoutManager().getTopDecorationHeight(row(rv, "四年级英语班家长群")) > 0);
        // 120 unread is shown as "99+".
        assertEquals("99+", ((TextView) row(rv, "四年级英语班家长群").findViewById(R.id.tv_num)).getText().toString());
        assertEquals("张小明家长", ((TextView) row(rv, "张小明家长").findViewById(R.id.tv_name)).getText().toString());

        row(rv, "四年级英语班家长群").findViewById(R.id.cl_item).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives the clicked room under "data".
        assertEquals("8002", ((ClassMessageRoomBean) chat.getBundleExtra("bundle").getSerializable("data")).getGroupId());
        // storedRooms() is called inside the condition, so the store is re-read until the room's
        // unread count drops to 0.
        Host.waitFor(() -> unread(storedRooms(), "8002") == 0);
    }

    @Test
    public void aSwipeDeleteHidesTheRoomLocallyOnly() {
        FragmentActivity activity = openMessageTab();
        RecyclerView rv = activity.findViewById(R.id.rv_message);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // The sync (rooms, then each new room's offline messages) revives a stored room: delete once it is done.
        Host.waitFor(() -> host.server.lastParams("msg/listUserUnAckMsg") != null && refresh.getState() == RefreshState.None
                && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // A further 500 ms of real time after the sync looks finished.
        long settled = System.currentTimeMillis() + 500;
        Host.waitFor(() -> System.currentTimeMillis() > settled);
        // Each row's root view is a SwipeMenuLayout.
        SwipeMenuLayout swiped = (SwipeMenuLayout) row(laidOut(activity), "张小明家长");
        // Opens the right menu with a zero duration.
        swiped.smoothOpenRightMenu(0);
        Host.waitFor(() -> true);
        ((View) findText(swiped, "删除").getParent()).performClick();
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The deleted room is also gone from the store read back: 3 became 2.
        assertEquals(2, storedRooms().size());
    }

    /** Opens the tab with the server unreachable and waits for its retry state. */
    private FragmentActivity failedLoad() throws Exception {
        // Port 0 binds a free port. The socket closes at the end of the block, so nothing listens
        // on the address that teacher.server is set to.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("teacher.server", "127.0.0.1:" + free.getLocalPort());
        }
        FragmentActivity activity = openMessageTab();
        ViewGroup empty = activity.findViewById(R.id.qmui_empty);
        // The retry view's second child reads "加载失败" once the load has failed.
        Host.waitFor(() -> empty.getVisibility() == View.VISIBLE && "加载失败".equals(((TextView) empty.getChildAt(1)).getText().toString()));
        return activity;
    }

    @Test
    public void aFailedLoadShowsTheRetryState() throws Exception {
        assertEquals(View.GONE, failedLoad().findViewById(R.id.rv_message).getVisibility());
    }

    /** A room the socket stores after a failed load (event 7) shows the list again. */
    @Test
    public void aRoomArrivingAfterAFailedLoadIsShown() throws Exception {
        FragmentActivity activity = failedLoad();
        ClassMessageRoomBean group = new ClassMessageRoomBean();
        group.setGroupId("8001");
        group.setUserId("1001");
        group.setFroms("2001");
        Injection.getRoom().insertData(group);
        // Event 7 carries the stored room; the list then shows it and the empty view hides.
        RxBus.getDefault().post(7, group);
        RecyclerView rv = activity.findViewById(R.id.rv_message);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qmui_empty).getVisibility());
    }

    private static int unread(List<ClassMessageRoomBean> rooms, String groupId) {
        for (ClassMessageRoomBean r : rooms) if (groupId.equals(r.getGroupId())) return r.getUnRead();
        // -1 when the room is absent, so a missing room cannot pass as 0 unread.
        return -1;
    }

    /**
     * Same depth-first search as in MineFragmentTest: the first TextView with exactly this text,
     * or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
