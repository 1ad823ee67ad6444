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
         * Both callbacks carry the message's localCreateTime in addition to the result or the error text.
         */
        void pictureLoadSuccess(Object o, String localCreateTime);

        void pictureLoadFailure(String error, String localCreateTime);
    }

    /**
     * 上传音频回调
     */
    interface VoiceNavigator {
        void voiceLoadSuccess(Object o, String localCreateTime);

        void voiceLoadFailure(String error, String localCreateTime);
    }
}
