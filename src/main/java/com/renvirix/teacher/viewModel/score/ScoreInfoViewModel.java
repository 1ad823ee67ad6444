/*
 * Loads one student's score details, saves edited scores and uploads annotation pictures,
 * reporting each result through its own navigator set by the matching setter. HTTP calls are
 * subscribed on an IO thread and observed on the main thread, while picture uploads go through
 * UploadHeadHttp callbacks. The three navigators are independent, and each must be set before its
 * request completes because the callbacks call them without a null check.
 */
package com.renvirix.teacher.viewModel.score;

import android.arch.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.entity.LocalUrlMedia;
import com.renvirix.teacher.entity.ScoreInfoBean;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;
import com.renvirix.teacher.http.okUpload.InterfaceHttpCallBack;
import com.renvirix.teacher.http.okUpload.UploadHeadHttp;
import com.renvirix.teacher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreInfoViewModel extends ViewModel {
    private RecodingNavigator.UploadPicNavigator uploadPicNavigator;
    private RecodingNavigator.ScoreInfoNavigator infoNavigator;
    private RecodingNavigator.SaveInfoNavigator saveInfoNavigator;

    public void setSaveInfoNavigator(RecodingNavigator.SaveInfoNavigator saveInfoNavigator) {
        this.saveInfoNavigator = saveInfoNavigator;
    }

    public void setUploadPicNavigator(RecodingNavigator.UploadPicNavigator uploadPicNavigator) {
        this.uploadPicNavigator = uploadPicNavigator;
    }

    public void setInfoNavigator(RecodingNavigator.ScoreInfoNavigator infoNavigator) {
        this.infoNavigator = infoNavigator;
    }

    /**
     * getScoreInfo receives parttype before lessonNumber, and the reply goes only to
     * infoNavigator.
     */
    public void getInfo(int classId, int lessonNumber, String parttype, String stdId) {
        HttpClient.Builder.getService().getScoreInfo(classId, parttype, lessonNumber, stdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<ScoreInfoBean>() {
                    @Override
                    public void success(ScoreInfoBean data, int code) {
                        infoNavigator.getInfoSuc(data);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        infoNavigator.getInfoFai(code, msg);

                    }
                });
    }


    /**
     * 是否是更新操作--1是更新
     *
     * @param classId
     * @param lessonNumber
     * @param parttype
     * @param scoreList
     * @param shortComment
     * @param attachUrlList
     * @param remark
     */
    public void saveInfo(int classId, int lessonNumber, String parttype, String stdId, List<String> scoreList, List<String> shortComment, List<String> attachUrlList, String remark, String isUpdate) {

        // Each list is copied, in order, into a String array of the same size before it goes into
        // the request body. A null list throws a NullPointerException here, before any request is
        // sent.
        String[] scores = new String[scoreList.size()];
        scoreList.toArray(scores);
        String[] comments = new String[shortComment.size()];
        shortComment.toArray(comments);
        String[] urlList = new String[attachUrlList.size()];
        attachUrlList.toArray(urlList);
        // The body key is partType with a capital T, and isUpdate is sent as the given string
        // without conversion.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("classId", classId);
        jsonObject.put("lessonNumber", lessonNumber);
        jsonObject.put("partType", parttype);
        jsonObject.put("shortComment", comments);
        jsonObject.put("attachUrlList", urlList);
        jsonObject.put("remark", remark);
        jsonObject.put("stdId", stdId);
        jsonObject.put("scoreList", scores);
        jsonObject.put("isUpdate", isUpdate);

        HttpClient.Builder.getService().saveScoreInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<Object>() {
                    @Override
                    public void success(Object data, int code) {
                        saveInfoNavigator.SaveSuccess();
                    }

                    @Override
                    public void failure(int code, String msg) {
                        saveInfoNavigator.SaveFailure(code, msg);

                    }
                });
    }

    /**
     * 上传图片到服务器（作业图片批注）
     * Finished items are counted separately for each call. The result is reported once the
     * count equals newList.size(). With an empty list nothing is reported.
     *
     * @param newList
     */
    public void newUpload(ArrayList<LocalUrlMedia> newList) {
        // Pre-filling with nulls lets each result be stored at its item's index, whatever order
        // the uploads finish in, so the reported list lines up with newList. For example, with
        // three items where item 0 has picMode 1, the list holds item 0's pic id, then the URLs
        // returned for items 1 and 2.
        ArrayList<String> picUrls = new ArrayList<>(Collections.nCopies(newList.size(), null));
        // A one-element array is used because the anonymous callback can only capture effectively
        // final locals, yet it must increment the count.
        final int[] finished = {0};
        for (int i = 0; i < newList.size(); i++) {
            LocalUrlMedia media = newList.get(i);
            final int index = i;
            // Items with picMode 1 are not uploaded; their getPicId value is used directly. If
            // every item is like this, uploadSuccess is called synchronously from inside this
            // loop, on the last item.
            if (media.getPicMode() == 1) {
                picUrls.set(i, newList.get(i).getPicId());
                finished[0]++;
                if (finished[0] == newList.size()) {
                    uploadPicNavigator.uploadSuccess(picUrls);
                }
                continue;
            }
            UploadHeadHttp.uploadPictureHead(newList.get(i).getMedia().getCompressPath(), new InterfaceHttpCallBack() {
                @Override
                public void success(Object data) {
                    // The upload response is parsed as JSON, and its data field is stored as the
                    // picture URL for this item's index.
                    JSONObject object = JSONObject.parseObject(data.toString());
                    picUrls.set(index, object.getString("data"));
                    finished[0]++;
                    if (finished[0] == newList.size()) {
                        uploadPicNavigator.uploadSuccess(picUrls);
                    }
                }

                @Override
                public void error(String msg) {
                    // A failed upload is not counted, so uploadSuccess is not called for this batch.
                    ToastUtil.showCenterToast("上传图片失败");
                    // Each failed item shows its own toast and calls uploadFailure with code 0, so
                    // several failures in one batch produce several failure calls.
                    uploadPicNavigator.uploadFailure(0, msg);
                }
            });
        }
    }
}
