/*
 * Lists a teacher's quick remarks in a swipe list and lets the user pick, add, edit or delete
 * them. RemarkViewModel sends the requests and reports back through the navigator callbacks this
 * class implements, and each successful save or delete reloads the list. All requests share
 * teacherId, read once from SPUtils, and contentId, which is set just before a dialog opens. Add
 * clears contentId, while edit and delete set it to the chosen row's id. Tapping a row returns its
 * text to the caller and closes the screen.
 */
package com.renvirix.teacher.view.activity;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityModifyFastRemarkBinding;
import com.renvirix.teacher.entity.RemarkBean;
import com.renvirix.teacher.listener.OnConfirmAndCancelListener;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.adapter.NewRemarkAdapter;
import com.renvirix.teacher.viewModel.work.HomeWorkNavigator;
import com.renvirix.teacher.viewModel.work.RemarkViewModel;
import com.renvirix.teacher.wediget.dialog.SimpleEditDialog;
import com.renvirix.teacher.wediget.view.TipsDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

@Route(path = "/homework/EditRemarkActivity")
public class EditRemarkActivity extends BaseActivity<ActivityModifyFastRemarkBinding> implements HomeWorkNavigator.RemarkList, HomeWorkNavigator.RemarkSubmit, HomeWorkNavigator.DelRemark {
    private SwipeRecyclerView swipeRecyclerView;
    private RemarkViewModel remarkViewModel;
    private String teacherId;
    /**
     * Holds the loaded remarks in adapter order. The click and menu handlers index it by adapter
     * position, and getListSuccess replaces it as a whole.
     */
    private ArrayList<RemarkBean.DataBean> mList = new ArrayList<>();
    private NewRemarkAdapter remarkAdapter;
    private SimpleEditDialog simpleDialog;
    private QMUITipDialog mTipDialog;
    /**
     * Holds the id of the remark being edited or deleted, or an empty string when adding. The
     * dialog callbacks read it when the user confirms, not when the dialog opens.
     */
    private String contentId;
    /**
     * The delete confirmation dialog, built once and shown again for later deletes.
     */
    private QMUIDialog dialog;
    /**
     * The loading dialog for deletes, kept apart from mTipDialog, which covers saves.
     */
    private QMUITipDialog tipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_fast_remark);
        // Registering this activity as all three navigators routes the submit, list and delete
        // results to the callbacks below.
        remarkViewModel = ViewModelProviders.of(this).get(RemarkViewModel.class);
        remarkViewModel.setSubmitNavigator(this);
        remarkViewModel.setListNavigator(this);
        remarkViewModel.setDelNavigator(this);
        // teacherId falls back to an empty string if no value was stored.
        teacherId = SPUtils.getString("teacherId", "");
        swipeRecyclerView = (SwipeRecyclerView) findViewById(R.id.rv_remark);
        mTipDialog = TipsDialog.createLoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but the null check inside initRecycler sets the list up only the
        // first time.
        initRecycler();
    }

    public static void loadActivity(Activity context) {
        // Started for result with request code 1001; tapping an item returns RESULT_OK with the
        // remark text under "content".
        ARouter.getInstance().build("/homework/EditRemarkActivity").navigation(context, 1001);
    }

    private void initRecycler() {
        // The adapter is null only on the first call, so listeners, the swipe menu and the first
        // refresh are not registered twice on later resumes.
        if (remarkAdapter == null) {
            remarkAdapter = new NewRemarkAdapter(this);
            swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            swipeRecyclerView.setNestedScrollingEnabled(false);
            swipeRecyclerView.setHasFixedSize(true);
            swipeRecyclerView.setOnItemClickListener((view, adapterPosition) -> {
                Intent intent = new Intent();
                // Reads from mList rather than the adapter, so mList must keep the adapter's
                // order; getListSuccess fills both from the same data.
                intent.putExtra("content", mList.get(adapterPosition).getComment());
                setResult(RESULT_OK, intent);
                EditRemarkActivity.this.finish();
            });
            swipeRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
            swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            swipeRecyclerView.setAdapter(remarkAdapter);
            // Starts the first load through the refresh layout, whose listener calls getList.
            bindingView.smRefresh.autoRefresh();
            initListener();
        }
    }

    /**
     * Handles only the right-side menu. Index 0 is edit and index 1 is delete, matching the order
     * mSwipeMenuCreator adds the items.
     */
    private OnItemMenuClickListener mItemMenuClickListener = (menuBridge, adapterPosition) -> {
        int direction = menuBridge.getDirection();
        int menuPosition = menuBridge.getPosition();
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            if (menuPosition == 0) {//编辑
                contentId = mList.get(adapterPosition).getId();
                createDialog(mList.get(adapterPosition).getComment());
            } else if (menuPosition == 1) {//删除
                contentId = mList.get(adapterPosition).getId();
                showDialog();
            }
        }
    };

    /**
     * Gives each row two right-side image items, each 40 dp wide and as tall as the row.
     */
    private SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int width = DensityUtil.dip2px(40);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        SwipeMenuItem editItem = new SwipeMenuItem(this).setImage(R.drawable.icon_edit)
                .setWidth(width)
                .setHeight(height);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this).setImage(R.drawable.icon_delete__box)
                .setWidth(width)
                .setHeight(height);
        swipeRightMenu.addMenuItem(editItem);
        swipeRightMenu.addMenuItem(deleteItem);
    };

    private void initListener() {
        bindingView.tvAdd.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clears contentId so that saving a new remark does not carry the id of the last
                // row edited or deleted.
                contentId = "";
                createDialog("");
            }
        });

        // A pull reloads the list, and the result arrives in getListSuccess or getListFailure.
        bindingView.smRefresh.setOnRefreshListener(refreshLayout -> {
            remarkViewModel.getList(teacherId);
        });

        bindingView.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                EditRemarkActivity.this.finish();
            }
        });
    }

    /**
     * 快捷评语的编辑框
     */
    private void createDialog(String content) {
        // The editor is created once. Its confirm listener reads contentId only when confirm is
        // pressed, so it always uses the most recently chosen row.
        if (simpleDialog == null) {
            simpleDialog = new SimpleEditDialog(this);
            simpleDialog.setListener(new OnConfirmAndCancelListener() {
                @Override
                public void onConfirm(Object value) {
                    // Sends the entered value as a string. The loading dialog stays up until
                    // submitSuccess or submitFailure dismisses it.
                    remarkViewModel.setContent(teacherId, String.valueOf(value), contentId);
                    if (mTipDialog != null && !mTipDialog.isShowing()) {
                        mTipDialog.show();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        simpleDialog.show();
        // Text is filled in only for a non-empty value, as when editing an existing row.
        if (!BaseTools.stringIsEmpty(content)) {
            simpleDialog.setContent(content);
        }
    }

    @Override
    public void submitSuccess(RemarkBean remarkBean) {
        ToastUtil.showToast(remarkBean.getMsg());
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
        // simpleDialog is non-null here, because a submit starts only from its confirm button.
        if (simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
        // Reloads the list so the saved remark appears.
        bindingView.smRefresh.autoRefresh();
    }

    @Override
    public void submitFailure(int code, String msg) {
        ToastUtil.showToast(msg);
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    @Override
    public void getListSuccess(RemarkBean remarkBean) {
        // Clears and refills mList and passes the same data to the adapter, keeping positions
        // lined up for the click handlers.
        mList.clear();
        mList.addAll(remarkBean.getData());
        remarkAdapter.notifyDataSetChanged(remarkBean.getData());
        bindingView.smRefresh.finishRefresh();
    }

    @Override
    public void getListFailure(int code, String msg) {
        ToastUtil.showToast(msg);
        bindingView.smRefresh.finishRefresh();
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    private void showDialog() {
        // Built on the first delete only. Later deletes reshow the same dialog, whose confirm
        // action reads the current contentId.
        if (dialog == null) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("确定要删除当前快捷评语吗？")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "确定", 0, (dialog, index) -> {
                        // Sends the delete, then shows the loading dialog until delSuccess or
                        // delFailure dismisses it.
                        remarkViewModel.delete(teacherId, contentId);
                        createTipsDialog();
                    });
            dialog = builder.create();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    private void createTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = TipsDialog.createLoadingDialog(this);
        }
        tipsDialog.show();
    }

    private void dismissTipsDialog() {
        // Dismisses only a dialog that is showing, and skips it once the activity is finishing.
        if (tipsDialog != null && tipsDialog.isShowing() && !isFinishing()) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void delSuccess(Object object) {
        // Reloads the list so the deleted remark disappears.
        remarkViewModel.getList(teacherId);
        dialog.dismiss();
        dismissTipsDialog();
        ToastUtil.showToast("删除成功");
    }

    @Override
    public void delFailure(int code, String msg) {
        ToastUtil.showToast(msg);
        dismissTipsDialog();
        dialog.dismiss();
    }
}
