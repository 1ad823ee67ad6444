/*
 * Shows the picture through one matrix that centers it, rotates it by mRotate, scales it to fit
 * the view times the image zoom, and moves it to the view center. The inverse matrix maps touches
 * back into picture pixels. In DOODLE mode a gesture builds a path in picture coordinates that is
 * drawn live and handed to mImage on release. Stickers are ordinary children placed in view
 * coordinates. saveBitmap renders rotation, strokes and visible stickers at the picture's
 * resolution by chaining the inverse view matrix with an output matrix. The matrix is recomputed
 * on every draw, touch and save.
 */
package com.renvirix.teacher.wediget.editPic.imaging.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.renvirix.teacher.wediget.editPic.imaging.core.IMGImage;
import com.renvirix.teacher.wediget.editPic.imaging.core.IMGMode;

/**
 * Picture editor: shows mImage fitted and turned by the rotation, draws the finger path in red in
 * DOODLE mode, holds sticker children, and renders everything back at the picture's resolution.
 */
public class IMGView extends FrameLayout {

    /**
     * Owns the bitmap, zoom and saved strokes; this view keeps only the rotation and the stroke in
     * progress.
     */
    public final IMGImage mImage = new IMGImage();
    private IMGMode mMode = IMGMode.NONE;
    /**
     * Degrees clockwise, reduced modulo 360 by doRotate.
     */
    private int mRotate;
    /**
     * Null whenever no stroke is being drawn.
     */
    private Path mPath;
    private float mPathWidth;
    private final Matrix mMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImage.setBitmap(bitmap);
        invalidate();
    }

    public IMGMode getMode() {
        return mMode;
    }

    public void setMode(IMGMode mode) {
        mMode = mode;
        // Switching mode drops any half-drawn stroke.
        mPath = null;
        invalidate();
    }

    public void undoDoodle() {
        mImage.undoDoodle();
        invalidate();
    }

    public void undoAll() {
        mImage.undoAll();
        invalidate();
    }

    /** Turns the picture clockwise by the given degrees. */
    public void doRotate(int degrees) {
        // For example, 270 plus 90 gives 0.
        mRotate = (mRotate + degrees) % 360;
        invalidate();
    }

    /** Back to the upright, unzoomed picture. */
    public void resetClip() {
        mRotate = 0;
        // Only rotation and zoom reset; strokes and stickers stay.
        mImage.setScale(1f);
        invalidate();
    }

    public void addStickerImage(IMGStickerImageView sticker) {
        // A sticker that is already attached is not added again, only brought to the front.
        if (sticker.getParent() == null) {
            addView(sticker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        onShowing(sticker);
    }

    public void onShowing(IMGStickerImageView sticker) {
        // Only a child of this view is moved to the front.
        if (sticker.getParent() == this) {
            bringChildToFront(sticker);
        }
        invalidate();
    }

    public void onRemove(IMGStickerImageView sticker) {
        removeView(sticker);
        invalidate();
    }

    /** The picture as edited: rotated, with its paths and visible stickers, at its own size. */
    public Bitmap saveBitmap() {
        Bitmap src = mImage.getBitmap();
        if (src == null) {
            return null;
        }
        // Quarter turns swap the output size; for example, 800×600 turned 90° gives 600×800.
        boolean turned = mRotate % 180 != 0;
        int w = turned ? src.getHeight() : src.getWidth();
        int h = turned ? src.getWidth() : src.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix toOut = new Matrix();
        // Moves the picture's center to the origin, rotates, then moves it to the output center:
        // the screen matrix without the scale.
        toOut.postTranslate(-src.getWidth() / 2f, -src.getHeight() / 2f);
        toOut.postRotate(mRotate);
        toOut.postTranslate(w / 2f, h / 2f);
        // Save and restore leave the canvas untransformed for the sticker transform below.
        canvas.save();
        canvas.concat(toOut);
        // No live path is passed, so an unfinished stroke is not saved.
        mImage.draw(canvas, null, 0);
        canvas.restore();
        // Stickers are drawn only once the view has a size; otherwise the picture is saved without
        // them.
        if (getWidth() > 0 && getHeight() > 0) {
            updateMatrix();
            // View-to-picture (the inverse) followed by picture-to-output, so a sticker lands on
            // the same spot of the picture. With a fit scale of 0.5 it comes out at twice its
            // on-screen size.
            Matrix viewToOut = new Matrix(mInverse);
            viewToOut.postConcat(toOut);
            canvas.concat(viewToOut);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Hidden stickers and any other children are skipped.
                if (child instanceof IMGStickerImageView && child.getVisibility() == VISIBLE) {
                    canvas.save();
                    // child.draw paints at the child's own origin, so the canvas is moved to
                    // getX/getY, which include the drag translation.
                    canvas.translate(child.getX(), child.getY());
                    child.draw(canvas);
                    canvas.restore();
                }
            }
        }
        return out;
    }

    private void updateMatrix() {
        mMatrix.reset();
        Bitmap src = mImage.getBitmap();
        // Without a bitmap or a size, both matrices stay identity.
        if (src == null || getWidth() == 0 || getHeight() == 0) {
            mInverse.reset();
            return;
        }
        boolean turned = mRotate % 180 != 0;
        float rw = turned ? src.getHeight() : src.getWidth();
        float rh = turned ? src.getWidth() : src.getHeight();
        // The fit uses the rotated size. A 1080×1920 view and an 800×600 picture at 0° give
        // min(1.35, 3.2) = 1.35, times the zoom.
        float s = Math.min(getWidth() / rw, getHeight() / rh) * mImage.getScale();
        mMatrix.postTranslate(-src.getWidth() / 2f, -src.getHeight() / 2f);
        mMatrix.postRotate(mRotate);
        mMatrix.postScale(s, s);
        // postX calls apply in order: center at the origin, rotate, scale, then move to the view
        // center.
        mMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        mMatrix.invert(mInverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateMatrix();
        canvas.save();
        canvas.concat(mMatrix);
        mImage.draw(canvas, mPath, mPathWidth);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside DOODLE mode, or without a picture, touches get the default FrameLayout handling.
        if (mMode != IMGMode.DOODLE || mImage.getBitmap() == null) {
            return super.onTouchEvent(event);
        }
        // Recomputed so the inverse matches the current size, rotation and zoom.
        updateMatrix();
        float[] p = {event.getX(), event.getY()};
        mInverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath = new Path();
                mPath.moveTo(p[0], p[1]);
                // 3 dp on screen converted to picture pixels: the inverse maps 1 to 1/s. At
                // density 3 and s = 1.35 this is about 6.7 px, which appears as 3 dp.
                mPathWidth = 3 * getResources().getDisplayMetrics().density * mInverse.mapRadius(1f);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPath != null) {
                    mPath.lineTo(p[0], p[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release with no path started adds nothing.
                if (mPath != null) {
                    mPath.lineTo(p[0], p[1]);
                    mImage.addDoodle(mPath, mPathWidth);
                }
                mPath = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the stroke.
                mPath = null;
                break;
            default:
                break;
        }
        // Redraws on every event, so the live path follows the finger.
        invalidate();
        return true;
    }
}
