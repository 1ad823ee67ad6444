/*
 * Gives the ViewPager its pages from a prebuilt fragment list, in list order, with the page count
 * equal to the list size.
 */
package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of the emotion panel, one fragment each. */
public class NoHorizontalScrollerVPAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public NoHorizontalScrollerVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions from 0 to getCount() - 1, which all fall inside the
        // list.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
