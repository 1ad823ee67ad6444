/*
 * startConnect runs connect, which opens a socket with a Listener. Each Listener callback posts to
 * the main handler. On the main thread it updates status only if the socket is still the current
 * mWebSocket, then forwards the event to wsStatusListener. On failure it schedules
 * reconnectRunnable, and stopConnect removes that runnable and closes the socket. status,
 * mWebSocket and isManualClose are written only on the main thread, while status is also read from
 * other threads by isWsConnected and sendMessage.
 */
package com.renvirix.teacher.http.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvirix.teacher.http.utils.HttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket connection to wsUrl over HttpUtils's client (so the server setting applies), with
 * the given client's ping interval. State changes and callbacks run on the main thread. With
 * needReconnect, a failure reconnects after 5 s, until stopConnect; only the most recently built
 * manager does, so a replaced one stays down.
 */
public class WsManager {
    /**
     * This is the delay in milliseconds between a failure and the next connect attempt.
     */
    private static final long RECONNECT_DELAY = 5000;
    /**
     * Only connect moves status from DISCONNECTED to CONNECTING, and only onOpen for the current
     * socket sets CONNECTED.
     */
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static volatile WsManager sLatest;

    private final String wsUrl;
    private final boolean needReconnect;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance lets removeCallbacks cancel a pending reconnect. It rechecks
     * sLatest when it runs, because a newer manager may have been built during the delay.
     */
    private final Runnable reconnectRunnable = () -> {
        if (sLatest == this) {
            connect();
        }
    };
    private WebSocket mWebSocket;
    private BaseWsStatusListener wsStatusListener;
    /**
     * This is volatile because isWsConnected and sendMessage may read it off the main thread.
     */
    private volatile int status = DISCONNECTED;
    /**
     * stopConnect sets this and startConnect clears it; while it is set, onFailure schedules no
     * reconnect.
     */
    private boolean isManualClose;

    private WsManager(Builder builder) {
        wsUrl = builder.wsUrl;
        needReconnect = builder.needReconnect;
        // The builder starts from the shared client, so its server-rewriting interceptor and
        // timeouts apply here too.
        OkHttpClient.Builder b = HttpUtils.getInstance().getOkHttpClient().newBuilder();
        if (builder.client != null) {
            // Only the ping interval and the retry flag are taken from the given client. Its other
            // settings are ignored, and without one the shared client's settings stay.
            b.pingInterval(builder.client.pingIntervalMillis(), TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(builder.client.retryOnConnectionFailure());
        }
        client = b.build();
        // Setting this in the constructor means that just building a second manager stops the
        // first one's reconnects, even if the second is never started.
        sLatest = this;
    }

    public void setWsStatusListener(BaseWsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    public boolean isWsConnected() {
        return status == CONNECTED;
    }

    public void startConnect() {
        runOnMain(() -> {
            isManualClose = false;
            connect();
        });
    }

    public void stopConnect() {
        runOnMain(() -> {
            isManualClose = true;
            mainHandler.removeCallbacks(reconnectRunnable);
            // mWebSocket is null if no connect ever ran. close returns false when the socket is
            // already closing or closed, and cancel then drops it at once.
            if (mWebSocket != null && !mWebSocket.close(1000, "normal close")) {
                mWebSocket.cancel();
            }
            // status is reset right away rather than in onClosed, so a startConnect that follows
            // can open a new socket without waiting.
            status = DISCONNECTED;
        });
    }

    public boolean sendMessage(String msg) {
        // Nothing is queued unless status is CONNECTED. OkHttp's send also returns false once the
        // socket is closing or its outgoing queue is full.
        return mWebSocket != null && status == CONNECTED && mWebSocket.send(msg);
    }

    private void connect() {
        // Clearing any pending reconnect first keeps a manual start during the 5 s wait from being
        // followed by a second attempt.
        mainHandler.removeCallbacks(reconnectRunnable);
        if (status != DISCONNECTED) {
            return;
        }
        status = CONNECTING;
        // The connection is made asynchronously, and its outcome arrives at Listener on an OkHttp
        // thread.
        mWebSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), new Listener());
    }

    private void runOnMain(Runnable r) {
        // On the main thread the work runs inline, so startConnect called from there has set
        // CONNECTING before it returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            mainHandler.post(() -> {
                // Callbacks from a replaced socket leave status alone but are still passed to the
                // listener.
                if (webSocket == mWebSocket) {
                    status = CONNECTED;
                }
                if (wsStatusListener != null) wsStatusListener.onOpen(response);
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            mainHandler.post(() -> {
                if (wsStatusListener != null) wsStatusListener.onMessage(text);
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            mainHandler.post(() -> {
                if (wsStatusListener != null) wsStatusListener.onMessage(bytes);
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answering the peer's close with 1000 lets the handshake complete so that onClosed
            // follows.
            webSocket.close(1000, null);
            mainHandler.post(() -> {
                if (wsStatusListener != null) wsStatusListener.onClosing(code, reason);
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            mainHandler.post(() -> {
                if (webSocket == mWebSocket) {
                    status = DISCONNECTED;
                }
                if (wsStatusListener != null) wsStatusListener.onClosed(code, reason);
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            mainHandler.post(() -> {
                if (webSocket == mWebSocket) {
                    status = DISCONNECTED;
                    // A reconnect needs all three conditions: reconnecting enabled, no stopConnect
                    // since the last startConnect, and this still being the latest manager.
                    if (needReconnect && !isManualClose && sLatest == WsManager.this) {
                        mainHandler.postDelayed(reconnectRunnable, RECONNECT_DELAY);
                    }
                }
                if (wsStatusListener != null) wsStatusListener.onFailure(t, response);
            });
        }
    }

    public static final class Builder {
        private OkHttpClient client;
        /**
         * Reconnecting is on unless the caller turns it off.
         */
        private boolean needReconnect = true;
        private String wsUrl;

        /**
         * The context is accepted but not stored or used.
         */
        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
