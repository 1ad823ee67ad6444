/*
 * Lists image paths as rows that span the screen width, with each row's height following its
 * image's aspect ratio. Each ImageHolder loads its path through Glide into a SimpleTarget and
 * sizes the ImageView once the bitmap arrives. It also forwards taps on the row, with the path and
 * position, to the base adapter's listener.
 */
package com.renvirix.teacher.view.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseRecyclerViewAdapter;
import com.renvirix.teacher.base.BaseRecyclerViewHolder;
import com.renvirix.teacher.databinding.RecyclerItemCellSigleImageBinding;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.DensityUtil;

public class SingleImageAdapter extends BaseRecyclerViewAdapter<String> {

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(parent, R.layout.recycler_item_cell_sigle_image);
    }

    private class ImageHolder extends BaseRecyclerViewHolder<String, RecyclerItemCellSigleImageBinding> {
        /**
         * The holder's pending Glide request, kept so a rebind can cancel the earlier load before
         * the recycled row shows another path.
         */
        private SimpleTarget<Bitmap> target;

        public ImageHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(final String path, final int position) {
            // Clearing first stops a bitmap from the earlier path from arriving late and landing
            // in this row.
            if (target != null) {
                Glide.with(itemView.getContext()).clear(target);
            }
            target = Glide.with(itemView.getContext()).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    ViewGroup.LayoutParams layoutParams = binding.ivImage.getLayoutParams();

                    // Width is the screen width minus 24dp, and height keeps the bitmap's aspect
                    // ratio. For example, with a 1008px scaleW and an 800x600 bitmap, scale is
                    // 1.333 and scaleH is 756.
                    int scaleW = DensityUtil.getDisplayWidth() - DensityUtil.dip2px(24);
                    float scale = w * 1.0f / h;
                    int scaleH = Math.round(scaleW / scale);
                    layoutParams.width = scaleW;
                    layoutParams.height = scaleH;
                    binding.ivImage.setLayoutParams(layoutParams);
                    binding.ivImage.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Drops the bitmap when Glide clears the request, so the view does not keep
                    // showing a bitmap Glide may reuse.
                    binding.ivImage.setImageDrawable(null);
                }
            });

            itemView.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // listener comes from BaseRecyclerViewAdapter and may be null; it receives the
                    // path and the position captured at bind time.
                    if (listener != null) {
                        listener.onClick(path, position);
                    }
                }
            });
        }
    }

}
