/*
 * Wraps an inflated list row and exposes ten of its views (images, text views, a LinearLayout and
 * a plain View) as public final fields for callers to fill. A static table assigns each view id a
 * slot in the array that mapBindings fills from the view tree; slot 0 is the root. The constructor
 * casts each slot into its field, so table, array size and casts must agree. No variables exist,
 * and the single dirty bit only schedules one empty binding pass after construction.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.R;

/**
 * Binds recycler_item_class_manager_new: the views that code reads, and no variables.
 */
public class RecyclerItemClassManagerNewBinding extends ViewDataBinding {

    /**
     * No included layouts, so all ten views sit directly in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this order, not the field order: iv_time is 1 and v_line is 10, so with the
        // root at 0 the array needs the 11 slots passed to mapBindings.
        sViewsWithIds.put(R.id.iv_time, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_class_name, 3);
        sViewsWithIds.put(R.id.tv_classroom_no, 4);
        sViewsWithIds.put(R.id.iv_live, 5);
        sViewsWithIds.put(R.id.iv_expand, 6);
        sViewsWithIds.put(R.id.ll_sign_score, 7);
        sViewsWithIds.put(R.id.tv_sign_in, 8);
        sViewsWithIds.put(R.id.tv_recording_score, 9);
        sViewsWithIds.put(R.id.v_line, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.ImageView ivLive;
    @NonNull
    public final android.widget.ImageView ivTime;
    @NonNull
    public final android.widget.LinearLayout llSignScore;
    @NonNull
    public final android.widget.TextView tvClassName;
    @NonNull
    public final android.widget.TextView tvClassroomNo;
    @NonNull
    public final android.widget.TextView tvRecordingScore;
    @NonNull
    public final android.widget.TextView tvSignIn;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.view.View vLine;
    /**
     * Every bit set at first, so the row reads as pending before invalidateAll sets bit 0.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemClassManagerNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 11: the root plus the ten ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag string, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        // Each index comes from the table above, e.g. iv_expand at 6 and iv_live at 5; changing
        // only one side puts views in the wrong fields.
        this.ivExpand = (android.widget.ImageView) bindings[6];
        this.ivLive = (android.widget.ImageView) bindings[5];
        this.ivTime = (android.widget.ImageView) bindings[1];
        // Cast to LinearLayout; a different view class at ll_sign_score would throw
        // ClassCastException here.
        this.llSignScore = (android.widget.LinearLayout) bindings[7];
        this.tvClassName = (android.widget.TextView) bindings[3];
        this.tvClassroomNo = (android.widget.TextView) bindings[4];
        this.tvRecordingScore = (android.widget.TextView) bindings[9];
        this.tvSignIn = (android.widget.TextView) bindings[8];
        this.tvTime = (android.widget.TextView) bindings[2];
        // Typed as plain View, so any view class at v_line passes this cast.
        this.vLine = (android.view.View) bindings[10];
        // Stores the binding on the root so it can be found from the row view.
        setRootTag(root);
        // Marks the row dirty and requests a rebind, which stays pending until executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the starting -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and ignores any id and value, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock invalidateAll uses; none of the ten exposed views is
            // written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerItemClassManagerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemClassManagerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row into root, attaching only when attachToRoot is true.
        return DataBindingUtil.<RecyclerItemClassManagerNewBinding>inflate(inflater, R.layout.recycler_item_class_manager_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemClassManagerNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemClassManagerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root gets no LayoutParams from one before bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.recycler_item_class_manager_new, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemClassManagerNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemClassManagerNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails as well, because equals runs on the literal; the message then ends in
        // "null".
        if (!"layout/recycler_item_class_manager_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemClassManagerNewBinding(bindingComponent, view);
    }
}
