// Stand-in for SmartRefreshLayout's ClassicsHeader (not served): a header that says what the pull will do.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsHeader extends RelativeLayout implements RefreshHeader {
    private final TextView mTitle;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Title only; the library's header also shows an arrow, a progress icon and an update
        // time.
        mTitle = new TextView(context);
        mTitle.setText("下拉可以刷新");
        mTitle.setTextColor(0xFF666666);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitle, lp);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.ReleaseToRefresh) mTitle.setText("释放立即刷新");
        else if (newState == RefreshState.RefreshReleased || newState == RefreshState.Refreshing) mTitle.setText("正在刷新...");
        else mTitle.setText("下拉可以刷新");
    }

    /**
     * Empty here; the library's header starts its progress animation from these callbacks.
     */
    @Override public void onReleased(RefreshLayout layout, int height, int maxDragHeight) { }

    @Override public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) { }
}
