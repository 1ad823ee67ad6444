/*
 * Hold-to-talk button that turns touch gestures into recording callbacks and swaps its label to
 * match. A press starts; a move above the top edge warns of cancel once; moving back inside
 * continues; lifting the finger or a cancelled gesture reports stop. The button only reports the
 * gesture; whether stop keeps or drops the recording is up to the receiver.
 */
package com.renvirix.teacher.wediget.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * Hold-to-talk button: pressing starts a recording, sliding the finger up out of the button warns
 * that releasing will cancel, sliding back continues, releasing stops.
 */
public class RecordAudioButton extends Button {
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_CANCEL = "松开手指，取消发送";

    private final CharSequence mNormalText;
    private OnVoiceButtonCallBack mCallBack;
    private boolean mWillCancel;

    public RecordAudioButton(Context context) {
        this(context, null);
    }

    public RecordAudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default label is used only when the layout gave none. The label is kept as
        // mNormalText so release can restore it.
        if (TextUtils.isEmpty(getText())) setText("按住 说话");
        mNormalText = getText();
    }

    public void setOnVoiceButtonCallBack(OnVoiceButtonCallBack callBack) {
        mCallBack = callBack;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no callback set, it behaves as an ordinary Button.
        if (mCallBack == null) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mWillCancel = false;
                setPressed(true);
                setText(TEXT_RECORDING);
                mCallBack.onStartRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to this view, so a negative value means the finger is above the
                // top edge. Sliding sideways or down never counts as cancel.
                boolean out = event.getY() < 0;
                // mWillCancel makes each crossing fire once, not on every move event.
                if (out && !mWillCancel) {
                    mWillCancel = true;
                    setText(TEXT_CANCEL);
                    mCallBack.onWillCancelRecord();
                } else if (!out && mWillCancel) {
                    mWillCancel = false;
                    setText(TEXT_RECORDING);
                    mCallBack.onContinueRecord();
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is treated like a release, so the receiver still gets
            // onStopRecord.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                setText(mNormalText);
                mCallBack.onStopRecord();
                break;
            default:
                break;
        }
        // Every event is consumed, so after a press the moves and the release keep coming to this
        // view.
        return true;
    }

    public interface OnVoiceButtonCallBack {
        void onStartRecord();

        void onStopRecord();

        void onWillCancelRecord();

        void onContinueRecord();
    }
}
