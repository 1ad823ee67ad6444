/*
 * Requests one teacher's unacknowledged system messages with OkGo and parses the JSON reply into
 * SystemMsgModel with Gson. The caller's InterfaceHttpCallBack then gets one outcome: success with
 * the parsed model, or error with a message.
 */
package com.renvirix.teacher.view.message;

import com.renvirix.teacher.http.okUpload.InterfaceHttpCallBack;
import com.renvirix.teacher.http.okUpload.MyCallback;
import com.renvirix.teacher.http.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fetches the teacher's unacknowledged system messages; success is code SuccessCode.
 */
public class SystemMessageHttp {
    /*接口返回成功*/
    public static final String SuccessCode = "10000";

    public static void systemMsg(String teacherId, final String lastmsgid, final InterfaceHttpCallBack interfaceHttpCallBack) {
        // The teacher id goes in as tos and the last acknowledged message id as lastAckMsgId, both
        // appended as given, so an empty lastmsgid sends an empty parameter.
        String url = "http://203.0.113.10:7070/msg-dev/msg/listSystemUnAckMsg?tos=" + teacherId + "&lastAckMsgId=" + lastmsgid;
        // The request is tagged with its own URL, and the connect, read and write timeouts are
        // each 5000 ms.
        OkGo.get(url)
                .tag(url)
                .connTimeOut(5000L)//设置超时时间
                .readTimeOut(5000L)
                .writeTimeOut(5000L)
                .execute(new MyCallback() {
                    @Override
                    public void MyOnError(Call call, Response response, Exception e, String Error) {
                        if (interfaceHttpCallBack != null) {
                            interfaceHttpCallBack.error(Error);//接口错误
                        }
                    }

                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        LogUtils.e("SystemMessageHttp.onSuccess：" + json);
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<SystemMsgModel>() {
                            }.getType();
                            SystemMsgModel systemMsgModel = gson.fromJson(json, type);
                            // Success needs a parsed model whose code equals SuccessCode and a
                            // non-null callback. The return then skips the error call below.
                            if (systemMsgModel != null && systemMsgModel.code != null && systemMsgModel.code.equals(SuccessCode)
                                    && interfaceHttpCallBack != null) {
                                interfaceHttpCallBack.success(systemMsgModel);//返回成功
                                return;
                            }
                        } catch (Exception e) {
                            LogUtils.e("SystemMessageHttp error:" + e.getMessage());
                        }

                        // Reached on a null body, a different code or a Gson exception, which is
                        // logged. Here the error text is empty, unlike MyOnError, which passes on
                        // the message MyCallback gives it.
                        if (interfaceHttpCallBack != null) {
                            interfaceHttpCallBack.error("");//错误
                        }
                    }
                });
    }


}
