// Stand-in for QMUI's QMUITouchableSpan (QMUI is not served): a clickable span with normal and pressed colours.
package com.qmuiteam.qmui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class QMUITouchableSpan extends ClickableSpan {
    private final int mNormalTextColor, mPressedTextColor, mNormalBgColor, mPressedBgColor;
    private boolean mPressed;

    public QMUITouchableSpan(int normalTextColor, int pressedTextColor, int normalBgColor, int pressedBgColor) {
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
        mNormalBgColor = normalBgColor;
        mPressedBgColor = pressedBgColor;
    }

    public abstract void onSpanClick(View widget);

    public void setPressed(boolean pressed) {
        mPressed = pressed;
    }

    @Override
    public void onClick(View widget) {
        onSpanClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mPressed ? mPressedTextColor : mNormalTextColor);
        ds.bgColor = mPressed ? mPressedBgColor : mNormalBgColor;
        ds.setUnderlineText(false);
    }
}
