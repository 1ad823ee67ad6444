/*
 * Lifecycle order: onAttach keeps the context and activity, onCreateView inflates the binding, and
 * onActivityCreated only records the starting visibility, without calling loadData. Every later
 * visibility signal, from setUserVisibleHint or onHiddenChanged, updates mIsVisible and calls one
 * of the two hooks, and onDestroy releases the subscriptions.
 */
package com.renvirix.teacher.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment whose view is the data-binding layout of setContent(). Lazy loading: mIsVisible is
 * true while the user sees the fragment (a plain added fragment, the current ViewPager page, or
 * a shown one); becoming visible calls loadData(), becoming invisible onInvisible(). Subclasses
 * call loadData() themselves once their views are prepared.
 */
public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {
    protected SV bindingView;
    protected View mFragmentView;
    protected FragmentActivity mActivity;
    protected Context mContext;
    protected boolean mIsVisible;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Returns the layout resource id that onCreateView inflates.
     */
    public abstract int setContent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        bindingView = DataBindingUtil.inflate(inflater, setContent(), container, false);
        mFragmentView = bindingView.getRoot();
        return mFragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIsVisible = getUserVisibleHint() && !isHidden();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager may call this before the view exists, so loadData overrides must not assume
        // bindingView is set.
        onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
    }

    /**
     * Repeated signals are not deduplicated, so each visible one calls loadData again.
     */
    private void onVisibilityChanged(boolean visible) {
        mIsVisible = visible;
        if (visible) {
            loadData();
        } else {
            onInvisible();
        }
    }

    protected void loadData() {
    }

    protected void onInvisible() {
    }

    public void addSubscription(Subscription s) {
        // Created on first use, so a fragment that never subscribes allocates none.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            // Once unsubscribed, a CompositeSubscription unsubscribes at once anything added to it
            // afterwards.
            mCompositeSubscription.unsubscribe();
        }
    }
}
