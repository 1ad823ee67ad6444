/*
 * Splash screen that either logs in with a stored phone and password or opens the login screen
 * after a short countdown. When both values are stored and isExist is false, onCreate starts the
 * login and sets autoLogin. onResume starts a Timer whose task runs on a background thread; when
 * the count reaches zero it posts the login screen to the main thread, unless autoLogin is set.
 * Both login callbacks cancel the timer. Success saves the teacher's data and opens HomeActivity,
 * and failure opens the login screen.
 */
package com.renvirix.teacher.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.utils.ActivityManagerUtils;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.StatusBarUtil;
import com.renvirix.teacher.viewModel.login.LoginModel;
import com.renvirix.teacher.viewModel.login.LoginNavigator;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 */
public class FlashActivity extends FragmentActivity implements LoginNavigator.Login {
    /**
     * Countdown for the splash. The task runs at once and then every 1000 ms, so time goes 3→2→1→0
     * and the login page opens about 2 s after onResume unless an auto-login is in progress.
     */
    private Timer timer = new Timer();
    /**
     * Counts down only on the timer's thread, once per tick.
     */
    private int time = 3;
    /**
     * It is written on the main thread in onCreate and read on the timer thread, and volatile
     * makes the write visible there.
     */
    private volatile boolean autoLogin;
    private LoginModel mLoginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        PushAgent.getInstance(this).onAppStart();
        ActivityManagerUtils.getInstance().pushActivity(this);
        mLoginModel = ViewModelProviders.of(this).get(LoginModel.class);
        mLoginModel.setLogin(this);
        String phone = SPUtils.getString("phone", "");
        String psd = SPUtils.getString("password", "");
        if (!BaseTools.stringIsEmpty(phone) && !BaseTools.stringIsEmpty(psd) && !SPUtils.getBoolean("isExist", false)) {
            autoLogin = true;
            mLoginModel.login(phone, psd);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        skip();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the task from running after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void skip() {
        try {
            // Scheduling on a Timer that was already cancelled throws IllegalStateException, for
            // example when onResume runs again after the countdown or a login result cancelled it.
            // The catch below swallows this.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    time--;
                    LogUtils.i("run:  " + time);
                    if (time == 0) {
                        timer.cancel();
                        // While an auto-login is running, the countdown opens nothing and waits
                        // for loginSuccess or loginFailure to navigate.
                        if (autoLogin) {
                            return;
                        }
                        // The task runs on the Timer's thread, so the screen change is posted to
                        // the main looper.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            LogUtils.i("run:  " + time);
                            LoginActivity.loadActivity();
                        });
                    }
                }
            }, 0, 1000);
        } catch (Exception e) {
        }
    }

    @Override
    public void loginSuccess(MainData mainData) {
        timer.cancel();
        // Other screens read these stored values; EditRemarkActivity, for example, reads
        // teacherId.
        SPUtils.putString("teacherId", mainData.getId());
        SPUtils.putString("classId", mainData.getClassIds());
        Gson gson = new Gson();
        String mainDataJson = gson.toJson(mainData);
        // The whole MainData is also stored as Gson JSON under "mainData".
        SPUtils.putString("mainData", mainDataJson);
        Bundle bundle = new Bundle();
        // MainData goes to HomeActivity as a Serializable inside a Bundle stored under "bundle".
        bundle.putSerializable("data", mainData);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void loginFailure(int code, String msg) {
        timer.cancel();
        LoginActivity.loadActivity();
    }
}
