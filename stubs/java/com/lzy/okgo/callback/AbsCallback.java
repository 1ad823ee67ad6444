// Stand-in for OkGo's AbsCallback (OkGo is not served): the converting callback a request delivers to.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {
    /** Called on the worker thread with the raw response, before onSuccess/onError. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no response came (network failure). */
    public void onError(Call call, Response response, Exception e) {
    }
}
