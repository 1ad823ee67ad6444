/*
 * Loads homework.jpg from the app's cache directory into the image editor. A button turns the pen
 * mode on and off, and another undoes the last stroke.
 */
package com.renvirix.teacher.view.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityTestFragmentBinding;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.wediget.editPic.imaging.core.IMGMode;

import java.io.File;

/**
 * 图片预览: the answer picture the correction screen saved as "homework", on the image editor,
 * where the pen draws on it and undo takes the last stroke back.
 */
public class TestImageFragmentActivity extends BaseActivity<ActivityTestFragmentBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_fragment);
        // decodeFile returns null when the file is missing or cannot be decoded, and the canvas
        // then gets null.
        bindingView.imageCanvas.setImageBitmap(BitmapFactory.decodeFile(new File(getCacheDir(), "homework.jpg").getPath()));
        bindingView.llOval.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The tap flips the mode: any mode other than DOODLE switches to DOODLE, and
                // DOODLE switches to NONE. The icon and label are enabled only while the pen is
                // on.
                boolean doodle = bindingView.imageCanvas.getMode() != IMGMode.DOODLE;
                bindingView.imageCanvas.setMode(doodle ? IMGMode.DOODLE : IMGMode.NONE);
                bindingView.ivOval.setEnabled(doodle);
                bindingView.tvOval.setEnabled(doodle);
            }
        });
        bindingView.llRevoke.setOnClickListener(v -> bindingView.imageCanvas.undoDoodle());
    }
}
