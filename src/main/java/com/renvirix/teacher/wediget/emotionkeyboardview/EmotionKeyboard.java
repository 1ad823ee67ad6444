/*
 * Set up as a chain: with(activity), then the binders and setters, then build(). build() makes the
 * keyboard resize the window and hides the keyboard. The emotion and add buttons both go through
 * toggle. toggle either closes the panel and brings the keyboard back, or shows the chosen part
 * and hides the other part and the keyboard. Around each switch, lockContentHeight pins the
 * content view at its current pixel height, then restores it after a delay. mEmotionLayout must be
 * set before any touch, click or back press, because each of these reads its visibility.
 */
package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvirix.teacher.R;
import com.renvirix.teacher.utils.TDeviceUtils;
import com.renvirix.teacher.wediget.audio.RecordAudioButton;
import com.renvirix.teacher.wediget.emoji.ChatEditText;

/**
 * Switches the chat input between the soft keyboard and the emotion panel. The panel holds two
 * parts: the faces (lin1, emotion button) and the picture choices (lin2, add button). While the
 * keyboard gives way to the panel, the content above keeps its height so the list does not jump.
 */
public class EmotionKeyboard {
    /**
     * This is how long, in ms, the content view stays pinned after each switch before its own
     * height and weight come back.
     */
    private static final int UNLOCK_DELAY_MS = 200;
    private Activity mActivity;
    private View mEmotionLayout;
    private View mContentView;
    private EditText mEditText;
    private LinearLayout mLin1;
    private LinearLayout mLin2;
    private ImageView mImgVoice;
    private RecordAudioButton mRecordAudioButton;
    private Runnable mUnlockRunnable;

    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard keyboard = new EmotionKeyboard();
        keyboard.mActivity = activity;
        return keyboard;
    }

    public EmotionKeyboard setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        // On finger up while the panel is open, the panel closes and the keyboard opens, with the
        // height pinned first. Returning false leaves the touch to the EditText, so the cursor
        // still moves.
        mEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout.getVisibility() == View.VISIBLE) {
                lockContentHeight();
                hideEmotionLayout(true);
            }
            return false;
        });
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(v -> {
            // Faces go into the text, so the voice mode gives way to the text input.
            if (mRecordAudioButton != null && mRecordAudioButton.getVisibility() == View.VISIBLE) {
                mRecordAudioButton.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
                mImgVoice.setImageResource(R.drawable.icon_voice);
            }
            toggle(mLin1, mLin2);
        });
        return this;
    }

    public EmotionKeyboard bindToAddImgBtn(View addButton) {
        // The arguments are the reverse of the emotion button's: this shows lin2 and hides lin1.
        addButton.setOnClickListener(v -> toggle(mLin2, mLin1));
        return this;
    }

    public EmotionKeyboard build() {
        // With ADJUST_RESIZE the keyboard shrinks the window, which is the jump lockContentHeight
        // hides. STATE_HIDDEN keeps the keyboard closed at start. Call this after bindToEditText,
        // because hideSoftInput uses mEditText.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TDeviceUtils.hideSoftInput(mActivity, mEditText);
        return this;
    }

    public void setLin1(LinearLayout lin1) {
        mLin1 = lin1;
    }

    public void setLin2(LinearLayout lin2) {
        mLin2 = lin2;
    }

    public void setChatEditText(ChatEditText chatEditText) {
        // Replaces the input set by bindToEditText without adding its touch listener.
        mEditText = chatEditText;
    }

    public void setImagViewVoice(ImageView imgVoice) {
        mImgVoice = imgVoice;
    }

    public void setRecordAudioButton(RecordAudioButton recordAudioButton) {
        mRecordAudioButton = recordAudioButton;
    }

    /** Closes the panel if it is open; true when it was (the back press is then used up). */
    public boolean interceptBackPress() {
        if (mEmotionLayout.getVisibility() == View.VISIBLE) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private void toggle(LinearLayout show, LinearLayout other) {
        // Pressing the button of the part already showing closes the panel and gives the keyboard
        // back. Otherwise, e.g. with faces open and add pressed, lin2 shows, lin1 hides and the
        // panel stays open.
        if (mEmotionLayout.getVisibility() == View.VISIBLE && show.getVisibility() == View.VISIBLE) {
            lockContentHeight();
            hideEmotionLayout(true);
            return;
        }
        show.setVisibility(View.VISIBLE);
        other.setVisibility(View.GONE);
        // The height is pinned only when the keyboard is up, since only then do keyboard and panel
        // trade places. With the keyboard down, the content simply shrinks to make room for the
        // panel.
        if (TDeviceUtils.isSoftShowing(mActivity)) lockContentHeight();
        TDeviceUtils.hideSoftInput(mActivity, mEditText);
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        // With showSoftInput false, as on a back press, the panel goes and the keyboard stays
        // closed.
        mEmotionLayout.setVisibility(View.GONE);
        if (showSoftInput) TDeviceUtils.showSoftInput(mActivity, mEditText);
    }

    private void lockContentHeight() {
        // Only a LinearLayout child can be pinned, because weight lives in
        // LinearLayout.LayoutParams. For any other view this does nothing.
        if (mContentView == null || !(mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams)) return;
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        // If a restore is still pending, it is cancelled and reused. That way the saved height and
        // weight remain those from before the first lock, not the pinned pixel values.
        if (mUnlockRunnable != null) {
            mContentView.removeCallbacks(mUnlockRunnable);
        } else {
            final int height = lp.height;
            final float weight = lp.weight;
            mUnlockRunnable = () -> {
                lp.height = height;
                lp.weight = weight;
                mContentView.requestLayout();
                // Cleared so that the next lock saves fresh layout values.
                mUnlockRunnable = null;
            };
        }
        // Weight 0 with the measured height, e.g. 900 px, holds the view at 900 px while the
        // window changes. After 200 ms the runnable puts back the saved values, e.g. height 0 and
        // weight 1.
        lp.height = mContentView.getHeight();
        lp.weight = 0f;
        mContentView.requestLayout();
        mContentView.postDelayed(mUnlockRunnable, UNLOCK_DELAY_MS);
    }
}
