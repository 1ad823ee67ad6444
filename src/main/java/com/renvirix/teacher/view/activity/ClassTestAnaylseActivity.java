/*
 * Builds the same pager and tabs as ClassTestActivity, but the title shows the lesson number and
 * each page gets the lesson, that number and an integer part type. The tabs reuse
 * ClassTestActivity.bindPartTabs for colours and taps.
 */
package com.renvirix.teacher.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityClassTestAnalyseBinding;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.view.fragment.ClassTestAnalyseFragment;

/**
 * A lesson's test analysis for the class: one ClassTestAnalyseFragment for the pre-test
 * (parttype 1) and one for the post-test (parttype 2). The bundle carries "lessonsBean" and
 * "lessonNum".
 */
@Route(path = "/home/ClassTestAnaylseActivity")
public class ClassTestAnaylseActivity extends BaseActivity<ActivityClassTestAnalyseBinding> {

    @Autowired
    Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_class_test_analyse);
        // A missing "lessonNum" reads as 0 and gives "第0次课".
        bindingView.llTitle.tvTitle.setText("第" + bundle.getInt("lessonNum") + "次课 测试分析");
        bindingView.llTitle.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        bindingView.vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // getItem reads the injected bundle each time it runs, so inject must have filled
                // it first.
                args.putSerializable("lessonsBean", bundle.getSerializable("lessonsBean"));
                args.putInt("lessonNum", bundle.getInt("lessonNum"));
                // Position 0 gives part type 1 (pre-test) and position 1 gives 2 (post-test),
                // unlike the string part types in ClassTestActivity.
                args.putInt("parttype", position + 1);
                ClassTestAnalyseFragment fragment = new ClassTestAnalyseFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                // Two pages, matching the two tabs and the part types 1 and 2.
                return 2;
            }
        });
        ClassTestActivity.bindPartTabs(bindingView.vpContent, bindingView.tvPreTest, bindingView.tvPostTest);
    }

    public static void loadActivity(Bundle bundle) {
        // The path must equal the @Route path above, and the bundle goes under "bundle" for the
        // @Autowired field.
        ARouter.getInstance().build("/home/ClassTestAnaylseActivity")
                .withBundle("bundle", bundle)
                .navigation();
    }
}
