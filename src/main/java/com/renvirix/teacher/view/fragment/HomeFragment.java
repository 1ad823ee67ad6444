/*
 * Drives the teacher home screen: a greeting header, a count of homework waiting to be corrected,
 * and a list of lessons for a selected day. Requests go out through HomeViewModel, and results
 * come back through the navigator callbacks this class implements, which fill the list and the
 * count or open other screens. onActivityCreated must run before onResume, since it reads the
 * MainData argument and creates the view model and the loading dialog that onResume and every
 * listener use. dateLast is the shared offset behind the day shown, and waitCount holds the latest
 * homework count for the correction card.
 */
package com.renvirix.teacher.view.fragment;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseFragment;
import com.renvirix.teacher.databinding.FragmentHomeBinding;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.DataBaseResponse;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.TDeviceUtils;
import com.renvirix.teacher.utils.TimeUtil;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.activity.HomeWorkCorrectActivity;
import com.renvirix.teacher.view.activity.upimeActivity;
import com.renvirix.teacher.view.adapter.TodayStatusAdapter;
import com.renvirix.teacher.viewModel.home.HomeNavigator;
import com.renvirix.teacher.viewModel.home.HomeViewModel;
import com.renvirix.teacher.wediget.view.TipsDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements HomeNavigator.WorkMark, HomeNavigator.ClassManager,
        HomeNavigator.ClassListNavigator, HomeNavigator.LiveNavigator {

    private HomeViewModel homeViewModel;
    private TodayStatusAdapter adapter;
    private MainData mainData;
    private QMUITipDialog tipsDialog;
    /**
     * Offset passed to TimeUtil for the lesson list and its day label; 0 is the starting view,
     * ivLast lowers it and ivNext raises it.
     */
    private int dateLast = 0;
    /**
     * Homework count from the last workSuccess; it stays 0 until that arrives, so an early tap on
     * the correction card only shows the empty toast.
     */
    private int waitCount;


    @Override
    public int setContent() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizes the header image and the correction card from the screen width; it needs only the
        // binding and resources, not the argument read below.
        computePic();
        Bundle bundle = getArguments();
        assert bundle != null;
        // mainData is dereferenced in onResume and by every request, so the "data" argument must
        // be supplied when the fragment is created.
        mainData = (MainData) bundle.getSerializable("data");
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // The four setters hand this fragment to the view model, which reports results through the
        // callbacks at the end of this class.
        homeViewModel.setClassManager(this);
        homeViewModel.setWorkMark(this);
        homeViewModel.setLiveNavigator(this);
        homeViewModel.setNavigator(this);
        tipsDialog = TipsDialog.createLoadingDialog(mContext);
    }


    @Override
    public void onResume() {
        super.onResume();
        // All three setup steps rerun on each resume; listener() replaces the earlier click
        // listeners rather than stacking them, and the two requests reload the list for the
        // current dateLast and the homework count.
        initRecycler();
        setValue();
        listener();
        homeViewModel.classManager(mainData.getId(), "", TimeUtil.getCountData(dateLast));
        homeViewModel.workMark(mainData.getId());
    }


    private void initRecycler() {
        // The adapter is built only once, so the refresh listener and the first autoRefresh are
        // set up only on the first resume; autoRefresh starts a refresh whose listener issues the
        // same two requests.
        if (adapter == null) {
            adapter = new TodayStatusAdapter();
            bindingView.smRefresh.setOnRefreshListener(refreshLayout -> {
                homeViewModel.classManager(mainData.getId(), "", TimeUtil.getCountData(dateLast));
                homeViewModel.workMark(mainData.getId());
            });
            bindingView.smRefresh.autoRefresh();
        }
        // The child click listener is reassigned on each resume; only type 0 is handled,
        // requesting live data for that lesson with the stored teacherId and showing the loading
        // dialog until getLiveSuccess or getLiveFailure dismisses it.
        adapter.setChildClickListener((type, lessonsBean, position) -> {
            if (type == 0) {
                //直播
                homeViewModel.getLive(SPUtils.getString("teacherId", ""), lessonsBean.getId());
                tipsDialog.show();
            }
        });
    }

    private void dismissDialog() {
        // These guards skip dismissing a dialog that is not showing, and skip touching it once the
        // fragment is detached.
        if (tipsDialog != null && tipsDialog.isShowing() && !isDetached()) {
            tipsDialog.dismiss();
        }
    }

    private void showDialog() {
        if (tipsDialog != null && !tipsDialog.isShowing() && !isDetached()) {
            tipsDialog.show();
        }
    }

    private void listener() {
        bindingView.llWorker.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With waitCount at 0 nothing is requested; otherwise a bean with id "0" is sent
                // to correction rather than a specific class.
                if (waitCount == 0) {
                    ToastUtil.showToast("暂无作业可批改");
                } else {
                    showDialog();
                    ClassManagerBean bean = new ClassManagerBean();
                    bean.setId("0");
                    goCorrect(bean);
                }

            }
        });
        bindingView.swLive.setOnClickListener(v -> {

        });
        bindingView.ivNext.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // When the offset climbs back to 0 the forward arrow hides itself, and ivLast
                // shows it again; after two back taps (-2), two forward taps return to 0 and hide
                // it.
                dateLast++;
                if (dateLast == 0) {
                    bindingView.ivNext.setVisibility(View.GONE);
                }
                // Only the lesson list is reloaded for the new offset; the homework count request
                // takes no date.
                homeViewModel.classManager(mainData.getId(), "", TimeUtil.getCountData(dateLast));
                bindingView.tvTimeClass.setText(TimeUtil.getCountDataWeek(dateLast) + " ");
            }
        });
        bindingView.ivLast.setOnClickListener(new PerfectClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                dateLast--;
                bindingView.ivNext.setVisibility(View.VISIBLE);
                homeViewModel.classManager(mainData.getId(), "", TimeUtil.getCountData(dateLast));
                bindingView.tvTimeClass.setText(TimeUtil.getCountDataWeek(dateLast) + " ");
            }
        });
    }


    private void setValue() {
        // The last six characters, from the comma onward, get a fixed size converted from 15dp,
        // while the name keeps the view's own size.
        Spannable spannable = new SpannableString(mainData.getName() + "老师, 您辛苦了");
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(15)), spannable.length() - 6, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        bindingView.tvName.setText(spannable);
        bindingView.tvTime.setText("今天是" + TimeUtil.getYMD(TimeUtil.getDataTime()) + "," + TimeUtil.getTodayWeekDay() + "!");
        bindingView.tvTimeClass.setText(TimeUtil.getCountDataWeek(dateLast) + " ");
    }

    private void computePic() {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeResource(getResources(), R.drawable.bg_home_head, options);
        // decodeResource fills outWidth and outHeight in options; their ratio keeps the header
        // image's aspect when stretched to screen width, e.g. a 1500x750 image on a 1080px-wide
        // screen gives proportion 2 and height 540.
        float hei = options.outHeight;
        float wid = options.outWidth;
        float proportion = wid / hei;
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) layoutParams).width = DensityUtil.getDisplayWidth();
        ((FrameLayout.LayoutParams) layoutParams).height = (int) (DensityUtil.getDisplayWidth() / proportion);
        bindingView.ivBgHead.setLayoutParams(layoutParams);

        BitmapFactory.decodeResource(getResources(), R.drawable.bg_home_head, options);
        // proportion is reused here as the card width: screen width minus 24dp, matching the 12dp
        // left and right margins below; the height is a quarter of it, e.g. 1080 - 72 = 1008 wide
        // and 252 high if dip2px(24) gives 72.
        proportion = DensityUtil.getDisplayWidth() - DensityUtil.dip2px(24);
        float proportionH = proportion / 4;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bindingView.llWorker.getLayoutParams();
        params.width = (int) proportion;
        params.height = (int) (proportionH);
        params.rightMargin = DensityUtil.dip2px(12);
        params.leftMargin = DensityUtil.dip2px(12);
        params.topMargin = DensityUtil.dip2px(18);
        bindingView.llWorker.setLayoutParams(params);
        bindingView.llWorker.setPadding(DensityUtil.dip2px(12), DensityUtil.dip2px(12), 0, DensityUtil.dip2px(12));
    }

    private void goCorrect(ClassManagerBean bean) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when all three permissions are granted; the bean
        // then goes under "bean" to the correction screen, otherwise TDeviceUtils sends the user
        // to the app settings with a storage-permission message.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        HomeWorkCorrectActivity.loadActivity(bundle);
                    } else {
                        TDeviceUtils.getAppDetailSettingIntent(mActivity, "此功能需要访问手机SD卡权限", "\"云课堂\"需要使用手机SD卡权限，您是否同意，您可在\"设置\">\"应用\">\"权限\"中配置权限。");
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the loading dialog on pause and stop clears one left showing, such as the one
        // opened by the correction card before the correction screen starts.
        dismissDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissDialog();
    }

    @Override
    public void getClassSuccess(TodayStatusBean bean) {
        bindingView.smRefresh.finishRefresh();
        // The layout manager and adapter are set again on every non-empty result, and the old rows
        // are cleared before adding, so a reload replaces the list; an empty lesson list swaps in
        // the no-data view instead.
        if (bean.getLessons().size() != 0) {
            bindingView.rvClass.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter.getData().clear();
            adapter.addAll(bean.getLessons());
            bindingView.rvClass.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            bindingView.rvClass.setVisibility(View.VISIBLE);
            bindingView.llNoData.setVisibility(View.GONE);
        } else {
            bindingView.rvClass.setVisibility(View.GONE);
            bindingView.llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getClassListSuccess(List<ClassManagerBean> list) {
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                // Opens correction for the first class whose unrevise value is neither empty nor
                // "0"; if every class has zero, nothing happens and no toast is shown.
                if (!BaseTools.stringIsEmpty(list.get(i).getUnrevise()) && !"0".equals(list.get(i).getUnrevise())) {
                    goCorrect(list.get(i));
                    break;
                }
            }
        } else {
            ToastUtil.showToast("暂无可批改作业");
        }
    }

    @Override
    public void getClassListFailure(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getClassFailure(int code, String msg) {
        bindingView.smRefresh.finishRefresh();
        ToastUtil.showToast(msg);
    }

    @Override
    public void workSuccess(DataBaseResponse<Integer> dataBaseResponse) {
        bindingView.smRefresh.finishRefresh();
        // Stored for the correction card click in listener().
        waitCount = dataBaseResponse.getData();
        StringBuffer stringBuffer = new StringBuffer("共" + String.valueOf(dataBaseResponse.getData()) + "份作业");
        SpannableString textSpanned = new SpannableString(stringBuffer);
        // The text is "共", the count, then three more characters; for 12 the length is 6, so red
        // covers indices 1 and 2 (the digits), grey covers index 0 and index 5, and the two
        // characters between keep the default color.
        textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#6B6E80")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#F03B3B")), 1, stringBuffer.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#6B6E80")), stringBuffer.length() - 1, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindingView.tvWorkNumber.setText(textSpanned);
    }

    @Override
    public void workFailure(int code, String msg) {
        bindingView.smRefresh.finishRefresh();
        ToastUtil.showToast(msg);
    }

    @Override
    public void getLiveSuccess(JSONObject response) {
        // The loading dialog shown by the lesson click is closed before the result is checked.
        tipsDialog.dismiss();
        String data = response.getString("data");
        Boolean isSuccess = response.getBoolean("success");
        // Boolean.TRUE.equals treats a missing success field as false, so data is passed to
        // upimeActivity only on an explicit true.
        if (Boolean.TRUE.equals(isSuccess)) {
            upimeActivity.loadActivity(data);
        }
    }

    @Override
    public void getLiveFailure(int code, String msg) {
        tipsDialog.dismiss();
        ToastUtil.showCenterToast(msg);
    }
}
