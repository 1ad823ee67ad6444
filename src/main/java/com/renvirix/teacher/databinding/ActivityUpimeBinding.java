/*
 * Wraps an inflated activity_upime tree and hands out its WebView as a field, with a refresh cycle
 * that updates nothing. Each static inflate and bind path ends in the constructor, which maps the
 * root and the web view into slots and schedules a first rebind. invalidateAll, hasPendingBindings
 * and executeBindings share only the dirty flag, and each touches it under the instance lock.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.renvirix.teacher.R;

/**
 * Binds activity_upime: the root and the WebView that shows the live page. No includes, no
 * variables.
 */
public class ActivityUpimeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each exposed view id to its slot in the mapBindings array. Slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Rebind marker: 1 after invalidateAll and 0 after executeBindings. A nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final WebView webView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public ActivityUpimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Two slots: the root at 0 and the view with id web_view at 1, as the static table set it.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tag that bind just checked, so a second bind on this view sees a null
        // tag and throws.
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every id and keeps nothing, so no variable reaches the web view.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag. It never touches the WebView.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUpimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUpimeBinding) DataBindingUtil.inflate(inflater, com.renvirix.teacher.R.layout.activity_upime, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container. It then checks the tag through bind.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.activity_upime, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_upime_0".equals(view.getTag())) {
            return new ActivityUpimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
