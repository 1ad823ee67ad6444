/*
 * Shows a list of LocalUrlMedia pictures full screen in a ViewPager, opening on a chosen index.
 * start() sends the caller's bundle as the single extra "bundle", ARouter's inject() copies it
 * into the field, and onCreate reads "imageList" and "position" from it. The adapter's listener
 * finishes the screen.
 */
package com.renvirix.teacher.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityFullScreenImageBinding;
import com.renvirix.teacher.entity.LocalUrlMedia;
import com.renvirix.teacher.view.adapter.FullImageLocalAndNetPagerAdapter;

/**
 * Pages through local and uploaded pictures full screen, starting at "position" of "imageList"
 * (LocalUrlMedia); a tap on a picture closes it.
 */
@Route(path = "/home/FullScreenLocalNetImageActivity")
public class FullScreenLocalNetImageActivity extends BaseActivity<ActivityFullScreenImageBinding> {

    /**
     * Filled by ARouter's inject() in onCreate from the extra named "bundle"; it is null until
     * then, so inject must run before any read.
     */
    @Autowired
    Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_full_screen_image);
        // The single-image view in the shared layout is hidden so that only the pager vpImage is
        // seen.
        bindingView.pvFullImage.setVisibility(View.GONE);
        FullImageLocalAndNetPagerAdapter adapter = new FullImageLocalAndNetPagerAdapter(this);
        adapter.setListener(this::finish);
        adapter.setImageList(bundle.<LocalUrlMedia>getParcelableArrayList("imageList"));
        bindingView.vpImage.setAdapter(adapter);
        // Runs after setAdapter so the pager has pages to move to; a missing "position" key gives
        // getInt's default 0, the first picture.
        bindingView.vpImage.setCurrentItem(bundle.getInt("position"));
    }

    /**
     * Callers put "imageList" and "position" into the bundle, which travels nested under the key
     * "bundle".
     */
    public static void start(Bundle bundle) {
        ARouter.getInstance().build("/home/FullScreenLocalNetImageActivity")
                .withBundle("bundle", bundle)
                .navigation();
    }
}
