// Stand-in for OkGo (not served): request builders that hand on to OkHttp and deliver AbsCallback on the main thread.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.HttpRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo sInstance;
    private OkHttpClient client = new OkHttpClient();

    public static synchronized OkGo getInstance() {
        if (sInstance == null) sInstance = new OkGo();
        return sInstance;
    }

    public static void init(Application app) {
        getInstance();
    }

    /** Every request is made with this client (per-request timeouts through client.newBuilder()). */
    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url);
    }

    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url);
    }
}
