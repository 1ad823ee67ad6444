/*
 * A view drawn entirely in onDraw: a red rounded frame around centered text, sized 48×24 dp times
 * the scale. Its position is its translation inside the parent, clamped by moveBy to the bounds
 * given in setBounds. The first setBounds places it 8 dp from the top and right edges; later calls
 * only clamp it again. Dragging moves it by the raw finger movement between events.
 */
package com.renvirix.teacher.wediget.editPic.imaging.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The "excellent" stamp laid on an IMGView: a red framed "优秀", drawn at its scale and dragged
 * with the finger inside the bounds it is given. It starts in the top right corner of the bounds.
 */
public class IMGStickerImageView extends View {

    /**
     * Base size in dp before scaling; for example, scale 1.5 at density 2 gives 144×72 px.
     */
    private static final int BASE_W = 48, BASE_H = 24;
    private float mScale = 1f;
    private int mBoundW, mBoundH;
    /**
     * The corner placement happens only once, so later setBounds calls keep the position the user
     * chose and only clamp it.
     */
    private boolean mPlaced;
    private float mLastX, mLastY;
    private final Paint mFrame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public IMGStickerImageView(Context context) {
        super(context);
        mFrame.setColor(Color.RED);
        mFrame.setStyle(Paint.Style.STROKE);
        mText.setColor(Color.RED);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setFakeBoldText(true);
    }

    public void setScale(float scale) {
        mScale = scale;
        requestLayout();
        invalidate();
    }

    /** The area (the IMGView's size) the stamp stays within. */
    public void setBounds(int width, int height) {
        mBoundW = width;
        mBoundH = height;
        if (!mPlaced) {
            mPlaced = true;
            setTranslationX(width - stampW() - dp(8));
            setTranslationY(dp(8));
        }
        // A zero move just clamps the current position into the new bounds.
        moveBy(0, 0);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private int stampW() {
        return (int) (dp(BASE_W) * mScale);
    }

    private int stampH() {
        return (int) (dp(BASE_H) * mScale);
    }

    private void moveBy(float dx, float dy) {
        float x = getTranslationX() + dx, y = getTranslationY() + dy;
        // A bound of zero skips clamping on that axis. For example, bound 300 and stamp width 96
        // allow x from 0 to 204; a stamp wider than the bound is pinned at 0.
        if (mBoundW > 0) {
            x = Math.max(0, Math.min(x, mBoundW - stampW()));
        }
        if (mBoundH > 0) {
            y = Math.max(0, Math.min(y, mBoundH - stampH()));
        }
        setTranslationX(x);
        setTranslationY(y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the size is always the scaled stamp size.
        setMeasuredDimension(stampW(), stampH());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = dp(2) * mScale;
        mFrame.setStrokeWidth(stroke);
        // The rect is inset by half the stroke, so the frame's outer edge meets the view's edge
        // instead of being cut off.
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRoundRect(mRect, dp(4) * mScale, dp(4) * mScale, mFrame);
        mText.setTextSize(getHeight() * 0.55f);
        // ascent is negative and descent positive, so subtracting their average centers the glyphs
        // vertically on the view's midline.
        float baseline = getHeight() / 2f - (mText.descent() + mText.ascent()) / 2;
        canvas.drawText("优秀", getWidth() / 2f, baseline, mText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // From the press on, the parent chain is asked not to intercept the rest of the
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because moving the view shifts its local
                // coordinates under the finger.
                moveBy(event.getRawX() - mLastX, event.getRawY() - mLastY);
                ((View) getParent()).invalidate();
                break;
            default:
                break;
        }
        // Stored after every event, including the press, so the first move's delta is measured
        // from the press point.
        mLastX = event.getRawX();
        mLastY = event.getRawY();
        return true;
    }
}
