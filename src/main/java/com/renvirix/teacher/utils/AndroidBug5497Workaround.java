/*
 * On each layout pass of the activity's content child, the code compares the window's visible
 * height with the last height it saw. When the height changes, it sets the child's height so the
 * child ends where the visible frame ends. The constructor registers the listener, and destory
 * removes it.
 */
package com.renvirix.teacher.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content to the visible area when the soft keyboard shows, for windows
 * where adjustResize has no effect (full-screen or translucent status bar).
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mParams;
    /**
     * Kept in a field so destory can remove the same instance that was added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mListener = this::possiblyResizeChildOfContent;
    /**
     * Starts at zero, so the first layout with a positive visible height always sets a height.
     */
    private int usableHeightPrevious;

    public static AndroidBug5497Workaround init(Activity activity) {
        return new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            int full = mChildOfContent.getRootView().getHeight();
            int diff = full - usableHeightNow;
            // For example, with a root height of 2000 and a visible height of 1200, the difference
            // of 800 exceeds 500, so the height becomes 1200. With a visible height of 1900, the
            // gap of 100 is below a quarter, so the child returns to MATCH_PARENT.
            mParams.height = diff > full / 4 ? full - diff : ViewGroup.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    public void destory() {
        mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
    }
}
