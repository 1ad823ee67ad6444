/*
 * Holds the picture bitmap, a stored zoom factor and an ordered list of strokes, each a path with
 * its own width, all in picture pixels. Adding or undoing strokes tells the listener whether the
 * list is now empty. draw paints the bitmap, then the saved strokes in order, then the stroke
 * still being drawn, using one shared red round pen and leaving any transform to the caller's
 * canvas.
 */
package com.renvirix.teacher.wediget.editPic.imaging.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture being edited and the doodle paths drawn on it, both in the picture's own pixels.
 * scale is the zoom on top of fitting the picture into its view (1 = fitted).
 */
public class IMGImage {

    public interface ShapesListener {
        void onShapesChanged(boolean isEmpty);
    }

    private static class Doodle {
        final Path path;
        /**
         * Width in picture pixels, so a stroke keeps its thickness relative to the picture when
         * the zoom changes.
         */
        final float width;

        Doodle(Path path, float width) {
            this.path = path;
            this.width = width;
        }
    }

    /**
     * May be null; draw then paints only the strokes.
     */
    private Bitmap mBitmap;
    private float mScale = 1f;
    /**
     * Oldest first, so undo removes the newest.
     */
    private final List<Doodle> mDoodles = new ArrayList<>();
    private ShapesListener mShapesListener;
    /**
     * One Paint serves every stroke; its width is set again before each path is drawn.
     */
    private final Paint mPen = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGImage() {
        mPen.setColor(Color.RED);
        mPen.setStyle(Paint.Style.STROKE);
        mPen.setStrokeCap(Paint.Cap.ROUND);
        mPen.setStrokeJoin(Paint.Join.ROUND);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public void setShapesListener(ShapesListener listener) {
        mShapesListener = listener;
    }

    public void addDoodle(Path path, float width) {
        mDoodles.add(new Doodle(path, width));
        notifyShapes();
    }

    public void undoDoodle() {
        if (!mDoodles.isEmpty()) {
            mDoodles.remove(mDoodles.size() - 1);
        }
        // The listener is told even when there was nothing to undo.
        notifyShapes();
    }

    public void undoAll() {
        mDoodles.clear();
        notifyShapes();
    }

    /** Draws the picture and its paths in picture coordinates. */
    public void draw(Canvas canvas, Path current, float currentWidth) {
        if (mBitmap != null) {
            // Drawn at the origin, so path coordinates are the bitmap's pixel coordinates.
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        for (Doodle d : mDoodles) {
            mPen.setStrokeWidth(d.width);
            canvas.drawPath(d.path, mPen);
        }
        if (current != null) {
            mPen.setStrokeWidth(currentWidth);
            canvas.drawPath(current, mPen);
        }
    }

    private void notifyShapes() {
        if (mShapesListener != null) {
            mShapesListener.onShapesChanged(mDoodles.isEmpty());
        }
    }
}
