/*
 * An ImageView that hands the work of zooming, panning and turning its picture to a
 * PhotoViewAttacher made in the constructor, which owns the image matrix and all touch handling.
 * The view forwards the tap listener and rotation calls to it, and calls the attacher's update
 * after each new drawable and each size change so the picture is refitted.
 */
package com.renvirix.teacher.wediget.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture can be zoomed, panned and turned; the gestures live in PhotoViewAttacher.
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    public void setRotationBy(float degrees) {
        mAttacher.setRotationBy(degrees);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView super constructor may call setImageDrawable, for example for a source
        // given in the attributes, before mAttacher has been assigned, so the call is skipped
        // then.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // By now getWidth and getHeight report the new size, and update refits the picture to it
        // and drops any zoom and rotation.
        mAttacher.update();
    }
}
