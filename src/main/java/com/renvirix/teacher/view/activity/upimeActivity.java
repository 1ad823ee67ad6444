package com.renvirix.teacher.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.briretix.plasoliveclassandroidsdk.BriretixVideoLiveClassManager;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityUpimeBinding;

/**
 * Live class: shows the live service's page (extra "url") in the WebView, and the live-class
 * manager lays its video tiles over it and answers the page's bridge calls.
 */
@Route(path = "/live/upimeActivity")
public class upimeActivity extends BaseActivity<ActivityUpimeBinding> {
    private BriretixVideoLiveClassManager manager;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upime);
        bindingView.webView.getSettings().setJavaScriptEnabled(true);
        bindingView.webView.getSettings().setDomStorageEnabled(true);
        bindingView.webView.setWebViewClient(new WebViewClient());
        // The bridge is added before the page loads, so the page finds upimeNative_ at once.
        manager = new BriretixVideoLiveClassManager(this, new BriretixVideoLiveClassManager.WebViewInterface() {
            @Override
            public void webViewDestroy() {
                bindingView.webView.destroy();
            }

            @SuppressLint("JavascriptInterface")
            @Override
            public void webViewAddJavascriptInterface(Object object, String string) {
                bindingView.webView.addJavascriptInterface(object, string);
            }

            // The page's bridge calls arrive off the UI thread, so scripts and views go through it.
            @Override
            public void webViewEvaluateJavascript(final String javascript, final ValueCallback<String> callBack) {
                runOnUiThread(() -> bindingView.webView.evaluateJavascript(javascript, callBack));
            }

            @Override
            public void webViewAddView(final View view) {
                runOnUiThread(() -> bindingView.webView.addView(view,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
            }
        });
        bindingView.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public static void loadActivity(String url) {
        ARouter.getInstance().build("/live/upimeActivity").withString("url", url).navigation();
    }

    /**
     * Back leaves the channel (which also ends the screen) and destroys the page.
     */
    @Override
    public void onBackPressed() {
        if (manager != null) {
            manager.close();
            manager = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (manager != null) {
            manager.close();
            manager = null;
        }
        super.onDestroy();
    }
}
