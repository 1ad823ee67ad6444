// Stand-in for SmartRefreshLayout's SimpleMultiPurposeListener (not served): every callback does nothing until overridden.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {
    @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) { }

    @Override public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) { }

    @Override public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) { }

    @Override public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) { }
}
