/*
 * Builds a tile as a FrameLayout with the video surface at child index 0 and the labels and
 * microphone icon layered above it. A click, when nothing is full screen, takes the tile out of
 * manager.viewList, remembers its index in position and hands it to manager.fullSceenVideo. While
 * the tile is full screen, its surface can be moved into FullScreenVideoView, and setImageMirror
 * puts it back with the saved surfaceParams. The microphone state lives in the icon's selected
 * flag, which isAudioOpen reads back.
 */
package com.briretix.plasoliveclassandroidsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.agora.rtc.mediaio.AgoraSurfaceView;

/**
 * One user's tile in the video column: the video surface with the name at the bottom, a role badge
 * (teacher, assistant, me) and the medal count at the top, and the microphone state. The tile's id
 * is the user's media uid. A click shows it full screen.
 */
public class VideoView extends FrameLayout {
    boolean isTeacher;
    boolean isSelf;
    boolean isAssistant;
    String loginName = "";
    AgoraSurfaceView mSurfaceView;
    /** Index in the tile column, kept while the tile is full screen. */
    int position;

    private final TextView tvName;
    private final TextView tvBadge;
    private final TextView tvMedal;
    private final ImageView ivAudio;
    private FrameLayout.LayoutParams surfaceParams;

    public VideoView(Activity activity, final BriretixVideoLiveClassManager manager) {
        super(activity);
        // The manager's margin on every side spaces neighbouring tiles apart.
        setPadding(manager.marginVideo, manager.marginVideo, manager.marginVideo, manager.marginVideo);
        tvName = label(activity, Gravity.BOTTOM | Gravity.START);
        tvBadge = label(activity, Gravity.TOP | Gravity.START);
        tvBadge.setVisibility(GONE);
        tvMedal = label(activity, Gravity.TOP | Gravity.END);
        tvMedal.setVisibility(GONE);
        ivAudio = new ImageView(activity);
        int size = BriretixVideoLiveClassManager.Res.dp2px(activity, 16);
        addView(ivAudio, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        // Starts muted, so isAudioOpen is false until the microphone is opened.
        setVedioImage(false);
        setOnClickListener(v -> {
            if (!manager.hasFullScreen) {
                // The index must be taken before remove, because afterwards indexOf would return
                // -1.
                position = manager.viewList.indexOf(this);
                manager.viewList.remove(this);
                manager.fullSceenVideo(this);
            }
        });
    }

    private TextView label(Activity activity, int gravity) {
        TextView tv = new TextView(activity);
        tv.setTextSize(10);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(6, 2, 6, 2);
        tv.setBackgroundColor(0x80000000);
        // Each label is added on top of the last, and the surface later goes in at index 0, below
        // them all.
        addView(tv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }

    /** Tile background of theme 1 (light page) or 2 (dark page). */
    static int themeBg(int color) {
        // Any value other than 1 falls through to the dark colour.
        return color == 1 ? Color.parseColor("#DCE3E8") : Color.parseColor("#2B2F3A");
    }

    public void setSurfaceView(AgoraSurfaceView surfaceView, RelativeLayout.LayoutParams params) {
        mSurfaceView = surfaceView;
        // Only width and height carry over from the RelativeLayout params, as FrameLayout params.
        // They are kept so setImageMirror can reattach the surface at the same size.
        surfaceParams = new LayoutParams(params.width, params.height);
        addView(surfaceView, 0, surfaceParams);
    }

    public void setStuName(String name) {
        tvName.setText(name);
    }

    String getStuName() {
        return tvName.getText().toString();
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMySelfBg() {
        tvName.setBackgroundColor(Color.parseColor("#CC209EE4"));
    }

    public void setTeacherBg() {
        tvName.setBackgroundColor(Color.parseColor("#CCFF8A00"));
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
        badge();
    }

    public void setAssistant(boolean assistant) {
        isAssistant = assistant;
        badge();
    }

    public void setSelf(boolean self) {
        isSelf = self;
        badge();
    }

    private void badge() {
        // Assistant wins over teacher, and teacher wins over self, while 0 means no badge.
        // Example: your own tile as teacher shows the teacher text in orange.
        int text = isAssistant ? R.string.assistant : isTeacher ? R.string.teachers : isSelf ? R.string.myself : 0;
        tvBadge.setVisibility(text == 0 ? GONE : VISIBLE);
        if (text != 0) {
            tvBadge.setText(text);
            tvBadge.setBackgroundColor(Color.parseColor(isAssistant ? "#2DB84D" : isTeacher ? "#FF8A00" : "#209EE4"));
        }
    }

    /** The microphone state: open or muted. */
    public void setVedioImage(boolean open) {
        ivAudio.setImageResource(open ? android.R.drawable.ic_btn_speak_now : android.R.drawable.ic_lock_silent_mode);
        ivAudio.setContentDescription(open ? "mic on" : "mic off");
        // The selected flag doubles as the stored state that isAudioOpen reads.
        ivAudio.setSelected(open);
    }

    boolean isAudioOpen() {
        return ivAudio.isSelected();
    }

    public void showMedalCount(int count) {
        // A count of 3 shows as ★3, and nothing here hides the label again once it is shown.
        tvMedal.setText("★" + count);
        tvMedal.setVisibility(VISIBLE);
    }

    public void changeThemeColor(int color) {
        setBackgroundColor(themeBg(color));
    }

    /** Takes the video back from full screen into the tile, shown unmirrored again. */
    public void setImageMirror() {
        // Requires setSurfaceView to have run, since mSurfaceView and surfaceParams are set there.
        // A surface that is already a child is not added again. Otherwise it is detached from its
        // current parent and put back under the labels.
        if (mSurfaceView.getParent() != this) {
            if (mSurfaceView.getParent() != null) {
                ((ViewGroup) mSurfaceView.getParent()).removeView(mSurfaceView);
            }
            addView(mSurfaceView, 0, surfaceParams);
        }
        mSurfaceView.setMirror(false);
    }
}
