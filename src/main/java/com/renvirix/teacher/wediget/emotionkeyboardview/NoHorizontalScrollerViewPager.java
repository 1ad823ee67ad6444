/*
 * Turns off finger paging. The pager never takes touches from its children and does not handle
 * those that reach it, so face cells still get their taps.
 */
package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager that the finger cannot swipe; pages change only in code. */
public class NoHorizontalScrollerViewPager extends ViewPager {

    public NoHorizontalScrollerViewPager(Context context) {
        super(context);
    }

    public NoHorizontalScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets taps and drags pass to the page's children, such as the face grid.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because the pager does not handle the touch, a swipe on empty space neither scrolls the
        // pager nor is consumed, and it goes back to the parent.
        return false;
    }
}
