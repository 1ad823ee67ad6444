/*
 * Hosts two message pages, a class group page and a system message page, in a ViewPager linked to
 * a sliding tab strip, with the selected tab's title enlarged and bold. initPagers wires both
 * listeners, creates the page fragments once, binds them to the tabs in the order of mStrings and
 * styles the first tab. Tab styling reaches into the tab strip's child views, so it relies on the
 * strip holding one RelativeLayout per title with the TextView as its first child.
 */
package com.renvirix.teacher.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseFragment;
import com.renvirix.teacher.databinding.FragmentMessageBinding;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.view.message.SystemMsgFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment<FragmentMessageBinding> {

    /**
     * Titles in page order; their count bounds the restyling loops and must match the number of
     * fragments added to fragmentArrayList.
     */
    private String[] mStrings = {"班级群", "系统消息"};
    private NewClassMessageFragment classMessageFragment;
    private SystemMsgFragment systemMsgFragment;
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_message;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPagers();
        // Restores the selected tab from "position"; onSaveInstanceState below writes nothing, so
        // getInt falls back to 0 and the first tab is selected.
        if (savedInstanceState != null) {
            bindingView.tabs.setCurrentTab(savedInstanceState.getInt("position"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {


    }

    private void initPagers() {
        bindingView.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach here; the selected tab gets the larger bold title, dip2px(8.5f),
                // and every other tab the smaller normal one, dip2px(6.5f).
                LinearLayout tabsContainer = (LinearLayout) bindingView.tabs.getChildAt(0);
                TextView titleView;
                RelativeLayout tabLayout;
                for (int i = 0; i < mStrings.length; i++) {
                    if (position == i) {
                        tabLayout = ((RelativeLayout) tabsContainer.getChildAt(i));
                        titleView = (TextView) tabLayout.getChildAt(0);
                        titleView.setTextSize(DensityUtil.dip2px(8.5f));
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabLayout = ((RelativeLayout) tabsContainer.getChildAt(i));
                        titleView = (TextView) tabLayout.getChildAt(0);
                        titleView.setTextSize(DensityUtil.dip2px(6.5f));
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        bindingView.tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Taps on a tab reach here and apply the same styling as onPageSelected, so the
                // titles match whichever way the page changes.
                LinearLayout tabsContainer = (LinearLayout) bindingView.tabs.getChildAt(0);
                TextView titleView;
                RelativeLayout tabLayout;
                for (int i = 0; i < mStrings.length; i++) {
                    if (position == i) {
                        tabLayout = ((RelativeLayout) tabsContainer.getChildAt(i));
                        titleView = (TextView) tabLayout.getChildAt(0);
                        titleView.setTextSize(DensityUtil.dip2px(8.5f));
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabLayout = ((RelativeLayout) tabsContainer.getChildAt(i));
                        titleView = (TextView) tabLayout.getChildAt(0);
                        titleView.setTextSize(DensityUtil.dip2px(6.5f));
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The page fragments are created once and reused if initPagers runs again for a new view.
        if (classMessageFragment == null) {
            classMessageFragment = NewClassMessageFragment.newInstance();
        }
        if (systemMsgFragment == null) {
            systemMsgFragment = SystemMsgFragment.newInstance("", "");
        }

        // Clearing first keeps the list at exactly two fragments when initPagers runs again.
        fragmentArrayList.clear();
        fragmentArrayList.add(classMessageFragment);
        fragmentArrayList.add(systemMsgFragment);
        bindingView.tabs.setViewPager(bindingView.pager, mStrings, mActivity, fragmentArrayList);
        // Neither listener fires for the page shown at first, so tab 0 is styled here by hand.
        LinearLayout tabsContainer = (LinearLayout) bindingView.tabs.getChildAt(0);
        RelativeLayout tabLayout = ((RelativeLayout) tabsContainer.getChildAt(0));
        TextView titleView = (TextView) tabLayout.getChildAt(0);
        titleView.setTextSize(DensityUtil.dip2px(8.5f));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

}
