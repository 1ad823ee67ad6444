// Stand-in for SmartRefreshLayout's RefreshKernel (not served): moves the layout's spinner for subclasses.
package com.scwang.smartrefresh.layout.api;

import android.animation.ValueAnimator;

public interface RefreshKernel {
    /** Animates the content offset to endSpinner; null when it is already there. */
    ValueAnimator animSpinner(int endSpinner);
}
