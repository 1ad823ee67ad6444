/*
 * Gives the emotion keyboard pages a common base. newInstance builds a page by reflection from its
 * class and attaches the arguments. onAttach keeps the host activity for subclasses.
 * addSubscription gathers Rx subscriptions into one composite, and onDestroy ends them all
 * together.
 */
package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the emotion keyboard fragments: creation with arguments, the host activity, and RxBus
 * subscriptions that end with the fragment.
 */
public abstract class BaseEmotionFragment extends Fragment {
    protected FragmentActivity mActivity;
    private CompositeSubscription mCompositeSubscription;

    /**
     * clazz needs a public no-argument constructor. If reflection fails, for example on an
     * abstract class, the checked error is rethrown as IllegalStateException, so callers need no
     * try block. A null args is passed on unchanged.
     */
    public static BaseEmotionFragment newInstance(Class<? extends BaseEmotionFragment> clazz, Bundle args) {
        try {
            BaseEmotionFragment fragment = clazz.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is set here, before any view is built, so pages such as the faces grid can
        // read it in onCreateView.
        mActivity = getActivity();
    }

    public void addSubscription(Subscription s) {
        // The composite is created on the first subscription, so a page that never subscribes
        // allocates none and onDestroy skips it.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
