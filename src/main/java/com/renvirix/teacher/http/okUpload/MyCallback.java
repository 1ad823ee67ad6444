/*
 * Adapts an OkGo string callback so that subclasses get an error message taken from the response
 * body. convertSuccess reads the body into a string, keeps it in mBody and closes the response.
 * onError then parses that kept body as JSON and passes its message field, or a fixed fallback, to
 * MyOnError.
 */
package com.renvirix.teacher.http.okUpload;

import com.renvirix.teacher.http.utils.LogUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class MyCallback extends AbsCallback<String> {

    private String mBody ;

    @Override
    public String convertSuccess(Response response) throws Exception {
        mBody = StringConvert.create().convertSuccess(response);
        response.close();
        return mBody;
    }

    @Override
    public abstract void onSuccess(String s, Call call, Response response);

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        try {
            LogUtils.e("response code:"+response.code());
            JSONObject jsonObject = new JSONObject(mBody);
            LogUtils.i(mBody);
            if(jsonObject!=null&&jsonObject.has("message")){
                MyOnError(call, response, e,jsonObject.getString("message"));
            }else {
                MyOnError(call, response, e,"错误");
            }
        } catch (Exception e2) {
            LogUtils.e("response code:"+e2.getMessage());
            // If reading the status or parsing the body throws, the original exception's message
            // is preferred over the parse error's whenever it is non-null.
            MyOnError(call, response, e,e != null && e.getMessage() != null ? e.getMessage() : e2.getMessage());
        }

    }

    public abstract void MyOnError(Call call, Response response, Exception e,String errorMsg);
}
