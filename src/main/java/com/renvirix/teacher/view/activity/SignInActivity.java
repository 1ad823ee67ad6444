/*
 * Runs sign-in and sign-out for one lesson of a class. onCreate takes the lesson from "lesson",
 * registers this activity for all three SignInViewModel callbacks and calls lessonList.
 * getLessonListSuccess stores the lesson id, the lesson total and the class state, then calls
 * studentList, whose reply fills the rows. Picking another lesson in the popup repeats that chain.
 * Every successful sign call, single or for all, reloads the rows through studentList. The loading
 * dialog is shown when each chain starts and is dismissed by the callback that ends it.
 */
package com.renvirix.teacher.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivitySignInBinding;
import com.renvirix.teacher.entity.LessonIfoBean;
import com.renvirix.teacher.entity.LessonStudentBean;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.adapter.LessonStudentAdapter;
import com.renvirix.teacher.viewModel.sign.SignInNavigator;
import com.renvirix.teacher.viewModel.sign.SignInViewModel;
import com.renvirix.teacher.wediget.pop.CustomPartShadowPopupView;
import com.renvirix.teacher.wediget.view.TipsDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson's students with their sign-in and sign-out state. The bundle carries "lesson"
 * (TodayStatusBean.LessonsBean). lessonList gives the lesson's id and class state, then
 * studentList fills the rows; every sign call reloads the rows from the server.
 */
