// Stand-in for OkGo's GET/POST request builders (OkGo is not served): builds an OkHttp request and runs it.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {
    private final String method, url;
    private Object tag;
    private long connTimeOut, readTimeOut, writeTimeOut;
    private boolean multipart;
    private final Map<String, File> files = new LinkedHashMap<>();

    public HttpRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public HttpRequest tag(Object tag) { this.tag = tag; return this; }
    public HttpRequest connTimeOut(long ms) { connTimeOut = ms; return this; }
    public HttpRequest readTimeOut(long ms) { readTimeOut = ms; return this; }
    public HttpRequest writeTimeOut(long ms) { writeTimeOut = ms; return this; }
    public HttpRequest params(String key, File file) { files.put(key, file); return this; }
    public HttpRequest isMultipart(boolean isMultipart) { multipart = isMultipart; return this; }

    private RequestBody body() {
        if (!multipart && files.isEmpty()) return new FormBody.Builder().build();
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, File> e : files.entrySet()) {
            String type = URLConnection.guessContentTypeFromName(e.getValue().getName());
            MediaType mt = MediaType.parse(type != null ? type : "application/octet-stream");
            b.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(mt, e.getValue()));
        }
        return b.build();
    }

    /** Runs the request; convertSuccess on OkHttp's worker thread, onSuccess/onError on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient.Builder cb = OkGo.getInstance().getOkHttpClient().newBuilder();
        if (connTimeOut > 0) cb.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        if (readTimeOut > 0) cb.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        if (writeTimeOut > 0) cb.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        // Only the URL, tag, method and file parts reach the request in this stub: no headers,
        // string params or cache mode are sent, all of which OkGo's builders support.
        Request.Builder rb = new Request.Builder().url(url).tag(tag);
        if ("POST".equals(method)) rb.post(body()); else rb.get();
        cb.build().newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    final T result = callback.convertSuccess(response);
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onSuccess(result, call, response));
                    } else {
                        main.post(() -> callback.onError(call, response, new IOException("HTTP " + response.code())));
                    }
                } catch (final Exception e) {
                    main.post(() -> callback.onError(call, response, e));
                }
            }
        });
    }
}
