/*
 * Reads the lesson from the ARouter-injected bundle, titles the screen with the class name, and
 * fills a two-page pager. Each page's fragment gets the lesson and one part type, "PRE_TEST" or
 * "POST_TEST". bindPartTabs links the two text tabs to the pager and is reused by
 * ClassTestAnaylseActivity. loadActivity opens this route with its bundle under "bundle", the name
 * the injected field expects.
 */
package com.renvirix.teacher.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityClassTestBinding;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.view.fragment.ClassTestFragment;

/**
 * A lesson's test scores: the pre-test and post-test student grids, one ClassTestFragment per
 * tab. The bundle carries "lesson" (TodayStatusBean.LessonsBean).
 */
@Route(path = "/home/ClassTestActivity")
public class ClassTestActivity extends BaseActivity<ActivityClassTestBinding> {
    /**
     * The page index picks the part type, and the array length sets the page count, so each entry
     * needs a matching tab.
     */
    private static final String[] PART_TYPES = {"PRE_TEST", "POST_TEST"};

    @Autowired
    Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bundle is read, because inject fills the @Autowired field from the
        // extras.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_class_test);
        // The bundle must hold "lesson" as a LessonsBean.
        TodayStatusBean.LessonsBean lesson = (TodayStatusBean.LessonsBean) bundle.getSerializable("lesson");
        bindingView.llTitle.tvTitle.setText(lesson.getClass_name());
        bindingView.llTitle.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // getItem runs only when a page has no fragment yet, so each fragment's arguments are
        // fixed when it is created.
        bindingView.vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putSerializable("lessonsBean", lesson);
                args.putString("parttype", PART_TYPES[position]);
                ClassTestFragment fragment = new ClassTestFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return PART_TYPES.length;
            }
        });
        bindPartTabs(bindingView.vpContent, bindingView.tvPreTest, bindingView.tvPostTest);
    }

    /** The pre-test and post-test tabs over the pager: a tap turns the page, the current tab is blue. */
    static void bindPartTabs(ViewPager pager, TextView... tabs) {
        ViewPager.SimpleOnPageChangeListener select = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.length; i++) {
                    // The tab index is matched to the page index, so tabs must be passed in page
                    // order.
                    tabs[i].setTextColor(Color.parseColor(i == position ? "#007AB0" : "#888888"));
                }
            }
        };
        pager.addOnPageChangeListener(select);
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            tabs[i].setOnClickListener(v -> pager.setCurrentItem(page));
        }
        // Colours the first tab at once, because the pager sends no page-selected event for its
        // initial page.
        select.onPageSelected(0);
    }

    public static void loadActivity(Bundle bundle) {
        ARouter.getInstance().build("/home/ClassTestActivity")
                .withBundle("bundle", bundle)
                .navigation();
    }
}
