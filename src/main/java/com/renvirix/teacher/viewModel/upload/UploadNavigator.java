/*
 * Callbacks through which UploadModel reports a finished picture or audio upload: the server
 * result on success, the error text on failure.
 */
package com.renvirix.teacher.viewModel.upload;

/**
 * 上传navigator
 */

public interface UploadNavigator {

    /**
     * 图片上传
     */
    interface PictureNavigator {
        void pictureLoadSuccess(Object result);

        void pictureLoadFailure(String error);
    }


    /**
     * 音频上传
     */
    interface VoiceNavigator {

        void voiceLoadSuccess(Object result);

        void voiceLoadFailure(String error);
    }

}
