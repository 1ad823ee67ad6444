package com.renvirix.teacher.viewModel.upload;

/**
 * 聊天室上传图片音频navigator
 */

public interface ChatRoomUploadNavigator {

    /**
     * 上传图片回调
     */
    interface PictureNavigator {
        /**
         * Both callbacks carry a url string in addition to the result or the error text.
         */
        void pictureLoadSuccess(Object o, String url);

        void pictureLoadFailure(String url, String error);
    }

    /**
     * 上传音频回调
     */
    interface VoiceNavigator {
        void voiceLoadSuccess(Object o, String url);

        void voiceLoadFailure(String url, String error);
    }
}
