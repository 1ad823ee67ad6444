/*
 * Gives typed access to the content frame and tab strip of home_activity and registers them with
 * the data-binding runtime. The factories inflate the layout or check an existing root's tag, then
 * the constructor copies the slots that mapBindings fills into fields. Afterwards the binding only
 * tracks one dirty flag, which invalidateAll sets and executeBindings clears, both under the
 * object's lock.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds home_activity: the tab content frame above the bottom tab strip.
 * No includes, no variables.
 */
public class HomeActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Key is a view id and value is its slot: fl_content is 1 and tab_layout is 2, with the root
     * in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final CommonTabLayout tabLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvirix.teacher.R.id.fl_content, 1);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tab_layout, 2);
    }

    public HomeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set before mapBindings runs, so the binding counts as pending throughout
        // construction.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once it is mapped, which is why bind later rejects
        // the same view.
        this.mboundView0.setTag(null);
        this.flContent = (FrameLayout) bindings[1];
        this.tabLayout = (CommonTabLayout) bindings[2];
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
     * Reports every variable id as handled and keeps no value, since there are no variable fields
     * to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // This is the only work of a rebind: no views take data from variables, so clearing the
        // flag completes it.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the layout is added to root, and DataBindingUtil still returns
        // the binding for the inflated layout rather than for root.
        return (HomeActivityBinding) DataBindingUtil.inflate(inflater, com.renvirix.teacher.R.layout.home_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.home_activity, null, false), bindingComponent);
    }

    @NonNull
    public static HomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view, or one tagged for a different layout, falls through to the exception.
        if ("layout/home_activity_0".equals(view.getTag())) {
            return new HomeActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
