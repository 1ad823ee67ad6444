/*
 * Tests SystemMsgFragment, added to a bare FragmentActivity the way MessageFragment adds it,
 * against the Host server. open() waits for three fetched messages and an idle refresh layout.
 * Tests then read the rows by position after a tall layout in texts(). New messages come from a
 * pull on the refresh layout, the socket of a running SocketService, or the adapter's addList. The
 * local store, DataSystemMsgAdapter, is checked by its row count.
 */
package com.renvirix.teacher.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.R;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.service.SocketService;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.view.message.db.DataSystemMsgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** The system-message page of the message tab, hosted as MessageFragment hosts it, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgFragmentTest {
    @Rule
    public Host host = new Host();

    private SystemMsgFragment fragment;

    @Before
    public void open() {
        SPUtils.putString("teacherId", "1001");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        fragment = SystemMsgFragment.newInstance("", "");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Three messages on screen and the refresh layout back to None mean the first fetch is
        // finished.
        Host.waitFor(() -> texts().size() == 3 && refreshDone());
    }

    @Test
    public void fetchedMessagesShowAsCardsByTypeNewestFirstWithTheHighlightInRed() {
        assertEquals("孙悦报名了四年级英语班", texts().get(0));
        assertEquals("学生陈静已转入您的班级", texts().get(1));
        assertEquals("您的课程已调整到周六上午", texts().get(2));
        // The cards differ by message type: only the first has tv_pay, the second shows a class
        // number, and the third shows a classroom and teacher.
        assertNotNull(row(0).findViewById(R.id.tv_pay));
        assertEquals("第4次课", text(row(1), R.id.tv_classnum));
        assertEquals("东区校区 301", text(row(2), R.id.tv_classroom));
        assertEquals("王芳", text(row(2), R.id.tv_teacher));
        assertNull(row(2).findViewById(R.id.tv_pay));

        Spanned content = (Spanned) ((TextView) row(2).findViewById(R.id.tv_content)).getText();
        ForegroundColorSpan[] red = content.getSpans(0, content.length(), ForegroundColorSpan.class);
        // Exactly one red span, colour 0xFFF03B3B, covering "周六上午".
        assertEquals(1, red.length);
        assertEquals(0xFFF03B3B, red[0].getForegroundColor());
        assertEquals("周六上午", content.subSequence(content.getSpanStart(red[0]), content.getSpanEnd(red[0])).toString());
    }

    @Test
    public void pullingFetchesOnlyWhatIsNewerThanTheNewestStored() {
        JSONObject c = new JSONObject();
        // The part between ^| and |^ is the highlight; the markers do not appear in the shown
        // text.
        c.put("content", "新班级^|五年级语文班|^已开课");
        host.server.pushSystemMessage("1001", "tk_5", c);
        pull();
        Host.waitFor(() -> texts().size() == 4 && refreshDone());
        assertEquals("新班级五年级语文班已开课", texts().get(0));
        // The store now holds four messages: the three fetched earlier plus the new one.
        assertEquals(4, new DataSystemMsgAdapter(fragment.getActivity()).getAllLins());
    }

    @Test
    public void aSwipeDeletedMessageStaysGoneAfterARefresh() {
        SwipeMenuLayout row = (SwipeMenuLayout) row(1);
        row.smoothOpenRightMenu();
        ((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        Host.waitFor(() -> texts().size() == 2);
        pull();
        Host.waitFor(this::refreshDone);
        // The refresh does not bring the deleted message back; the store also keeps only two.
        assertEquals(2, texts().size());
        assertEquals("您的课程已调整到周六上午", texts().get(1));
        assertEquals(2, new DataSystemMsgAdapter(fragment.getActivity()).getAllLins());
    }

    @Test
    public void aSystemMessageFromTheSocketAppearsAnUnknownTypeAsATk1Card() {
        // The service is created only, not started, and destroyed in finally so a failing test
        // does not leave it connected.
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
        try {
            Host.waitFor(() -> host.server.isConnected("1001"));
            JSONObject c = new JSONObject();
            c.put("content", "教室^|改为 302|^");
            c.put("teacher", "李明");
            // "notice" is shown as a tk_1 card, with the teacher field in tv_teacher.
            host.server.pushSystemMessage("1001", "notice", c);
            Host.waitFor(() -> texts().size() == 4);
            assertEquals("教室改为 302", texts().get(0));
            assertEquals("李明", text(row(0), R.id.tv_teacher));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void aPageAddedToTheListIsShownBelowTheRows() {
        SystemMsgModel.SystemMsgM msg = new SystemMsgModel.SystemMsgM();
        msg.msgType = "tk_4";
        msg.content = "{\"content\":\"下一页的消息\"}";
        List<SystemMsgModel.SystemMsgM> page = new ArrayList<>();
        page.add(msg);
        ((SystemMsgAdapter) ((SwipeRecyclerView) list()).getOriginAdapter()).addList(page);
        assertEquals(4, texts().size());
        // The added page appears after the three fetched rows.
        assertEquals("下一页的消息", texts().get(3));
    }

    private RecyclerView list() {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private View row(int i) {
        // null when that position has no laid-out view.
        return list().getLayoutManager().findViewByPosition(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<String> texts() {
        RecyclerView list = list();
        // The 6000 px height lets every row of these tests be laid out. Positions without a view
        // are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(i);
            if (row != null) out.add(text(row, R.id.tv_content));
        }
        return out;
    }

    private boolean refreshDone() {
        return ((SmartRefreshLayout) fragment.getView().findViewById(R.id.refreshLayout)).getState() == RefreshState.None;
    }

    /** A downward drag from the top of the list, as a finger pulls it. */
    private void pull() {
        View layout = fragment.getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Down at y=20, moves to 80 and 700, and up at 700, 20 ms apart: a 680 px drag down from
        // the list's top.
        float[] ys = {20, 80, 700, 700};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
