/*
 * Runs the login screen: it restores the saved phone and password into the input fields, checks
 * that both are filled, and passes them to LoginModel, which reports back through loginSuccess or
 * loginFailure. On success the login data is saved to SPUtils and HomeActivity is opened with the
 * data. A loading dialog, created in listener(), is shown while a request is pending and closed on
 * failure or in onStop. Shortening the phone number clears the password, and a span-styled line
 * links to the user agreement and privacy policy screens. When either field gains focus, the
 * soft-keyboard height is measured and saved.
 */
package com.renvirix.teacher.view.activity;

import android.annotation.TargetApi;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityLoginBinding;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.ActivityManagerUtils;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.StatusBarUtil;
import com.renvirix.teacher.utils.TDeviceUtils;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.viewModel.login.LoginModel;
import com.renvirix.teacher.viewModel.login.LoginNavigator;
import com.renvirix.teacher.wediget.dialog.UserAgreementDialog;
import com.renvirix.teacher.wediget.view.TipsDialog;
import com.google.gson.Gson;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zzhoujay.richtext.RichText;

/**
 * loadActivity builds this same path string, so both must stay equal for ARouter to find the
 * screen.
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements LoginNavigator.Login {
    /**
     * Null until listener() runs; showDialog and dismissDialog check for null, so neither fails if
     * called earlier.
     */
    private QMUITipDialog tipDialog;
    private LoginModel mLoginModel;
    /**
     * Starting at 0 means the first back press always falls outside the 2000 ms window and only
     * shows the toast.
     */
    private long firstPressedTime = 0l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtils.getInstance().popAllActivityExceptOne(LoginActivity.class);
        setContentView(R.layout.activity_login);
        // setLogin(this) lets the model call loginSuccess and loginFailure on this activity.
        mLoginModel = ViewModelProviders.of(this).get(LoginModel.class);
        mLoginModel.setLogin(this);
        computePic();
        // listener() attaches the phone TextWatcher before initValue restores the fields. Filling
        // the phone from empty makes the text longer, so the watcher does not clear the password,
        // and the password is set after the phone anyway.
        listener();
        initValue();
        showUserDialog();

    }

    private void showUserDialog() {
        // The default is true, so the agreement dialog appears unless a stored false value exists.
        boolean isRefuseAgreement = SPUtils.getBoolean("isRefuseAgreement", true);
        if (isRefuseAgreement) {
            UserAgreementDialog dialog = new UserAgreementDialog(this);
            dialog.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        ActivityManagerUtils.getInstance().popAllActivityExceptOne(LoginActivity.class);
    }

    private void initValue() {
        if (!BaseTools.stringIsEmpty(SPUtils.getString("phone", ""))) {
            bindingView.etPhone.setText(SPUtils.getString("phone", ""));
            bindingView.ivClearPhone.setVisibility(View.VISIBLE);
            // Moves the caret to the end of the restored number so typing continues after it.
            bindingView.etPhone.setSelection(bindingView.etPhone.getText().toString().length());
        }
        if (!BaseTools.stringIsEmpty(SPUtils.getString("password", ""))) {
            bindingView.etPassword.setText(SPUtils.getString("password", ""));
            bindingView.ivClearPsd.setVisibility(View.GONE);
        }

        // Set up so the touchable spans from generateSp react to taps on the agreement text.
        bindingView.userAgreement.setMovementMethodDefault();
        bindingView.userAgreement.setNeedForceEventToParent(true);
        SpannableString spannableString = generateSp();
        bindingView.userAgreement.setText(spannableString);

    }

    private void textListener() {

        bindingView.etPhone.addTextChangedListener(new TextWatcher() {

            // Holds the length from just before each edit; onTextChanged compares against it to
            // detect deletion.
            int beforLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    bindingView.ivClearPhone.setVisibility(View.GONE);
                } else {
                    bindingView.ivClearPhone.setVisibility(View.VISIBLE);
                }
                //手机号被删减时清空密码
                if (s.length() < beforLength) {
                    // If "13800" is edited to "1380", the length drops from 5 to 4, so the
                    // password is cleared. Pasting or typing more digits leaves the password
                    // alone.
                    bindingView.etPassword.getText().clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置沉浸式状态栏
     */
    @Override
    protected void setStatusBarColor() {
        super.setStatusBarColor();
        StatusBarUtil.setTransparent(this);
    }

    /**
     * 取消加载框
     */
    private void dismissDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 显示加载框
     */
    private void showDialog() {
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * 动态计算背景图片高度
     */
    private void computePic() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Options only receives outWidth and outHeight here, which are used to keep the header
        // image's aspect ratio.
        BitmapFactory.decodeResource(getResources(), R.drawable.bg_login_head, options);
        float height = options.outHeight;
        float width = options.outWidth;
        float pic = width / height;
        LinearLayout.LayoutParams picLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        picLp.width = DensityUtil.getDisplayWidth();
        // For a 750x400 image, pic is 1.875; on a 1080 px wide display, the view becomes 1080x576.
        picLp.height = (int) (DensityUtil.getDisplayWidth() / pic);
        bindingView.ivBgHead.setLayoutParams(picLp);
    }

    /**
     * 监听
     */
    private void listener() {
        //监听键盘
        bindingView.etPassword.setOnFocusChangeListener((v, hasFocus) ->
                bindingView.etPassword.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The 200 ms delay gives the keyboard time to open or close before the
                        // visible frame is measured.
                        getSupportSoftInputHeight();
                    }
                }, 200));
        //监听键盘
        bindingView.etPhone.setOnFocusChangeListener((v, hasFocus) ->
                bindingView.etPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSupportSoftInputHeight();
                    }
                }, 200));


        //登录
        bindingView.tvLogin.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submitLogin();
            }
        });
        //清空密码
        bindingView.ivClearPsd.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindingView.etPassword.getText().clear();
            }
        });
        //清空手机号码
        bindingView.ivClearPhone.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindingView.etPhone.getText().clear();
                //手机号为空密码也强制清空
                bindingView.etPassword.getText().clear();
            }
        });

        textListener();
        //登录过程的dialog
        tipDialog = TipsDialog.createLoadingDialog(this);
        // The dialog cannot be dismissed by the user. It closes only through dismissDialog, which
        // runs on failure or in onStop.
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * 双击退出
     */
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the recorded time exits. Otherwise this press's time is
        // recorded and the toast is shown.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            ActivityManagerUtils.getInstance().popAllActivity();
            System.exit(0);
            RichText.recycle();
        } else {
            ToastUtil.showToast("再按一次退出");
            firstPressedTime = System.currentTimeMillis();
        }
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        // The phone is checked before the password, so with both empty, only the phone prompt
        // appears.
        if (BaseTools.stringIsEmpty(bindingView.etPhone.getText().toString())) {
            ToastUtil.showToast("请输入手机号");
        } else if (BaseTools.stringIsEmpty(bindingView.etPassword.getText().toString())) {
            ToastUtil.showToast("请输入密码");
        } else {
            mLoginModel.login(bindingView.etPhone.getText().toString(), bindingView.etPassword.getText().toString());
            // The dialog stays up until loginFailure or onStop dismisses it. loginSuccess does not
            // dismiss it itself.
            showDialog();
        }
    }

    /**
     * 加载
     */
    public static void loadActivity(){
        LogUtils.i("loadActivity:  ");
        ARouter.getInstance().build("/login/LoginActivity").navigation();
        LogUtils.i("loadActivity:  ");
    }

    /**
     * 登录成功返回
     */
    @Override
    public void loginSuccess(MainData data) {
        // Saves the entered credentials and the ids from MainData; initValue reads "phone" and
        // "password" back on the next launch.
        SPUtils.putString("phone", bindingView.etPhone.getText().toString());
        SPUtils.putString("teacherId", data.getId());
        SPUtils.putString("classId", data.getClassIds());
        SPUtils.putString("password", bindingView.etPassword.getText().toString());
        Gson gson = new Gson();
        String mainData = gson.toJson(data);
        // The whole MainData is also kept as JSON under "mainData", so it can be rebuilt without a
        // new login.
        SPUtils.putString("mainData", mainData);
        SPUtils.putBoolean("isExist", false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        // Posts event code 16 with an empty payload to RxBus subscribers before HomeActivity
        // opens.
        RxBus.getDefault().post(16, "");
        HomeActivity.loadActivity(bundle);
    }

    /**
     * 登录失败返回
     */
    @Override
    public void loginFailure(int code, String msg) {
        // Clears only the password, so the phone stays for a retry. msg is shown as received from
        // the model.
        bindingView.etPassword.getText().clear();
        dismissDialog();
        ToastUtil.showToast(msg);
    }

    /**
     * 停止时关闭加载框
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog once this screen is covered, for example after HomeActivity
        // opens on success.
        dismissDialog();
    }


    /**
     * 获取软键盘高度
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        // r.bottom is the lowest visible pixel. With the keyboard open, it sits above the root
        // view's bottom edge.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        //计算软键盘高度
        int softInputHeight = screenHeight - r.bottom;
        // When the navigation bar is showing, its height is part of the gap and is subtracted. For
        // example, a root of 2340, r.bottom 1500 and a bar of 130 give 710.
        boolean isHideStatus = TDeviceUtils.isHideNavigationBar(this);
        if (isHideStatus != true) {
            if (QMUIDeviceHelper.isMIUI()) {
                softInputHeight = softInputHeight - TDeviceUtils.getNavigationBarHeight(this);
            } else {
                softInputHeight = softInputHeight - TDeviceUtils.getNavigationBarHeight(this);
            }
        }
        if (softInputHeight < 0) {
            LogUtils.w("EmotionKeyboard--Warning: value of softInputHeight is below zero!");
        }
        // Only positive heights are stored, so measuring with the keyboard closed does not
        // overwrite a saved height with 0.
        if (softInputHeight > 0) {
            //存一份到本地
            SPUtils.putInt("soft_input_height", softInputHeight);
        }
        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        boolean force_fsg_nav_bar = (Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0) != 0);
        //这个方法获取可能不是真实屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;

        int NavigateBarHeight = 0;
        if (QMUIDeviceHelper.isMIUI() && force_fsg_nav_bar) {
            NavigateBarHeight = TDeviceUtils.getNavigationBarHeight(this);
        }
        usableHeight = usableHeight + NavigateBarHeight;
        //获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    private SpannableString generateSp() {
        String text1 = "《用户协议》";
        String text2 = "《隐私政策》";
        String text3 = "《用户协议》和《隐私政策》";

        int textColor1 = this.getResources().getColor(R.color.default_bg_red);


        int start = 0;
        // Each loop finds every occurrence of a title in text3. Here, 《用户协议》 covers 0..6 and
        // 《隐私政策》 covers 7..13.
        final SpannableString sp = new SpannableString(text3);
        while (text3.indexOf(text1, start) > -1) {
            int index = text3.indexOf(text1, start);
            int end = index + text1.length();
            // The same color is used for the normal and pressed states, with 0 passed for both
            // backgrounds.
            QMUITouchableSpan span1 = new QMUITouchableSpan(textColor1, textColor1, 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    //第一个Span被点击了

                    UserAgreementContentActivity.loadActivity(0);
                }
            };
            //设置该字符串上的点击事件
            sp.setSpan(span1, index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Searching again from end skips the occurrence just handled. Without this step,
            // indexOf would return the same index forever.
            start = end;
        }

        // The search is reset so the second title is looked up from the start of text3.
        start = 0;
        while (text3.indexOf(text2, start) > -1) {
            int index = text3.indexOf(text2, start);
            int end = index + text2.length();
            QMUITouchableSpan span2 = new QMUITouchableSpan(textColor1, textColor1, 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    //第二个Span被点击了
                    UserAgreementContentActivity.loadActivity(1);
                }
            };
            // A tap on this span opens UserAgreementContentActivity with 1, while the first title
            // opens it with 0.
            sp.setSpan(span2, index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            start = end;
        }
        return sp;
    }


}
