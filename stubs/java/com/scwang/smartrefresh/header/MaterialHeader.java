// Stand-in for SmartRefreshLayout's MaterialHeader (not served): a header showing a spinner.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) { }

    @Override public void onReleased(RefreshLayout layout, int height, int maxDragHeight) { }

    @Override public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) { }
}
