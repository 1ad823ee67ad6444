package com.renvirix.teacher.http.socket;

import okhttp3.Response;
import okio.ByteString;

/**
 * Status callbacks of WsManager, all delivered on the main thread. Override what is needed.
 */
public abstract class BaseWsStatusListener {

    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
