/*
 * Sends chat messages to the chat service and uploads chat pictures and voice files. The caller's
 * localCreateTime is passed unchanged to every callback, which lets the caller tell which local
 * message a response belongs to. Send results go to SendNavigator. Upload results are routed by
 * file type to the picture or voice navigator, so the navigator for that type must be set before
 * such an upload completes. The class also splits the QQFace list into pages.
 */
package com.renvirix.teacher.viewModel.message;

import android.arch.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.R;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;
import com.renvirix.teacher.http.okUpload.InterfaceHttpCallBack;
import com.renvirix.teacher.http.okUpload.UploadHeadHttp;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.room.MessageBean;
import com.renvirix.teacher.utils.QDQQFaceManager;
import com.renvirix.teacher.viewModel.upload.ChatRoomUploadNavigator;
import com.qmuiteam.qmui.qqface.QQFace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatModel extends ViewModel {
    private ChatNavigator.SendNavigator mSendNavigator;
    private ChatRoomUploadNavigator.PictureNavigator picNavigator;
    private ChatRoomUploadNavigator.VoiceNavigator voiceNavigator;

    public void setPicNavigator(ChatRoomUploadNavigator.PictureNavigator picNavigator) {
        this.picNavigator = picNavigator;
    }

    public void setVoiceNavigator(ChatRoomUploadNavigator.VoiceNavigator voiceNavigator) {
        this.voiceNavigator = voiceNavigator;
    }

    public void setSendNavigator(ChatNavigator.SendNavigator mSendNavigator) {
        this.mSendNavigator = mSendNavigator;
    }

    /**
     * Builds the request body from the given fields. localCreateTime is not sent; it is only
     * echoed back to the callbacks.
     */
    public void send(String msgType, String content, String chatType, String userImage, String userName, String toName, String froms,
                     String tos,String localCreateTime) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msgType", msgType);
        jsonObject.put("content", content);
        jsonObject.put("chatType", chatType);
        jsonObject.put("userImage", userImage);
        jsonObject.put("userName", userName);
        jsonObject.put("toName", toName);
        jsonObject.put("tos", tos);
        jsonObject.put("froms", froms);
        // Goes through getChatService rather than getService, as every send in this class does.
        HttpClient.Builder.getChatService().send(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<JSONObject>() {
                    @Override
                    public void success(JSONObject o, int code) {
                        mSendNavigator.sendSuccess(o,localCreateTime);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        mSendNavigator.sendFailure(code, msg,localCreateTime);
                    }
                });
    }

    /**
     * Turns the bean into a JSONObject by serializing it with fastjson and parsing the string
     * back. The body therefore carries every field fastjson serializes from MessageBean.
     */
    public void send(MessageBean bean,String localCreateTime) {
        String sendBean = JSONObject.toJSONString(bean);
        JSONObject jsonObject = JSONObject.parseObject(sendBean);
        HttpClient.Builder.getChatService().send(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<JSONObject>() {
                    @Override
                    public void success(JSONObject o, int code) {
                        mSendNavigator.sendSuccess(o,localCreateTime);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        mSendNavigator.sendFailure(code, msg,localCreateTime);
                    }
                });
    }

    public void uploadFile(File file,String fileType,String localCreateTime) {
        // This code does no thread switch of its own, so onSuccess and onFailure run on whichever
        // thread UploadHeadHttp calls back on.
        UploadHeadHttp.uploadChatHead(file, new InterfaceHttpCallBack() {
            @Override
            public void success(Object o) {
                LogUtils.i("上传成功："+o.toString());
                onSuccess(fileType, o,localCreateTime);
            }

            @Override
            public void error(String e) {
                onFailure(fileType, e,localCreateTime);
            }

        });
    }

    public void uploadFile(String path,String fileType,String localCreateTime){
        // Works like the File overload, but gives UploadHeadHttp a path instead of a File.
        UploadHeadHttp.uploadChatHead(path, new InterfaceHttpCallBack() {
            @Override
            public void success(Object o) {
                LogUtils.i("上传成功："+o.toString());
                onSuccess(fileType,o,localCreateTime);
            }

            @Override
            public void error(String e) {
                onFailure(fileType,e,localCreateTime);
            }
        });
    }

    private void onSuccess(String fileType, Object o,String localCreateTime) {
        // Routes only "picture" and "mp3". A result for any other fileType is dropped, and a null
        // fileType throws NullPointerException in the String switch.
        switch (fileType) {
            case "picture":
                picNavigator.pictureLoadSuccess(o,localCreateTime);
                break;
            case "mp3":
                voiceNavigator.voiceLoadSuccess(o,localCreateTime);
                break;
        }
    }

    private void onFailure(String fileType, String e,String localCreateTime) {
        // Uses the same routing as onSuccess but for errors, so failures of other types are
        // dropped as well.
        switch (fileType) {
            case "picture":
                picNavigator.pictureLoadFailure(e,localCreateTime);
                break;
            case "mp3":
                voiceNavigator.voiceLoadFailure(e,localCreateTime);
                break;
        }
    }

    /**
     * Splits the face list into five pages, each ending with a delete entry. The face list needs
     * at least 92 entries, or subList throws IndexOutOfBoundsException.
     */
    public List<List<QQFace>> getList() {
        List<List<QQFace>> list = new ArrayList<>();
        List<QQFace> list1 = new ArrayList<>();
        List<QQFace> list2 = new ArrayList<>();
        List<QQFace> list3 = new ArrayList<>();
        List<QQFace> list4 = new ArrayList<>();
        List<QQFace> list5 = new ArrayList<>();
        List<QQFace> qqFaceList = QDQQFaceManager.getInstance().getQQFaceList();
        // Pages 1 to 4 take 23 faces each, at indices 0–22, 23–45, 46–68 and 69–91. Each page then
        // holds 24 entries once its delete entry is added.
        list1.addAll(qqFaceList.subList(0, 23));
        // Each page gets its own new delete QQFace instead of sharing one instance.
        list1.add(new QQFace("删除", R.drawable.icon_face_delete));
        list2.addAll(qqFaceList.subList(23, 46));
        list2.add(new QQFace("删除", R.drawable.icon_face_delete));
        list3.addAll(qqFaceList.subList(46, 69));
        list3.add(new QQFace("删除", R.drawable.icon_face_delete));
        list4.addAll(qqFaceList.subList(69, 92));
        list4.add(new QQFace("删除", R.drawable.icon_face_delete));
        // Takes every face from index 92 to the end. With 105 faces this page holds 13 faces plus
        // the delete entry. With exactly 92 faces it holds only the delete entry.
        list5.addAll(qqFaceList.subList(92, qqFaceList.size()));
        list5.add(new QQFace("删除", R.drawable.icon_face_delete));
        list.add(list1);
        list.add(list2);
        list.add(list3);
        list.add(list4);
        list.add(list5);
        LogUtils.i(list.size() + " lists");
        return list;
    }

}
