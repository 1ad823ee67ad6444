/*
 * Full-screen pager over LocalUrlMedia items, where each page is a zoomable PhotoView with a
 * spinning loading indicator. instantiateItem picks the source for each item. Pic mode 1 is loaded
 * by Glide from getPicId, and every other mode is shown from the compress path of getMedia as a
 * URI. setImageList copies the items in. The ViewPager creates and removes pages using the view
 * itself as the key, and tapping the image calls the FinishListener set through setListener.
 */
package com.renvirix.teacher.view.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.LocalUrlMedia;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.ToastUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;

public class FullImageLocalAndNetPagerAdapter extends PagerAdapter {

    /**
     * Copy of the caller's items; the field is never reassigned.
     */
    private ArrayList<LocalUrlMedia> imageList = new ArrayList<>();

    private Context mContext;
    private FinishListener mListener;

    public FullImageLocalAndNetPagerAdapter(Context context) {
        mContext = context;
    }

    public void setListener(FinishListener listener) {
        this.mListener = listener;
    }


    // 设置数据到 adapter 内
    public void setImageList(ArrayList<LocalUrlMedia> imageList) {
        // Clearing before the null check means a null argument leaves zero pages.
        this.imageList.clear();
        if (imageList != null) {
            this.imageList.addAll(imageList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return (imageList == null || imageList.size() == 0) ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the page view, so identity decides the match.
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
        // The spinner repeats forever with a linear interpolator until a load path cancels it and
        // hides the view.
        Animation mAnimation= AnimationUtils.loadAnimation(mContext,R.anim.anim_rotate_loading);
        loading.setAnimation(mAnimation);
        loading.setVisibility(View.VISIBLE);
        mAnimation.setRepeatCount(ValueAnimator.INFINITE);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);
        mAnimation.start();


        // Only mode 1 goes through Glide. Mode 0 or 2, for example, takes the else branch, which
        // needs getMedia to be non-null and to have a compress path.
        if (imageList.get(position).getPicMode() == 1) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.img_no_net);
            Glide.with(mContext)
                    .asDrawable().load(imageList.get(position).getPicId())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ToastUtil.showToast("资源加载异常");
                            mAnimation.cancel();
                            loading.setVisibility(View.GONE);
                            // Returning false keeps Glide's own handling, so the error drawable is
                            // still shown after the toast.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mAnimation.cancel();
                            loading.setVisibility(View.GONE);
                            // Returning false lets Glide set the loaded drawable into the
                            // PhotoView.
                            return false;
                        }
                    })
                    .into(imageView);
        }else {
            // The URI is set synchronously, so the spinner is stopped straight after.
            imageView.setImageURI(Uri.parse(imageList.get(position).getMedia().getCompressPath()));
            mAnimation.cancel();
            loading.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // mListener must be set before the first tap on any page.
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
