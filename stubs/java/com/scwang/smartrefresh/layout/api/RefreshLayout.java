// Stand-in for SmartRefreshLayout's RefreshLayout (not served): what callers may ask of a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    void autoRefresh();

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    RefreshState getState();

    void setEnableLoadMore(boolean enabled);
}
