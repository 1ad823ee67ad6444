/*
 * While playing, the view's alpha swings between 1 and 0.3, 400 ms each way, reversing on each
 * repeat. stopPlay cancels the animation and restores full opacity.
 */
package com.renvirix.teacher.wediget.audio;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The voice icon of a chat message: it pulses (fades out and in) while its audio plays.
 */
public class VoiceImageView extends ImageView {
    private ObjectAnimator mAnimator;

    public VoiceImageView(Context context) {
        this(context, null);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlay() {
        if (mAnimator == null) {
            // The animator is created on first use and reused afterwards.
            mAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f);
            mAnimator.setDuration(400);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        }
        mAnimator.start();
    }

    public void stopPlay() {
        if (mAnimator != null) mAnimator.cancel();
        // cancel leaves the alpha wherever it stopped, so it is reset to 1 explicitly.
        setAlpha(1f);
    }
}
