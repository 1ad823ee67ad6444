/*
 * Wraps an inflated fragment_message_class_new tree and exposes its refresh container, one list
 * and an empty-state view as fields. Every inflate or bind path ends in the constructor, which
 * fills four slots from the id table, clears the root's marker tag and schedules a first rebind.
 * The refresh methods share only the dirty flag, under the instance lock, and leave the exposed
 * views alone.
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

import com.renvirix.teacher.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds fragment_message_class_new: the room list in its refresh layout and the empty view.
 */
public class FragmentMessageClassNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to slot: refresh_layout 1, rv_message 2 and qmui_empty 3. Slot 0 stays for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * 1 after invalidateAll and 0 after executeBindings. Any nonzero value means a rebind is
     * pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final QMUIEmptyView qmuiEmpty;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SwipeRecyclerView rvMessage;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_message, 2);
        sViewsWithIds.put(R.id.qmui_empty, 3);
    }

    public FragmentMessageClassNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root at 0 and the three table entries at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the marker tag that bind matched, so binding this view again throws.
        this.mboundView0.setTag(null);
        // Slots are read by table number, not by assignment order: qmuiEmpty 3, refreshLayout 1
        // and rvMessage 2.
        this.qmuiEmpty = (QMUIEmptyView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rvMessage = (SwipeRecyclerView) bindings[2];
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
     * Returns true for every id and stores nothing, so no variable reaches the list or the empty
     * view.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields were registered, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMessageClassNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageClassNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMessageClassNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_message_class_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMessageClassNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageClassNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false leave the root's layout_ attributes unresolved.
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_message_class_new, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMessageClassNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageClassNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal sends an untagged view to the RuntimeException instead of
        // a NullPointerException.
        if ("layout/fragment_message_class_new_0".equals(view.getTag())) {
            return new FragmentMessageClassNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
