/*
 * Extends SmartRefreshLayout to change how it enters the refreshing state. It reports the released
 * state, asks the kernel for a spinner animation to position 0, and tells the header and the
 * multi-purpose listener about the release. The refreshing work runs when that animation ends, or
 * at once if no animator comes back. If there is neither a refresh listener nor a multi-purpose
 * listener, the refresh finishes itself after 3000 ms.
 */
package com.renvirix.teacher.wediget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MySmartLayout extends SmartRefreshLayout {

    public MySmartLayout(Context context) {
        this(context, null);
    }

    public MySmartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySmartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置状态为：正在刷新
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void setStateRefreshing(final boolean notify) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onAnimationEnd(Animator animation) {
                // Records the time the refreshing state began.
                mLastOpenTime = System.currentTimeMillis();
                notifyStateChanged(RefreshState.Refreshing);
                if (mRefreshListener != null) {
                    // With notify false the state still becomes Refreshing and the header
                    // animation still starts, but onRefresh is not called.
                    if (notify) {
                        mRefreshListener.onRefresh(MySmartLayout.this);
                    }
                } else if (mOnMultiPurposeListener == null) {
                    finishRefresh(3000);//默认实现，验证代码而已
                }
                if (mRefreshHeader != null) {
                    // The header's maximum drag height is the drag rate times the header height,
                    // for example 2.5 × 100 = 250.
                    mRefreshHeader.onStartAnimator(MySmartLayout.this, mHeaderHeight, (int) (mHeaderMaxDragRate * mHeaderHeight));
                }
                if (mOnMultiPurposeListener != null && mRefreshHeader instanceof RefreshHeader) {
                    if (notify) {
                        mOnMultiPurposeListener.onRefresh(MySmartLayout.this);
                    }
                    mOnMultiPurposeListener.onHeaderStartAnimator((RefreshHeader) mRefreshHeader, mHeaderHeight, (int) (mHeaderMaxDragRate * mHeaderHeight));
                }
            }
        };
        // Released is reported before the animation starts, so listeners see RefreshReleased
        // before Refreshing.
        notifyStateChanged(RefreshState.RefreshReleased);
        ValueAnimator animator = mKernel.animSpinner(0);
        if (animator != null) {
            animator.addListener(listener);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, (int) (mHeaderMaxDragRate * mHeaderHeight));
        }
        if (mOnMultiPurposeListener != null && mRefreshHeader instanceof RefreshHeader) {
            mOnMultiPurposeListener.onHeaderReleased((RefreshHeader) mRefreshHeader, mHeaderHeight, (int) (mHeaderMaxDragRate * mHeaderHeight));
        }
        // With no animator, the end handler runs at once with a null Animator, which the handler
        // never reads.
        if (animator == null) {
            listener.onAnimationEnd(null);
        }
    }

}
