package com.renvirix.teacher.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityFullScreenImageBinding;
import com.renvirix.teacher.listener.PerfectClickListener;

import java.util.ArrayList;

/**
 * One picture full screen and zoomable: entry "position" (default 0) of the "imageList" strings;
 * an "http" string is loaded from the net, anything else read as a URI. A tap closes the screen.
 */
@Route(path = "/home/FullScreenSingleImageForUrlActivity")
public class FullScreenSingleImageForUrlActivity extends BaseActivity<ActivityFullScreenImageBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ArrayList<String> list = getIntent().getStringArrayListExtra("imageList");
        int position = getIntent().getIntExtra("position", 0);
        if (list != null && position < list.size()) {
            String url = list.get(position);
            if (url.startsWith("http")) {
                Glide.with(this).asDrawable().load(url)
                        .apply(new RequestOptions().error(R.drawable.img_no_net))
                        .into(bindingView.pvFullImage);
            } else {
                bindingView.pvFullImage.setImageURI(Uri.parse(url));
            }
        }
        bindingView.pvFullImage.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    public static void start(Bundle bundle) {
        ARouter.getInstance().build("/home/FullScreenSingleImageForUrlActivity").with(bundle).navigation();
    }
}
