/*
 * Wraps an inflated list row and exposes eight TextViews as public final fields that callers fill
 * in. A static table maps each view id to a slot in the array that mapBindings fills from the view
 * tree; slot 0 is the root LinearLayout. The constructor then casts each slot to its field. No
 * variables or observable fields exist, so the one dirty bit only schedules an empty binding pass
 * after construction, and bind guards against wrapping a view inflated from another layout.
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
 * Binds recycler_item_class_list: the views that code reads, and no variables.
 */
public class RecyclerItemClassListBinding extends ViewDataBinding {

    /**
     * No included layouts, so every mapped view sits directly in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 follow this order rather than the field order: R.id.tv_red_dot maps to 4,
        // so bindings[4] becomes tvRedDot in the constructor. Each slot must be unique and below
        // the size passed to mapBindings.
        sViewsWithIds.put(R.id.iv_level, 1);
        sViewsWithIds.put(R.id.tv_class_name, 2);
        sViewsWithIds.put(R.id.tv_class_type, 3);
        sViewsWithIds.put(R.id.tv_red_dot, 4);
        sViewsWithIds.put(R.id.tv_classroom_no, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_progress, 7);
        sViewsWithIds.put(R.id.tv_correct, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView ivLevel;
    @NonNull
    public final android.widget.TextView tvClassName;
    @NonNull
    public final android.widget.TextView tvClassType;
    @NonNull
    public final android.widget.TextView tvClassroomNo;
    @NonNull
    public final android.widget.TextView tvCorrect;
    @NonNull
    public final android.widget.TextView tvProgress;
    @NonNull
    public final android.widget.TextView tvRedDot;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Starts with all bits set, so the row reads as pending until invalidateAll leaves only bit 0.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemClassListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9: the root at 0 plus the eight ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag string, so bind on this same view afterwards throws.
        this.mboundView0.setTag(null);
        // Cast to TextView whatever its prefix; a different view class at iv_level would throw
        // ClassCastException here.
        this.ivLevel = (android.widget.TextView) bindings[1];
        this.tvClassName = (android.widget.TextView) bindings[2];
        this.tvClassType = (android.widget.TextView) bindings[3];
        // Indices come from the table above, e.g. tv_classroom_no at 5 and tv_correct at 8;
        // changing one side alone mismatches the fields.
        this.tvClassroomNo = (android.widget.TextView) bindings[5];
        this.tvCorrect = (android.widget.TextView) bindings[8];
        this.tvProgress = (android.widget.TextView) bindings[7];
        this.tvRedDot = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[6];
        // Stores the binding on the root so it can be found from the row view.
        setRootTag(root);
        // Marks the row dirty and requests a rebind, which stays pending until executeBindings
        // runs.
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
            // Any nonzero value, including the starting -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and dropped, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock invalidateAll uses; none of the eight TextViews is
            // written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerItemClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row into root, attaching only when attachToRoot is true.
        return DataBindingUtil.<RecyclerItemClassListBinding>inflate(inflater, R.layout.recycler_item_class_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root gets no LayoutParams from one; bind then checks its tag.
        return bind(inflater.inflate(R.layout.recycler_item_class_list, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemClassListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemClassListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails this check too, and the exception text then ends in "null".
        if (!"layout/recycler_item_class_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemClassListBinding(bindingComponent, view);
    }
}
