package com.renvirix.teacher.http.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the app's one OkHttpClient, used by Retrofit (BuildFactory), OkGo and the WebSocket.
 * When the system property teacher.server (host:port) is set, every request goes to that server
 * over http, keeping its path and query; the property is read per request.
 */
public class HttpUtils {
    public static final String SERVER_PROPERTY = "teacher.server";
    private static volatile HttpUtils sInstance;
    private volatile boolean debug;
    private OkHttpClient okHttpClient;

    public static HttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (HttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new HttpUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * May run again (a new application instance): the client stays, OkGo is pointed at it again.
     */
    public void init(Context context, boolean debug) {
        this.debug = debug;
        OkGo.getInstance().setOkHttpClient(getOkHttpClient());
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new ServerInterceptor())
                    .build();
        }
        return okHttpClient;
    }

    private class ServerInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            if (server != null && !server.trim().isEmpty()) {
                HttpUrl target = HttpUrl.get("http://" + server.trim() + "/");
                HttpUrl url = request.url().newBuilder()
                        .scheme("http").host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            if (debug) {
                LogUtils.i(request.method() + " " + request.url());
            }
            return chain.proceed(request);
        }
    }
}