@Route(path = "/home/SignInActivity")
public class SignInActivity extends BaseActivity<ActivitySignInBinding> implements SignInNavigator.LessonNumberNavigator,
        SignInNavigator.LessonInfoNavigator, SignInNavigator.LessonSignInNavigator {

    //signorback: "sign" 签到, "back" 签退
    private static final String SIGN = "sign";
    /**
     * Paired with SIGN as the signorback value passed to sign().
     */
    private static final String BACK = "back";

    /**
     * Filled by ARouter's inject() from the "bundle" extra, so inject must run before onCreate
     * reads "lesson".
     */
    @Autowired
    Bundle bundle;

    private SignInViewModel viewModel;
    private LessonStudentAdapter adapter;
    private TodayStatusBean.LessonsBean lessonsBean;
    private CustomPartShadowPopupView popupView;
    private QMUITipDialog loadingDialog;
    /**
     * The 1-based lesson number shown in the title; the popup reports a 0-based position, to which
     * one is added.
     */
    private int lessonNum;
    /**
     * Starts from the bundle's lesson and is replaced by each lessonList reply; the popup is built
     * with the value current at its first opening.
     */
    private int lessonTotal;
    /**
     * Class state from the last lessonList reply, set to 0 when that lesson had no record; only
     * state 1 lets "sign all" show.
     */
    private int classStatus;
    /**
     * Starts as the bundle lesson's id and is replaced by each lessonList reply that has data;
     * every sign() call sends the current value.
     */
    private String lessonId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_sign_in);
        lessonsBean = (TodayStatusBean.LessonsBean) bundle.getSerializable("lesson");
        lessonNum = lessonsBean.getNumber();
        lessonTotal = lessonsBean.getClasstotallesson();
        lessonId = lessonsBean.getId();

        viewModel = ViewModelProviders.of(this).get(SignInViewModel.class);
        viewModel.setLessonNumberNavigator(this);
        viewModel.setLessonInfoNavigator(this);
        viewModel.setSignInNavigator(this);

        initView();
        initListener();
        loadingDialog = TipsDialog.createLoadingDialog(this);
        loadingDialog.show();
        // The student rows are not requested here; they follow from getLessonListSuccess once the
        // lesson's id and state are known.
        viewModel.lessonList(String.valueOf(lessonsBean.getClassid()), lessonNum);
    }

    private void initView() {
        bindingView.llTitle.tvTitle.setText("签到");
        bindingView.tvClassName.setText(lessonsBean.getClass_name());
        bindingView.tvLessonNo.setText("第" + lessonNum + "次课");
        // Stays hidden until showSignInAll sees class state 1 and sign-in mode.
        bindingView.tvSignInAll.setVisibility(View.GONE);
        adapter = new LessonStudentAdapter();
        bindingView.rvStudent.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvStudent.setAdapter(adapter);
    }

    private void initListener() {
        bindingView.llTitle.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        bindingView.llLesson.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The popup is built on the first tap and then reused; later taps only show it
                // again.
                if (popupView == null) {
                    showPartShadow(v);
                }
                popupView.show();
            }
        });
        bindingView.tvSignIn.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                setSignModel(1);
            }
        });
        bindingView.tvSignOut.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                setSignModel(2);
            }
        });
        bindingView.tvSignInAll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                List<String> ids = new ArrayList<>();
                // Only students whose state is neither SIGNED nor LATE are collected, so those
                // already signed in or marked late are not sent again.
                for (LessonStudentBean bean : adapter.getList()) {
                    if (!"SIGNED".equals(bean.getState()) && !"LATE".equals(bean.getState())) {
                        ids.add(bean.getStdid());
                    }
                }
                // With nobody left to sign, nothing is sent and no dialog is shown.
                if (ids.isEmpty()) {
                    return;
                }
                loadingDialog.show();
                // The ids go as one comma-joined string with the last flag true, while a
                // single-row sign passes false.
                viewModel.sign(join(ids), SIGN, lessonId, true);
            }
        });
        // Child action 0 signs the student in, 1 signs the student out.
        adapter.setChildClickListener((action, bean, position) -> {
            loadingDialog.show();
            viewModel.sign(bean.getStdid(), action == 0 ? SIGN : BACK, lessonId, false);
        });
    }

    /**
     * Joins with commas and no trailing comma: [a, b, c] gives "a,b,c", and an empty list gives
     * "".
     */
    private static String join(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            sb.append(sb.length() == 0 ? "" : ",").append(id);
        }
        return sb.toString();
    }

    /**
     * 1: sign-in mode, 2: sign-out mode; the underline marks the mode, and "sign all" belongs to sign-in mode.
     */
    private void setSignModel(int model) {
        adapter.setSignModel(model);
        bindingView.tvSignIn.setTextColor(Color.parseColor(model == 1 ? "#333333" : "#999999"));
        bindingView.tvSignOut.setTextColor(Color.parseColor(model == 2 ? "#333333" : "#999999"));
        bindingView.ivSignIn.setVisibility(model == 1 ? View.VISIBLE : View.INVISIBLE);
        bindingView.ivSignOut.setVisibility(model == 2 ? View.VISIBLE : View.INVISIBLE);
        showSignInAll();
    }

    private void showSignInAll() {
        // Both conditions must hold: class state 1 from the last lessonList reply, and sign-in
        // mode in the adapter.
        bindingView.tvSignInAll.setVisibility(classStatus == 1 && adapter.getSignModel() == 1 ? View.VISIBLE : View.GONE);
    }

    private void showPartShadow(View v) {
        popupView = (CustomPartShadowPopupView) new XPopup.Builder(this)
                .atView(v)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow() {
                        bindingView.ivArrow.setImageResource(R.drawable.icon_down_up);
                    }

                    @Override
                    public void onDismiss() {
                        bindingView.ivArrow.setImageResource(R.drawable.icon_down);
                    }
                })
                .asCustom(new CustomPartShadowPopupView(this, lessonTotal));
        popupView.setLessonCurrentPos(lessonNum);
        popupView.setListener(pos -> {
            // pos is 0-based, so pos 4 loads lesson 5; the title changes before the reply arrives.
            lessonNum = pos + 1;
            bindingView.tvLessonNo.setText("第" + lessonNum + "次课");
            loadingDialog.show();
            viewModel.lessonList(String.valueOf(lessonsBean.getClassid()), lessonNum);
            popupView.dismiss();
        });
    }

    @Override
    public void getLessonListSuccess(LessonIfoBean data) {
        // A null reply means the lesson has no record. The rows are emptied, the class state drops
        // to 0 and studentList is not called, so the dialog must be dismissed here.
        if (data == null) {
            //该课次无数据
            loadingDialog.dismiss();
            classStatus = 0;
            showSignInAll();
            adapter.setList(new ArrayList<>());
            return;
        }
        lessonId = data.getId();
        lessonTotal = data.getClasstotallesson();
        if (popupView != null) {
            // Keeps an already built popup's range in step with the new total.
            popupView.setLessonTotal(lessonTotal);
        }
        classStatus = data.getStatus();
        adapter.setClassStatus(classStatus);
        showSignInAll();
        // The dialog stays up; getInfoSuccess or getInfoFailure dismisses it.
        viewModel.studentList(String.valueOf(lessonsBean.getClassid()), lessonNum);
    }

    @Override
    public void getLessonFailure(int code, String msg) {
        loadingDialog.dismiss();
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void getInfoSuccess(List<LessonStudentBean> data) {
        loadingDialog.dismiss();
        adapter.setList(data);
    }

    @Override
    public void getInfoFailure(int code, String msg) {
        loadingDialog.dismiss();
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void signInSuccess(JSONObject data) {
        // The dialog shown for the sign request stays up through this reload, and the student-list
        // callbacks dismiss it.
        viewModel.studentList(String.valueOf(lessonsBean.getClassid()), lessonNum);
    }

    @Override
    public void signInFaiulre(int code, String msg, boolean isAllAtt) {
        loadingDialog.dismiss();
        ToastUtil.showCenterToast(msg);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left showing over a finished
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public static void loadActivity(Bundle bundle) {
        ARouter.getInstance().build("/home/SignInActivity")
                .withBundle("bundle", bundle)
                .navigation();
    }
}
