/*
 * Zooms, pans and turns an ImageView's picture by composing two matrices. mBase fits the drawable
 * into the view and changes only in update. mSupp gathers the user's zoom, drags and turns. apply
 * recomputes mDraw as mBase followed by mSupp, moves the picture back into view, and sets mDraw as
 * the image matrix. Every touch goes to a scale detector, which calls zoomTo, and to a gesture
 * detector, which pans, toggles zoom on double tap and reports single taps. update must run again
 * after the drawable or the view size changes, and it resets all zoom, pan and rotation.
 */
package com.renvirix.teacher.wediget.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom for an ImageView through its image matrix: the drawable is fitted and centred, then pinch
 * zooms (1x to 3x), a double tap toggles 1x / 2x, a drag pans the zoomed photo, a tap is reported
 * as a click and to the OnPhotoTapListener. setRotationBy turns the photo about the view centre.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        /** x and y are the tap's place on the photo, as fractions of its width and height. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    /**
     * Both are multiples of the fitted size, where mScale 1 means mBase alone.
     */
    private static final float MAX_SCALE = 3f, DOUBLE_TAP_SCALE = 2f;
    private final ImageView mView;
    private final Matrix mBase = new Matrix();
    /**
     * Holds zoom, translation and rotation together, so the zoom level and the angle are also
     * tracked on their own in mScale and mRotation.
     */
    private final Matrix mSupp = new Matrix();
    private final Matrix mDraw = new Matrix();
    /**
     * zoomTo keeps this in the range 1 to MAX_SCALE, so it is never zero when zoomTo divides by
     * it.
     */
    private float mScale = 1f;
    /**
     * The running angle, reapplied when the zoom returns to 1x and mSupp is rebuilt. Java's %
     * keeps the sign, so the value stays between -360 and 360.
     */
    private float mRotation;
    private OnPhotoTapListener mTapListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoViewAttacher(ImageView view) {
        mView = view;
        // setImageMatrix only affects drawing when the scale type is MATRIX.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        // Takes over the view's touch listener, so any listener set on the view earlier is
        // replaced.
        view.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // getScaleFactor is the change since the last scale event, so multiplying it by
                // mScale gives the absolute target. For example, a current zoom of 2 and a factor
                // of 1.1 ask zoomTo for 2.2.
                zoomTo(mScale * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags move the picture only while it is zoomed. At 1x, apply would centre it
                // again anyway. The scroll distances are the previous position minus the current
                // one, so translating by their negatives makes the picture follow the finger.
                if (mScale > 1f) {
                    mSupp.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // From any zoom above 1x this returns to the fitted view, which also drops the
                // pan. At 1x it zooms to 2x about the tapped point.
                zoomTo(mScale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The click is reported on every confirmed single tap, whether or not a tap
                // listener is set.
                mView.performClick();
                if (mTapListener != null) {
                    RectF r = getDisplayRect();
                    Matrix inv = new Matrix();
                    float[] p = {e.getX(), e.getY()};
                    // Short-circuiting means inv is filled only when the tap lies inside the
                    // displayed bounds. A matrix that cannot be inverted counts as a tap outside
                    // the photo.
                    boolean on = r != null && r.contains(e.getX(), e.getY()) && mDraw.invert(inv);
                    if (on) {
                        // Maps the screen point back to drawable pixels and divides by the
                        // intrinsic size. For example, a point mapped to (50, 25) on a 200x100
                        // drawable becomes (0.25, 0.25).
                        inv.mapPoints(p);
                        p[0] /= mView.getDrawable().getIntrinsicWidth();
                        p[1] /= mView.getDrawable().getIntrinsicHeight();
                        // This is needed as well as the bounds check, because after a turn the
                        // axis-aligned display rect also covers corners that lie outside the
                        // photo.
                        on = p[0] >= 0 && p[0] <= 1 && p[1] >= 0 && p[1] <= 1;
                    }
                    if (on) {
                        mTapListener.onPhotoTap(mView, p[0], p[1]);
                    } else {
                        mTapListener.onOutsidePhotoTap();
                    }
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mTapListener = listener;
    }

    public void setRotationBy(float degrees) {
        // For example, 350 plus 20 gives 10.
        mRotation = (mRotation + degrees) % 360;
        // postRotate acts after the zoom and pan already held in mSupp and turns about the centre
        // of the whole view, padding included.
        mSupp.postRotate(degrees, mView.getWidth() / 2f, mView.getHeight() / 2f);
        apply();
    }

    /** Refits the drawable after it or the view's size changed; zoom and rotation start over. */
    public void update() {
        Drawable d = mView.getDrawable();
        // The fitting area excludes padding. Before the first layout the width and height are 0.
        int vw = mView.getWidth() - mView.getPaddingLeft() - mView.getPaddingRight();
        int vh = mView.getHeight() - mView.getPaddingTop() - mView.getPaddingBottom();
        mBase.reset();
        mSupp.reset();
        mScale = 1f;
        mRotation = 0;
        // Without a drawable, a laid-out size or a positive intrinsic size, mBase stays the
        // identity. apply still runs so the matrix is set.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio and centres the result. For example, a 400x200
            // drawable in a 300x300 area is scaled by 0.75 to 300x150 and sits 75 down from the
            // top.
            mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // At the start of each gesture, the parent is barred from intercepting only while the
        // picture is zoomed, so drags then pan the photo. At 1x the parent may take the drag.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
        }
        // Both detectors see every event, and the view always consumes it, which is why single
        // taps call performClick themselves.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomTo(float scale, float fx, float fy) {
        // For example, 3.5 becomes 3 and 0.8 becomes 1.
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        // The factor is relative to the current zoom because mSupp already holds it. Going from 2
        // to 3 posts 1.5 about the focus point.
        mSupp.postScale(scale / mScale, scale / mScale, fx, fy);
        mScale = scale;
        // Back at 1x, mSupp is rebuilt holding only the rotation, which discards any pan.
        if (scale == 1f) {
            mSupp.reset();
            mSupp.postRotate(mRotation, mView.getWidth() / 2f, mView.getHeight() / 2f);
        }
        apply();
    }

    /**
     * The axis-aligned screen bounds of the whole drawable under mDraw, or null when there is no
     * drawable.
     */
    private RectF getDisplayRect() {
        Drawable d = mView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDraw.mapRect(r);
        return r;
    }

    /** Keeps the photo on screen: centred along a side it does not fill, else no gap at the edges. */
    private void apply() {
        // postConcat applies mSupp after mBase, so the user's changes act in screen space on the
        // fitted picture.
        mDraw.set(mBase);
        mDraw.postConcat(mSupp);
        RectF r = getDisplayRect();
        if (r != null) {
            float vw = mView.getWidth(), vh = mView.getHeight(), dx = 0, dy = 0;
            // Along a side the picture does not fill, it is centred. For example, view width 360,
            // picture width 300 and left edge 10 give dx 20. Otherwise a gap at either edge is
            // closed.
            if (r.width() <= vw) {
                dx = (vw - r.width()) / 2 - r.left;
            } else if (r.left > 0) {
                dx = -r.left;
            } else if (r.right < vw) {
                dx = vw - r.right;
            }
            if (r.height() <= vh) {
                dy = (vh - r.height()) / 2 - r.top;
            } else if (r.top > 0) {
                dy = -r.top;
            } else if (r.bottom < vh) {
                dy = vh - r.bottom;
            }
            // The correction is folded into mSupp, so the next drag starts from the corrected
            // place, and mDraw is then recomputed from it.
            mSupp.postTranslate(dx, dy);
            mDraw.set(mBase);
            mDraw.postConcat(mSupp);
        }
        mView.setImageMatrix(mDraw);
    }
}
