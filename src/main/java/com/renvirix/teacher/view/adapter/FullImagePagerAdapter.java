/*
 * Full-screen pager over bitmaps already held in memory. Each page inflates a PhotoView cell, sets
 * the bitmap at once and hides the loading indicator straight away. A tap on the photo or outside
 * it calls the FinishListener, which setListener must supply before the user taps. Pages are keyed
 * by their own views, added in instantiateItem and removed in destroyItem.
 */
package com.renvirix.teacher.view.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.wediget.view.photoview.PhotoView;
import com.renvirix.teacher.wediget.view.photoview.PhotoViewAttacher;

import java.util.ArrayList;

public class FullImagePagerAdapter extends PagerAdapter {

    private ArrayList<Bitmap> imageList = new ArrayList<>();

    private Context mContext;
    private FinishListener mListener;

    public FullImagePagerAdapter(Context context) {
        mContext = context;
    }

    public void setListener(FinishListener listener) {
        this.mListener = listener;
    }


    // 设置数据到 adapter 内
    public void setImageList(ArrayList<Bitmap> imageList) {
        this.imageList.clear();
        // Replaces the field with a copy of the caller's list, or with null for a null argument;
        // getCount treats null as zero pages.
        this.imageList = imageList == null ? null : new ArrayList<>(imageList);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return (imageList == null || imageList.size() == 0) ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are keyed by their own view, so identity is the match.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }


    private Object getItem(int position) {
        return imageList.get(position);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.view_pager_cell_full_image,container,false);
        PhotoView imageView =  view.findViewById(R.id.pv_full_image);
        final ImageView loading= view.findViewById(R.id.iv_loading);
        Animation mAnimation= AnimationUtils.loadAnimation(mContext,R.anim.anim_rotate_loading);
        loading.setAnimation(mAnimation);
        loading.setVisibility(View.VISIBLE);
        mAnimation.setRepeatCount(ValueAnimator.INFINITE);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);
        mAnimation.start();


        // The bitmap is set synchronously, so the spinner started above is cleared in the same
        // call.
        imageView.setImageBitmap(imageList.get(position));
        loading.clearAnimation();
        loading.setVisibility(View.GONE);
        // Both callbacks call onFinish, so a tap anywhere on the page, on the photo or outside it,
        // reaches the listener.
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                mListener.onFinish();
            }

            @Override
            public void onOutsidePhotoTap() {
                mListener.onFinish();
            }
        });


        // Adds the page to the container, then returns the same view as its key.
        container.addView(view);
        return view;
    }


    public interface FinishListener {
        void onFinish();
    }
}
