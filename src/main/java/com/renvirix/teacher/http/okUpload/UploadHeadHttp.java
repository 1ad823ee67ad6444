/*
 * Sends picture files as multipart POSTs through OkGo to two upload endpoints and reports the
 * outcome to an InterfaceHttpCallBack. Each request uses its URL as its tag and has 60-second
 * connect, read and write timeouts. MyCallback supplies the reply body and the error message. A
 * reply counts as success only when its code field equals "10000"; any other code, a parse failure
 * or a transport error goes to error. The String overloads first compress the picture on an io
 * thread, then start the upload from the main thread.
 */
package com.renvirix.teacher.http.okUpload;


import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.utils.ImageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Response;

public class UploadHeadHttp {

    /**
     * 头像上传
     * @param file
     * @param interfaceHttpCallBack
     */
    public static void uploadHead(File file, InterfaceHttpCallBack interfaceHttpCallBack){
        String url = "https://upload.example/service//upload";
        // The request is tagged with its own URL, so OkGo's cancel by tag stops every pending
        // upload to this endpoint at once; 60*1000 is in milliseconds, giving 60 seconds per
        // timeout; the File param with isMultipart(true) sends the picture as a form part named
        // "file".
        OkGo.post(url)
                .tag(url)
                .connTimeOut(60*1000)
                .readTimeOut(60*1000)
                .writeTimeOut(60*1000)
                .params("file",file)
                .isMultipart(true)
                .execute(new MyCallback() {
                    // Receives the body string that MyCallback's convertSuccess produced; the same
                    // parse and check repeat in each upload below.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.i("UploadHeadHttp.onSuccess："+s);
                        try {
                            Gson gson = new Gson();
                            // A body that is not valid JSON, or that does not fit the model's
                            // field types, makes fromJson throw; the catch logs it and control
                            // falls through to error("").
                            UploadFileModel model = gson.fromJson(s,new TypeToken<UploadFileModel>(){}.getType());
                            // Only a parsed model whose code is exactly "10000" succeeds; a code
                            // of "10001", a missing code or a null body (fromJson then returns
                            // null) all skip to the error call.
                            if(model != null && model.code!=null && model.code.equals("10000")) {
                                if (null != interfaceHttpCallBack) {
                                    interfaceHttpCallBack.success(model);
                                    // Without this return, the success path would also fall
                                    // through to the error call below.
                                    return;
                                }
                            }
                        }catch (Exception e){
                            LogUtils.e(e.getMessage());
                        }
                        // Reached on a non-success code or a parse failure; the empty message
                        // carries nothing from the server.
                        if (null != interfaceHttpCallBack)
                            interfaceHttpCallBack.error("");
                    }

                    @Override
                    public void MyOnError(Call call, Response response, Exception e,String errorMsg) {
                        // errorMsg is the body's message field or the fallback chosen in
                        // MyCallback.onError.
                        LogUtils.e("UploadHeadHttp.onError："+errorMsg);
                        if (null != interfaceHttpCallBack)
                            interfaceHttpCallBack.error(errorMsg);
                    }
                });
    }

    /**
     * 聊天图片上传
     * @param file
     * @param interfaceHttpCallBack
     */
    public static void uploadChatHead(File file, InterfaceHttpCallBack interfaceHttpCallBack){
        // Same request and reply handling as uploadHead, aimed at the chat endpoint; only the
        // error path differs.
        String url = "http://203.0.113.10:7070/msg-dev//upload";
        OkGo.post(url)
                .tag(url)
                .connTimeOut(60*1000)
                .readTimeOut(60*1000)
                .writeTimeOut(60*1000)
                .params("file",file)
                .isMultipart(true)
                .execute(new MyCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.i("UploadHeadHttp.onSuccess："+s);
                        try {
                            Gson gson = new Gson();
                            UploadFileModel model = gson.fromJson(s,new TypeToken<UploadFileModel>(){}.getType());
                            if(model != null && model.code!=null && model.code.equals("10000")) {
                                if (null != interfaceHttpCallBack) {
                                    interfaceHttpCallBack.success(model);
                                    return;
                                }
                            }
                        }catch (Exception e){
                            LogUtils.e(e.getMessage());
                        }

                        if (null != interfaceHttpCallBack)
                            interfaceHttpCallBack.error("");
                    }

                    @Override
                    public void MyOnError(Call call, Response response, Exception e,String errorMsg) {
                        LogUtils.e("UploadHeadHttp.onError："+errorMsg);
                        LogUtils.e("UploadHeadHttp.Exception："+e.getMessage());
                        // The exception message is appended directly after errorMsg, e.g. "failed"
                        // and "timeout" give "failedtimeout", and a null exception message adds
                        // the text "null".
                        if (null != interfaceHttpCallBack)
                            interfaceHttpCallBack.error(errorMsg+e.getMessage());
                    }
                });
    }

    /** Reads and compresses the picture at fileUrl to maxKb when subscribed, so on the subscribing scheduler. */
    private static Observable<String> compressed(final String fileUrl, final int maxKb) {
        // fromCallable runs nothing until subscription, so the file read and the compression
        // happen on whatever scheduler subscribeOn picks, and a thrown exception becomes an error
        // signal.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return ImageUtils.qualityCompress1(ImageUtils.getLocalBitmap(fileUrl), maxKb, fileUrl);
            }
        });
    }

    /**
     * 聊天图片上传
     * @param fileUrl
     * @param interfaceHttpCallBack
     */
    public static void uploadChatHead(String fileUrl, final InterfaceHttpCallBack interfaceHttpCallBack){

        // 1024 is the maxKb passed to compression; the work runs on the io scheduler, and the
        // emitted result is delivered on the Android main thread, where the upload is started.
        compressed(fileUrl, 1024).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        String url = "http://203.0.113.10:7070/msg-dev//upload";
                        // The string emitted by compression is treated as a file path, so the file
                        // it names is the one uploaded, not necessarily fileUrl.
                        File file = new File(s);
                        OkGo.post(url)
                                .tag(url)
                                .connTimeOut(60*1000)
                                .readTimeOut(60*1000)
                                .writeTimeOut(60*1000)
                                .params("file",file)
                                .isMultipart(true)
                                .execute(new MyCallback() {
                                    // Inside this callback, s is the reply body, shadowing the
                                    // path s of the enclosing accept.
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtils.i("UploadHeadHttp.onSuccess："+s);
                                        try {
                                            Gson gson = new Gson();
                                            UploadFileModel model = gson.fromJson(s,new TypeToken<UploadFileModel>(){}.getType());
                                            if(model != null && model.code!=null && model.code.equals("10000")) {
                                                if (null != interfaceHttpCallBack) {
                                                    interfaceHttpCallBack.success(model);
                                                    return;
                                                }
                                            }
                                        }catch (Exception e){
                                            LogUtils.e(e.getMessage());
                                        }

                                        if (null != interfaceHttpCallBack)
                                            interfaceHttpCallBack.error("");
                                    }

                                    @Override
                                    public void MyOnError(Call call, Response response, Exception e,String errorMsg) {
                                        LogUtils.e("UploadHeadHttp.onError："+errorMsg);
                                        // As in the File overload, the exception message is
                                        // appended to errorMsg.
                                        LogUtils.e("UploadHeadHttp.Exception："+e.getMessage());
                                        if (null != interfaceHttpCallBack)
                                            interfaceHttpCallBack.error(errorMsg+e.getMessage());
                                    }
                                });
                    }
                });
    }

    /**
     * Same multipart request as uploadHead but to the score endpoint; the reply is read into a
     * fastjson JSONObject instead of UploadFileModel.
     */
    public static void uploadPictureHead(File file, InterfaceHttpCallBack interfaceHttpCallBack){
        String url = "https://upload.example/service/student/score/upload";
        OkGo.post(url)
                .tag(url)
                .connTimeOut(60*1000)
                .readTimeOut(60*1000)
                .writeTimeOut(60*1000)
                .params("file",file)
                .isMultipart(true)
                .execute(new MyCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.i("UploadHeadHttp.onSuccess："+s);
                        try {
                            Gson gson = new Gson();
                            // Gson fills the JSONObject through its Map interface, so every
                            // top-level key of the reply is kept, rather than only the model's
                            // fields.
                            JSONObject model = gson.fromJson(s,new TypeToken<JSONObject>(){}.getType());
                            // getString turns the code value into text before it is compared with
                            // "10000".
                            if(model != null && model.getString("code")!=null && model.getString("code").equals("10000")) {
                                if (null != interfaceHttpCallBack) {
                                    // Callers receive this JSONObject as the success object, not
                                    // an UploadFileModel, and must cast accordingly.
                                    interfaceHttpCallBack.success(model);
                                    return;
                                }
                            }
                        }catch (Exception e){
                            LogUtils.e(e.getMessage());
                        }
                        if (null != interfaceHttpCallBack)
                            interfaceHttpCallBack.error("");
                    }

                    @Override
                    public void MyOnError(Call call, Response response, Exception e,String errorMsg) {
                        // Only errorMsg is forwarded here, without the exception message that the
                        // chat uploads add.
                        LogUtils.e("UploadHeadHttp.onError："+errorMsg);
                        if (null != interfaceHttpCallBack)
                            interfaceHttpCallBack.error(errorMsg);
                    }
                });
    }

    /**
     * Compresses with a 1500 limit rather than 1024, then uploads the result to the score endpoint
     * with the same JSONObject reply handling as the File overload.
     */
    public static void uploadPictureHead(String fileUrl, final InterfaceHttpCallBack interfaceHttpCallBack){

        compressed(fileUrl, 1500).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        String url = "https://upload.example/service/student/score/upload";
                        // The path of the compressed result, not fileUrl, names the uploaded file.
                        File file = new File(s);
                        OkGo.post(url)
                                .tag(url)
                                .connTimeOut(60*1000)
                                .readTimeOut(60*1000)
                                .writeTimeOut(60*1000)
                                .params("file",file)
                                .isMultipart(true)
                                .execute(new MyCallback() {
                                    // s is rebound here to the reply body, hiding the compressed
                                    // path.
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtils.i("UploadHeadHttp.onSuccess："+s);
                                        try {
                                            Gson gson = new Gson();
                                            JSONObject model = gson.fromJson(s,new TypeToken<JSONObject>(){}.getType());
                                            // The same string comparison of code with "10000"
                                            // decides success.
                                            if(model != null && model.getString("code")!=null && model.getString("code").equals("10000")) {
                                                if (null != interfaceHttpCallBack) {
                                                    interfaceHttpCallBack.success(model);
                                                    return;
                                                }
                                            }
                                        }catch (Exception e){
                                            LogUtils.e(e.getMessage());
                                        }

                                        if (null != interfaceHttpCallBack)
                                            interfaceHttpCallBack.error("");
                                    }

                                    @Override
                                    public void MyOnError(Call call, Response response, Exception e,String errorMsg) {
                                        // As in the File overload, the exception message is not
                                        // added to errorMsg.
                                        LogUtils.e("UploadHeadHttp.onError："+errorMsg);
                                        if (null != interfaceHttpCallBack)
                                            interfaceHttpCallBack.error(errorMsg);
                                    }
                                });
                    }
                });
    }
}
