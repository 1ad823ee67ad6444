// Stand-in for QMUI's QMUISpanTouchFixTextView (QMUI is not served): clickable spans work, other touches can go to the parent.
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.qmuiteam.qmui.span.QMUITouchableSpan;

public class QMUISpanTouchFixTextView extends TextView {
    private boolean mNeedForceEventToParent;
    private QMUITouchableSpan mPressedSpan;

    public QMUISpanTouchFixTextView(Context context) {
        this(context, null);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovementMethodDefault() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setNeedForceEventToParent(boolean needForceEventToParent) {
        mNeedForceEventToParent = needForceEventToParent;
        setFocusable(!needForceEventToParent);
        setClickable(!needForceEventToParent);
        setLongClickable(!needForceEventToParent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = spanAt(event);
            if (mPressedSpan == null && mNeedForceEventToParent) return false;
            if (mPressedSpan != null) mPressedSpan.setPressed(true);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPressedSpan != null) {
            mPressedSpan.setPressed(false);
            mPressedSpan = null;
        }
        boolean handled = super.onTouchEvent(event);
        invalidate();
        return handled;
    }

    private QMUITouchableSpan spanAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) return null;
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null;
        int offset = layout.getOffsetForHorizontal(line, x);
        QMUITouchableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, QMUITouchableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
