/*
 * Full-screen image viewer popup built on the XPopup image viewer. The constructor stores the
 * caller's bitmap list and context, and onCreate then builds a pager adapter and hands it that
 * same list.
 */
package com.renvirix.teacher.wediget.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.renvirix.teacher.R;
import com.renvirix.teacher.view.adapter.FullImagePagerAdapter;
import com.lxj.xpopup.core.ImageViewerPopupView;

import java.util.ArrayList;

public class CustomImageViewerPopup extends ImageViewerPopupView {

    private Context mContext;
    private FullImagePagerAdapter mAdapter;
    private ArrayList<Bitmap> imageList = new ArrayList<>();

    public CustomImageViewerPopup(@NonNull Context context, ArrayList<Bitmap> imageList) {
        super(context);
        // The caller's list replaces the empty default by reference, so later changes the caller
        // makes to it are seen by the adapter.
        this.imageList = imageList;
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_full_screen_image;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mAdapter = new FullImagePagerAdapter(mContext);
        mAdapter.setImageList(imageList);
    }
}
