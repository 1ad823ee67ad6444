/*
 * Shows the signed-in teacher's avatar and name from the MainData argument, and offers logout
 * behind a confirmation dialog. onActivityCreated reads the argument and makes the status bar
 * immersive, offsetting the activity's header view; onResume then binds the views and listeners on
 * its first call only. The pull-to-refresh layout serves only as a stretch effect: header movement
 * shifts the background image, and each refresh finishes at once.
 */
package com.renvirix.teacher.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseFragment;
import com.renvirix.teacher.databinding.FragmentMineBinding;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.SmartStatusBarUtil;
import com.renvirix.teacher.view.activity.LoginActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Set false on the first resume, so the avatar load and the listeners are set up once per
     * fragment instance.
     */
    private boolean isFirst = true;
    private MainData mainData;
    private int mOffset = 0;
    /**
     * Only read in onHeaderMoving; nothing here changes it from 0.
     */
    private int mScrollY = 0;

    @Override
    public int setContent() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        assert bundle != null;
        mainData = (MainData) bundle.getSerializable("data");
        SmartStatusBarUtil.immersive(mActivity);
        // The header is looked up in the activity, not in the fragment's binding.
        SmartStatusBarUtil.setMargin(mActivity, mActivity.findViewById(R.id.header));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            LogUtils.i(mainData.getIcon() + " getIcon");
            RequestOptions options = new RequestOptions();
            // The holder logo shows while the icon loads and if loading fails.
            options.error(R.drawable.img_logo_holder).placeholder(R.drawable.img_logo_holder);
            Glide.with(bindingView.quiAvatar).asDrawable().load(mainData.getIcon()).apply(options).into(bindingView.quiAvatar);
            bindingView.tvName.setText(mainData.getName());
            bindingView.tvExist.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    showDialog();
                }
            });

            bindingView.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                    mOffset = offset;
                    // With mScrollY at 0 the background moves exactly with the pull, e.g. a 120px
                    // pull moves it 120px down.
                    bindingView.ivBgHead.setTranslationY(mOffset - mScrollY);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Finishing with a 0 delay ends each refresh at once, and no data is reloaded.
                    refreshLayout.finishRefresh(0);
                }
            });
        }
    }

    private void showDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage("确定要退出登录吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "确定", 0, (dialog, index) -> {
                    // Stores isExist as true, opens the login screen, closes the dialog, then
                    // posts event code 15 with an empty payload on RxBus for any subscriber to
                    // that code.
                    SPUtils.putBoolean("isExist", true);
                    LoginActivity.loadActivity();
                    dialog.dismiss();
                    RxBus.getDefault().post(15, "");
                }).create().show();

    }

}
