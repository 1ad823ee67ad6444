/*
 * Gives typed access to the chat title bar in layout_title_for_chat. The constructor maps the view
 * tree once, keeping the root RelativeLayout, two TextViews, a LinearLayout and an ImageView as
 * fields. It then marks the binding dirty and schedules a rebind. Every static inflate or bind
 * overload reaches that constructor, either after checking the root's tag or through
 * DataBindingUtil. The layout binds no variables or observables, so a rebind pass only resets
 * mDirtyFlags under the instance lock, and callers work the views through the public fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;

/**
 * Binds layout_title_for_chat, the chat title bar: back, title and the group-members button.
 */
public class LayoutTitleForChatBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slot 0 is taken by the root, so tv_back, tv_title, ll_mode
     * and iv_mode get 1 to 4 in that order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivMode;
    @NonNull
    public final LinearLayout llMode;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; values seen here are -1, 1 and 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_mode, 3);
        sViewsWithIds.put(R.id.iv_mode, 4);
    }

    public LayoutTitleForChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count of 5 covers the root plus the four ids, so index 4 (iv_mode) is the last valid
        // slot; adding a mapped view means raising this count.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fields are filled by slot, not declaration order, so each cast must match the view type
        // at that slot's id, or a ClassCastException results.
        this.ivMode = (ImageView) bindings[4];
        this.llMode = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the "layout/layout_title_for_chat_0" marker after mapping. setRootTag then ties
        // this binding to the root view so DataBindingUtil can look it up.
        this.mboundView0.setTag(null);
        this.tvBack = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules executeBindings, so the binding reports
        // pending work until that pass runs.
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
            // For example, true straight after construction (1), and false after executeBindings
            // stores 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist in this layout; every id is accepted and its value ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing observable is registered, so field changes never trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass just resets the flag to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutTitleForChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleForChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTitleForChatBinding) DataBindingUtil.inflate(inflater, R.layout.layout_title_for_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTitleForChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleForChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied, and the view is left
        // unattached for the caller to add.
        return bind(inflater.inflate(R.layout.layout_title_for_chat, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTitleForChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleForChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string identifies a root inflated from layout_title_for_chat; any other or
        // missing tag throws, and the message shows the tag.
        if ("layout/layout_title_for_chat_0".equals(view.getTag())) {
            return new LayoutTitleForChatBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
