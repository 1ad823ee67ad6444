/*
 * Uploads one file and reports the outcome to a picture or voice callback chosen by a type string.
 * newUpload hands the first file of the list to UploadHeadHttp.uploadHead. When its
 * InterfaceHttpCallBack fires, onSuccess or onFailure switches on the type and calls the matching
 * navigator, which must already be set through its setter. Types other than "picture" and "mp3"
 * are dropped without any callback.
 */
package com.renvirix.teacher.viewModel.upload;

import android.arch.lifecycle.ViewModel;

import com.renvirix.teacher.entity.FileBean;
import com.renvirix.teacher.http.okUpload.InterfaceHttpCallBack;
import com.renvirix.teacher.http.okUpload.UploadHeadHttp;

import java.util.ArrayList;

/**
 * 上传ViewModel
 */

public class UploadModel extends ViewModel {

    private UploadNavigator.PictureNavigator picNavigator;
    private UploadNavigator.VoiceNavigator voiceNavigator;

    public void setPicNavigator(UploadNavigator.PictureNavigator picNavigator) {
        this.picNavigator = picNavigator;
    }

    public void setVoiceNavigator(UploadNavigator.VoiceNavigator voiceNavigator) {
        this.voiceNavigator = voiceNavigator;
    }

    /**
     * 调用新接口上传
     */
    public void newUpload(final ArrayList<FileBean> newList, String fileType) {
        final String type = fileType;
        // Only index 0 is sent, so further entries are ignored, and an empty list throws
        // IndexOutOfBoundsException before any request starts.
        UploadHeadHttp.uploadHead(newList.get(0).getFile(), new InterfaceHttpCallBack() {

            @Override
            public void success(Object o) {
                onSuccess(type, o);
            }

            @Override
            public void error(String e) {
                onFailure(type, e);
            }
        });
    }

    /**
     * 加载成功时处理
     */
    private void onSuccess(String fileType, Object o) {
        // Switching on a null type throws NullPointerException, and the navigator for the matched
        // case must be set by the time the upload answers.
        switch (fileType) {
            case "picture":
                picNavigator.pictureLoadSuccess(o);
                break;

            case "mp3":
                voiceNavigator.voiceLoadSuccess(o);
                break;

            default:
                break;
        }
    }

    /**
     * 加载失败操作
     */
    private void onFailure(String fileType, String e) {
        switch (fileType) {
            case "picture":
                picNavigator.pictureLoadFailure(e);
                break;

            case "mp3":
                voiceNavigator.voiceLoadFailure(e);
                break;

            default:
                break;
        }
    }
}
