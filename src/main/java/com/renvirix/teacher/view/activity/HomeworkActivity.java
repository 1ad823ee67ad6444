/*
 * Homework-marking screen that shows the name from the ClassManagerBean passed under "bean" and
 * switches between two fragments with a tab bar. Both fragments are HomeWorkByXYFragment instances
 * that share one argument Bundle carrying that bean. Tab titles come from
 * Constans.HOME_WORK_TAB_TITLES, and the selected tab index picks the fragment at the same index
 * in fragments. The topic-list success callback only stores its results in byTopic.
 */
package com.renvirix.teacher.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.contants.Constans;
import com.renvirix.teacher.databinding.ActivityHomeworkMarkBinding;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.HomeWorkByTopicBean;
import com.renvirix.teacher.entity.TabEntity;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.viewModel.work.HomeWorkNavigator;
import com.renvirix.teacher.viewModel.work.HomeWorkViewModel;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业批改
 */
public class HomeworkActivity extends BaseActivity<ActivityHomeworkMarkBinding> implements HomeWorkNavigator.GetListByTopic {
    private HomeWorkViewModel homeWorkViewModel;
    private ClassManagerBean managerBean;
    /**
     * Filled only by getListTopicSuccess, which replaces its contents each time.
     */
    private ArrayList<HomeWorkByTopicBean> byTopic = new ArrayList<>();
    /**
     * Order matters: index 0 is shown first and each tab index selects the fragment at the same
     * index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String teacherId;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_mark);
        // Fragments and tabs are set up once in onCreate, while the title is refreshed on every
        // resume.
        initFragment();
        bindingView.tvTitle.setSelected(true);
    }

    private void initFragment() {
        fragments.clear();
        HomeWorkByXYFragment fragmentByXY = new HomeWorkByXYFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", getIntent().getSerializableExtra("bean"));
        fragmentByXY.setArguments(bundle);

        // The same Bundle object is set as arguments on both fragments, so both receive the same
        // bean.
        HomeWorkByXYFragment fragmentByTK = new HomeWorkByXYFragment();
        fragmentByTK.setArguments(bundle);
        fragments.add(fragmentByXY);
        fragments.add(fragmentByTK);

        initTab();
    }

    private void setValue(HomeWorkByTopicBean byTopic) {

    }

    private void initTab() {
        mTabEntities.clear();
        // Adds one tab per title. The titles array must not be longer than fragments, because
        // showFragment indexes fragments by tab position.
        for (int i = 0; i < Constans.HOME_WORK_TAB_TITLES.length; i++) {
            mTabEntities.add(new TabEntity(Constans.HOME_WORK_TAB_TITLES[i], 0, 0));
        }
        bindingView.tlOrderBy.setTabData(mTabEntities);
        bindingView.tlOrderBy.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Shows the first tab's fragment at start.
        showFragment(0);
    }

    /**
     * Shows the tab's fragment in fl_container and hides the other (all are added once).
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds any fragment not yet in the container and hides every fragment, then shows only the
        // selected one in a single commit. For position 1, both fragments are hidden and fragment
        // 1 is shown.
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_container, fragment);
            }
            transaction.hide(fragment);
        }
        transaction.show(fragments.get(position)).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initValue calls getName on this bean, so the starting intent must carry a
        // ClassManagerBean under "bean".
        managerBean = (ClassManagerBean) getIntent().getSerializableExtra("bean");
        initValue();
        // Runs on every resume and replaces the back listener set on the previous resume.
        initListener();
    }

    private void initListener() {
        bindingView.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                HomeworkActivity.this.finish();
            }
        });
    }

    private void initValue() {
        bindingView.tvTitle.setText(managerBean.getName());
    }

    @Override
    public void getListTopicSuccess(List<HomeWorkByTopicBean> liveByTopicBeans) {
        byTopic.clear();
        byTopic.addAll(liveByTopicBeans);
    }

    @Override
    public void getListFailure(int code, String msg) {

    }

    private void initScore() {
    }
}
