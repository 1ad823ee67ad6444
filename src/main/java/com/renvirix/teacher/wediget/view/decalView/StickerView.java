/*
 * mX and mY hold the bitmap's top-left corner. place sets the first position only once: from the
 * constructor's size if it is positive, otherwise from the first size seen in onSizeChanged. After
 * that, each move event shifts the bitmap by the finger's change since the previous event and
 * clamps it inside the view.
 */
package com.renvirix.teacher.wediget.view.decalView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker: fills its StickerViewLayout and draws one bitmap on it, starting in the top right
 * corner of the given area. The bitmap follows the finger; touches beside it pass through to the
 * views beneath.
 */
public class StickerView extends View {

    private final Bitmap mBitmap;
    private float mX, mY;
    private boolean mPlaced;
    private float mLastX, mLastY;

    public StickerView(Context context, Bitmap bitmap, int width, int height) {
        super(context);
        mBitmap = bitmap;
        place(width, height);
    }

    private void place(int width, int height) {
        if (!mPlaced && width > 0 && height > 0 && mBitmap != null) {
            mPlaced = true;
            // For the top right corner: with a 500 px area and a 120 px bitmap, mX is 380. A
            // bitmap wider than the area starts at 0.
            mX = Math.max(0, width - mBitmap.getWidth());
            mY = 0;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place(w, h);
        // A zero move only clamps the position to the new size, pulling the bitmap back inside
        // when the view shrinks.
        moveBy(0, 0);
    }

    private void moveBy(float dx, float dy) {
        if (mBitmap == null) {
            return;
        }
        // mX stays within 0 and width minus bitmap width: with a 500 px view, a 120 px bitmap, mX
        // 370 and dx 40, the result is 380, not 410. If the bitmap is wider than the view, the
        // outer max wins and mX is 0.
        mX = Math.max(0, Math.min(mX + dx, getWidth() - mBitmap.getWidth()));
        mY = Math.max(0, Math.min(mY + dy, getHeight() - mBitmap.getHeight()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mX, mY, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A down outside the bitmap returns false, so this view receives none of that gesture
            // and the views beneath can take it.
            if (mBitmap == null || x < mX || y < mY || x > mX + mBitmap.getWidth() || y > mY + mBitmap.getHeight()) {
                return false;
            }
            // Stops parents, such as a scrolling list, from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            moveBy(x - mLastX, y - mLastY);
        }
        // Saved on every event, the down included, so the first move is measured from where the
        // finger landed.
        mLastX = x;
        mLastY = y;
        return true;
    }
}
