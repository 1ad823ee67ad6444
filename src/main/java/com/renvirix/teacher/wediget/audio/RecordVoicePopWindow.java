/*
 * Builds the recording tip popup in code: a rounded translucent black panel holding an icon, a
 * horizontal volume bar and a line of text, all sized in dp. Each show method switches the icon,
 * the bar's visibility and the text for one state, and updateCurrentVolume moves the bar. The
 * popup takes no touches, so touch events go to the window below.
 */
package com.renvirix.teacher.wediget.audio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvirix.teacher.R;

/**
 * The tip shown in the middle of the screen while recording: an icon, the volume and a tip text,
 * switched between recording, too short and cancel.
 */
public class RecordVoicePopWindow extends PopupWindow {
    private static final int MAX_DB = 90;
    private final ImageView mIcon;
    private final ProgressBar mVolume;
    private final TextView mTip;

    public RecordVoicePopWindow(Context context) {
        super(context);
        // Sizes are in dp times the density. At density 2 the panel is 320×320 px and the icon
        // 128×128 px.
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (12 * d);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xCC is 204/255, about 80 % opaque black.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * d);
        root.setBackground(bg);
        mIcon = new ImageView(context);
        root.addView(mIcon, new LinearLayout.LayoutParams((int) (64 * d), (int) (64 * d)));
        mVolume = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The range 0..90 matches 20·log10 of a 16-bit peak amplitude (32767 gives 90).
        mVolume.setMax(MAX_DB);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (100 * d), (int) (6 * d));
        lp.topMargin = lp.bottomMargin = (int) (8 * d);
        root.addView(mVolume, lp);
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        mTip.setTextSize(14);
        mTip.setGravity(Gravity.CENTER);
        root.addView(mTip);
        setContentView(root);
        setWidth((int) (160 * d));
        setHeight((int) (160 * d));
        // A transparent window background, so only the rounded panel shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        // The popup starts in the recording look.
        showRecordingTipView();
    }

    /** Shown in the middle of the anchor's window rather than below the anchor. */
    @Override
    public void showAsDropDown(View anchor) {
        // Placed at the center of the anchor's window, wherever the anchor sits.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void showRecordingTipView() {
        mIcon.setImageResource(R.drawable.icon_voice);
        mVolume.setVisibility(View.VISIBLE);
        mTip.setText("手指上滑，取消发送");
    }

    public void showRecordTooShortTipView() {
        mIcon.setImageResource(R.drawable.icon_msg_send_failure);
        // INVISIBLE rather than GONE keeps the bar's space, so the icon and text do not shift
        // between states.
        mVolume.setVisibility(View.INVISIBLE);
        mTip.setText("录音时间太短");
    }

    public void showCancelTipView() {
        mIcon.setImageResource(R.drawable.icon_chat_delete);
        mVolume.setVisibility(View.INVISIBLE);
        mTip.setText("松开手指，取消发送");
    }

    /** @param db volume in dB (0..90) */
    public void updateCurrentVolume(int db) {
        // ProgressBar clamps to its max, so values above 90 show a full bar.
        mVolume.setProgress(db);
    }
}
