/*
 * Keeps the last visible height of the window as seen from the root view. On each layout pass, it
 * reports a keyboard show when that height shrinks by more than 200 pixels and a hide when it
 * grows by more, then takes the new height as the baseline. Each setListener call makes its own
 * instance, so baselines are not shared.
 */
package com.renvirix.teacher.utils;

import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from changes of the root view's visible height.
 */
public class SoftKeyBoardListener {
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    private int rootViewVisibleHeight;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(View rootView, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener().listen(rootView, listener);
    }

    private void listen(View rootView, OnSoftKeyBoardChangeListener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first pass only records the baseline. For example, from a baseline of 1800, a
            // visible height of 1000 calls keyBoardShow(800).
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
            } else if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }
}
