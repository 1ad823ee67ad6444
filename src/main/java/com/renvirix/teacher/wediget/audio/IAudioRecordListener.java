package com.renvirix.teacher.wediget.audio;

import android.net.Uri;

/**
 * Callbacks for one recording session. The set*TipView methods switch which prompt is shown, and
 * onFinish delivers the result. Note that onFinish takes the Uri first and the duration in seconds
 * second.
 */
public interface IAudioRecordListener {
    /**
     * 准备录音
     */
    void onStartRecord();

    /**
     * 初始化录音的提示框
     */
    void initTipView();

    /**
     * 音频音量的实时回调
     * @param db 音量
     */
    void onAudioDBChanged(int db);

    /**
     * 设置录音时间
     */
    void setRecordTimeTipView();

    /**
     * 录音中的样式
     */
    void setRecordingTipView();

    /**
     * 录音暂停的界面
     */
    void setPauseTipView();

    /**
     * 录音暂停后，恢复录音的界面
     */
    void setResumeTipView();

    /**
     * 录音异常，时间太短的样式
     */
    void setAudioShortTipView();

    /**
     * 取消录音的样式提示
     */
    void setCancelTipView();

    /**
     * 录音超时的提示
     * @param second 秒
     */
    void setTimeoutTipView(int second);

    /**
     * 销毁界面
     */
    void destroyTipView();

    /**录音结束
     * @param second 秒
     * @param filePath 路径
     */
    void onFinish(Uri filePath, int second);

}
