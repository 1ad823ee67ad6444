/*
 * Holds the LinearLayout root and the tv_content TextView of a remark row, so code can set the
 * text itself, since the binding takes no variables. Rows come from the static inflate overloads
 * or from bind on an already inflated view. The constructor maps the views once and queues one
 * rebind, and that rebind only clears mDirtyFlags.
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
 * Binds recycler_item_remark_content: the views that code reads, and no variables.
 */
public class RecyclerItemRemarkContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only tv_content is mapped, to slot 1; slot 0 stays the root, which is why mapBindings is
        // asked for 2 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * A non-zero value means a rebind is pending; -1 keeps it pending from creation until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemRemarkContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock, then requests a rebind outside it; calling it again before the
     * rebind runs just sets the same bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because no observable field is registered here, so a field change never
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Shorthand that uses DataBindingUtil's default component.
     */
    @NonNull
    public static RecyclerItemRemarkContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRemarkContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemRemarkContentBinding>inflate(inflater, R.layout.recycler_item_remark_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemRemarkContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and attaches nothing, then hands the view to bind for the tag
     * check.
     */
    @NonNull
    public static RecyclerItemRemarkContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_remark_content, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemRemarkContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRemarkContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checking the tag stops a view from another layout being wrapped by this binding. The
        // literal comes first, so a null tag gives false instead of a NullPointerException, and
        // the exception message then ends in null.
        if (!"layout/recycler_item_remark_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemRemarkContentBinding(bindingComponent, view);
    }
}
