/*
 * Shows a list of image URL strings full screen in a ViewPager, opening on a chosen index, and
 * finishes when the adapter's listener fires; it reads plain intent extras instead of a nested
 * bundle.
 */
package com.renvirix.teacher.view.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityFullScreenImageBinding;
import com.renvirix.teacher.view.adapter.FullImageForUrlPagerAdapter;

/**
 * Pictures by URL full screen, starting at "position" (default 0) of the "imageList" strings; a
 * tap on a picture closes it.
 */
@Route(path = "/home/FullScreenSingleImageForUrlActivity")
public class FullScreenSingleImageForUrlActivity extends BaseActivity<ActivityFullScreenImageBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        FullImageForUrlPagerAdapter adapter = new FullImageForUrlPagerAdapter(this);
        adapter.setListener(this::finish);
        adapter.setImageList(getIntent().getStringArrayListExtra("imageList"));
        bindingView.vpImage.setAdapter(adapter);
        // Runs after the adapter is set so the pager can move; with no "position" extra it opens
        // on index 0.
        bindingView.vpImage.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    public static void start(Bundle bundle) {
        // with(bundle) passes the bundle's keys as top-level intent extras, which is why onCreate
        // reads them through getIntent() and not through an injected field.
        ARouter.getInstance().build("/home/FullScreenSingleImageForUrlActivity").with(bundle).navigation();
    }
}
