/*
 * Binds the homework-marking screen layout: a back button, a title, a mode icon, a CommonTabLayout
 * and a FrameLayout container, each exposed as a public field. The id table fixes each view's slot
 * in the array that the constructor scans and casts. There are no includes and no variables, so
 * the dirty flag only records a full invalidation, and executeBindings just clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

public class ActivityHomeworkMarkBinding extends ViewDataBinding {
    /**
     * No included layouts, so the slot array holds only the root and the views found by id.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivMode;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only value 1, a full invalidation, is ever set; 0 means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final CommonTabLayout tlOrderBy;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;

    static {
        // Slots 1 to 5 go to views by id, and slot 0 is the root, which gives the array length of
        // 6 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_back, 1);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_title, 2);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_mode, 3);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tl_order_by, 4);
        sViewsWithIds.put(com.renvirix.teacher.R.id.fl_container, 5);
    }

    public ActivityHomeworkMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is 0 because nothing is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll at the end of the constructor replaces the value
        // with 1.
        this.mDirtyFlags = -1;
        // tl_order_by lands in bindings[4] and fl_container in bindings[5], matching the casts
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[5];
        this.ivMode = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once the views have been mapped.
        this.mboundView0.setTag(null);
        this.tlOrderBy = (CommonTabLayout) bindings[4];
        this.tvBack = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a rebind; there is no child to invalidate.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending only while the flag is nonzero, since there is no child binding to ask.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so the arguments are not stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to the views, so the only work is resetting the flag under the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHomeworkMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeworkMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkMarkBinding) DataBindingUtil.inflate(inflater, com.renvirix.teacher.R.layout.activity_homework_mark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeworkMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeworkMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so nothing is attached, and then has bind check the tag.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.activity_homework_mark, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeworkMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeworkMarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and index 0 is accepted; any other tag, or
        // none, throws.
        if ("layout/activity_homework_mark_0".equals(view.getTag())) {
            return new ActivityHomeworkMarkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
