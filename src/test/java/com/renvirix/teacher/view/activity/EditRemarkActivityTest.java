/*
 * Drives the quick-comment list screen against the server that the Host rule provides, and checks
 * both what the list shows and what the server stores for teacher 1001. Each test stores the
 * teacher id, opens the activity and waits for an exact row count before it touches the list. The
 * helpers then tap the add button, a row's swipe-menu item or the dialog's confirm button, and
 * idle the main looper. Rows are read through their view holders, so every wait ends with an idle
 * before any row is read.
 */
package com.renvirix.teacher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Quick comments on EditRemarkActivity. */
@RunWith(RobolectricTestRunner.class)
public class EditRemarkActivityTest {
    @Rule
    public Host host = new Host();
    private EditRemarkActivity activity;
    private RecyclerView list;

    @Before
    public void login() {
        // Every server lookup in these tests is keyed by 1001, so this id is stored before any
        // activity is built.
        SPUtils.putString("teacherId", "1001");
    }

    private void open(int rows) {
        // setup() takes the activity through create, start and resume before the list is looked
        // up. The tests pass 3, the number of comments the server starts with for this teacher.
        activity = Robolectric.buildActivity(EditRemarkActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_remark);
        waitForRows(rows);
    }

    private void waitForRows(int rows) {
        // The condition is an exact count, so after an add the wait is for 4 and after a delete it
        // is for 2. The idle that follows lets the new rows be laid out before row() reads them.
        Host.waitFor(() -> list.getAdapter().getItemCount() == rows);
        idle();
    }

    private static void idle() {
        // idleFor moves the main looper's clock 1100 ms ahead and runs every task that falls due
        // in that span, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private String row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // calling this before the list has idled after a change throws a NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /** Taps an item of a row's swipe menu (0 edit, 1 delete). */
    private void menu(int position, int item) {
        ViewGroup menu = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.swipe_right);
        // The menu's items are its children in order, and the index picks one directly, so no
        // swipe gesture is needed to reach them.
        assertTrue(menu instanceof SwipeMenuView);
        menu.getChildAt(item).performClick();
        idle();
    }

    /** Types into the comment dialog and confirms. */
    private Dialog confirm(String text) {
        // This takes the most recently shown dialog, so it must be called right after the tap that
        // opens the dialog. It returns the dialog so the caller can check whether it closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.tv_confirm).performClick();
        return dialog;
    }

    @Test
    public void addsAndEditsAQuickComment() {
        open(3);
        activity.findViewById(R.id.tv_add).performClick();
        Dialog dialog = confirm("卷面整洁");
        waitForRows(4);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("卷面整洁", row(3));
        assertEquals("卷面整洁", host.server.quickComments("1001").getJSONObject(3).getString("comment"));
        // The dialog closes only when the add succeeds.
        assertFalse(dialog.isShowing());

        menu(0, 0);
        // This reads the dialog object kept from the add step. It passes only because the edit
        // action reuses that same dialog and fills its field with row 0's current text.
        assertEquals("书写工整，继续保持", ((EditText) dialog.findViewById(R.id.et_input)).getText().toString());
        confirm("书写工整");
        // An edit keeps the row count at 3, so there is no count to wait on. Each poll idles 20 ms
        // and then checks whether row 0 shows the new text.
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return "书写工整".equals(row(0));
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("书写工整", host.server.quickComments("1001").getJSONObject(0).getString("comment"));
    }

    @Test
    public void anEmptyQuickCommentIsRefused() {
        open(3);
        activity.findViewById(R.id.tv_add).performClick();
        Dialog dialog = confirm("");
        // The idle lets the refusal toast be posted before it is read. Refusal then leaves the
        // dialog open and the server still holding 3 comments.
        idle();
        assertEquals("请填写评语", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(3, host.server.quickComments("1001").size());
    }

    @Test
    public void deletesAQuickComment() {
        open(3);
        menu(2, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The delete confirmation's button is found by its text, searched from the window's decor
        // view.
        clickText(confirm.getWindow().getDecorView(), "确定");
        waitForRows(2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, host.server.quickComments("1001").size());
        // Deleting position 2 removes the last row. Rows 0 and 1 stay, so row 1 keeps its text.
        assertEquals("解题思路清晰", row(1));
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndSaysSo() throws Exception {
        // The server is shut down before the activity is built, so the first load fails. The wait
        // ends on any toast, and then the refresh layout must be back at None rather than still
        // refreshing.
        host.server.shutdown();
        activity = Robolectric.buildActivity(EditRemarkActivity.class).setup().get();
        SmartRefreshLayout refresh = activity.findViewById(R.id.sm_refresh);
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RefreshState.None, refresh.getState());
    }

    private static boolean clickText(View v, String text) {
        // This is a depth-first search that clicks the first TextView (Buttons included, since
        // they extend it) whose text matches exactly. It returns performClick's result, so a match
        // without a click listener returns false and the search goes on to later siblings. It
        // returns false when nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
