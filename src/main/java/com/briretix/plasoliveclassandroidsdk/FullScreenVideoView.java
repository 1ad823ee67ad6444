package com.briretix.plasoliveclassandroidsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.agora.rtc.mediaio.AgoraSurfaceView;

/**
 * One tile's video shown large, left of the tile column, with its name and microphone state. Your
 * own camera is shown mirrored here. A click puts it back into its tile.
 */
public class FullScreenVideoView extends FrameLayout {
    VideoView videoView;
    private final BriretixVideoLiveClassManager manager;
    private final TextView tvName;
    private final ImageView ivAudio;
    private boolean isTeacher;
    private boolean isSelf;

    public FullScreenVideoView(Activity activity, BriretixVideoLiveClassManager manager) {
        super(activity);
        this.manager = manager;
        tvName = new TextView(activity);
        tvName.setTextColor(Color.WHITE);
        tvName.setBackgroundColor(0x80000000);
        tvName.setPadding(12, 4, 12, 4);
        addView(tvName, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        ivAudio = new ImageView(activity);
        int size = BriretixVideoLiveClassManager.Res.dp2px(activity, 24);
        addView(ivAudio, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        setOnClickListener(v -> resetVideo(false));
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void addSurfaceView(AgoraSurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        surfaceView.setMirror(isSelf);
        addView(surfaceView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBg(int color) {
        setBackgroundColor(VideoView.themeBg(color));
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        tvName.setText(videoView.getStuName());
        tvName.setBackgroundColor(Color.parseColor(isTeacher ? "#CCFF8A00" : isSelf ? "#CC209EE4" : "#80000000"));
        showAudio(videoView.isAudioOpen());
    }

    public void muteAudio() {
        setAudio(false);
    }

    public void openAudio() {
        setAudio(true);
    }

    /** The tile keeps the state for its return; your own microphone follows it in the engine. */
    private void setAudio(boolean open) {
        showAudio(open);
        videoView.setVedioImage(open);
        if (videoView.getId() == manager.localViewUid) {
            manager.mRtcEngine.muteLocalAudioStream(!open);
            manager.mRtcEngine.enableLocalAudio(open);
        }
    }

    private void showAudio(boolean open) {
        ivAudio.setImageResource(open ? android.R.drawable.ic_btn_speak_now : android.R.drawable.ic_lock_silent_mode);
    }

    /** Back into the tile column; hidden there when its video is off (isMute), your own camera then stopped. */
    public void resetVideo(boolean isMute) {
        if (isMute && videoView.getId() == manager.localViewUid) {
            manager.mRtcEngine.muteLocalVideoStream(true);
            manager.mRtcEngine.enableLocalVideo(false);
        }
        manager.resetScreenVideo(videoView, isMute);
    }
}
