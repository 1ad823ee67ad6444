/*
 * Application subclass that records itself as a process-wide instance, then sets up the app's
 * libraries when the process starts: leak detection, vendor push channels, Umeng push and sharing,
 * swipe-back, networking, routing, crash reporting, emoji parsing, a default font scale and the
 * audio converter. In the leak analyzer's own process, onCreate stops right after storing the
 * instance, so that process gets none of these libraries. attachBaseContext installs MultiDex
 * before onCreate runs, so classes from secondary dex files are available during setup.
 */
package com.renvirix.teacher.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.http.utils.HttpUtils;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.utils.QDQQFaceManager;
import com.renvirix.teacher.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * 项目应用Application
 */

public class SysApp extends MultiDexApplication {
    /**
     * Set in onCreate; stays null until the framework creates the application.
     */
    private static SysApp sSysApp;

    /**
     * Returns null if called before onCreate has run.
     */
    public static SysApp getInstance() {
        return sSysApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the analyzer check, so getInstance returns this instance in every process.
        sSysApp = this;

        // The analyzer process returns here and initialises no other library.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);

        // 小米推送
        MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

        // 华为推送
        HuaWeiRegister.register(this);

        // OPPO推送
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");

        // 魅族推送
        MeizuRegister.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");

        // 友盟推送
        initUmeng();

        QMUISwipeBackActivityManager.init(this);

        //okGo初始化
        OkGo.init(this);

        //ARouter初始化
        intARouter();

        //bugly
        initBugly();

        //初始化http工具类
        HttpUtils.getInstance().init(this, false);

        // The returned compiler is not kept; only the call's side effect is used.
        QMUIQQFaceCompiler.getInstance(QDQQFaceManager.getInstance());

        //保持字体大小不变
        initTextSize();

        AndroidAudioConverter.load(this, new ILoadCallback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onFailure(Exception error) {
                // getMessage can be null, so the logged text may be null.
                LogUtils.e(error.getMessage());
            }
        });
    }

    private void initBugly() {
        //配置异常信息发送时间间隔
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(this);
        // 1000 * 20 gives 20000 ms, so crash reports are sent after a 20-second delay.
        userStrategy.setAppReportDelay(1000 * 20);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, userStrategy);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must happen here, before onCreate, so that classes in secondary dex files can be
        // loaded during startup.
        MultiDex.install(this);
    }

    private void intARouter() {
        ARouter.init(this);
    }

    private void initUmeng() {
        //初始化组件化基础库, 统计SDK/推送SDK/分享SDK都必须调用此初始化接口
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                , "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(this);

        //微信  在微信开放平台注册应用的AppID与AppSecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        //调用测试模式
        Config.setMiniTest();

        //注册推送服务，每次调用register都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.i("注册成功：" + s);
                // Saves the push device token under the "device_token" key. Because register calls
                // back on every run, the latest token overwrites the previous one.
                SPUtils.putString("device_token", s);
            }

            @Override
            public void onFailure(String s, String s1) {
                // The two failure strings are logged as they are, and no retry is attempted.
                LogUtils.i("注册失败->s: " + s + " ,s1: " + s1);
            }
        });
    }

    private void initTextSize() {
        Resources resources = getResources();//获得res资源对象
        Configuration config = new Configuration();//获得设置对象
        // setToDefaults resets fontScale to 1, among other fields, so the user's system font size
        // setting no longer scales the app's text.
        config.setToDefaults();
        // This applies only to this Resources object, so later system configuration changes may
        // need it to be applied again.
        resources.updateConfiguration(config, resources.getDisplayMetrics());//进行设置
    }
}
