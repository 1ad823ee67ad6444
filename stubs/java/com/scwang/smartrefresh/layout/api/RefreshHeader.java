// Stand-in for SmartRefreshLayout's RefreshHeader (not served): a header view told about the refresh.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    void onReleased(RefreshLayout layout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);
}
