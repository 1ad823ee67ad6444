/*
 * Wraps the fragment_class_manager layout. The constructor walks the inflated view tree once
 * through mapBindings, fills a 7-slot array from the include and id tables in the static block,
 * and casts each slot into a view field. The one included order-by binding is the only thing this
 * class observes, and invalidation, pending checks and rebinds are all passed on to it. Instances
 * come from the inflate or bind factories. bind accepts only a root view that still carries this
 * layout's marker tag.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentClassManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MaterialHeader header;
    /**
     * Comes from the include rather than from an id, and the constructor registers it as a
     * contained binding of this one before any rebind runs.
     */
    @Nullable
    public final LayoutClassManagerOrderByBinding llManager;
    /**
     * Starts with every bit set so the binding counts as pending. The constructor's invalidateAll
     * then replaces it with 2, and onChangeLlManager ORs in 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvClass;
    @NonNull
    public final QMUIStickySectionLayout sectionLayout;
    @NonNull
    public final SmartRefreshLayout smRefresh;
    @NonNull
    public final TextView tvTitle;

    static {
        // Seven slots: 0 is the root LinearLayout, 1 is the included binding, and 2 to 6 are the
        // views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 0's view and its binding lands in slot 1, which the
        // constructor casts to LayoutClassManagerOrderByBinding.
        sIncludes.setIncludes(0, new String[]{"layout_class_manager_order_by"}, new int[]{1}, new int[]{R.layout.layout_class_manager_order_by});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot. For example, R.id.tv_title goes to slot 2, and the
        // constructor reads it back as bindings[2] for tvTitle.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.sm_refresh, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.section_layout, 5);
        sViewsWithIds.put(R.id.rv_class, 6);
    }

    public FragmentClassManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. The included binding is local field 0,
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.header = (MaterialHeader) bindings[4];
        this.llManager = (LayoutClassManagerOrderByBinding) bindings[1];
        setContainedBinding(this.llManager);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag once mapping is done, so a later bind call on this same view no
        // longer finds the marker string and throws.
        this.mboundView0.setTag(null);
        this.rvClass = (RecyclerView) bindings[6];
        this.sectionLayout = (QMUIStickySectionLayout) bindings[5];
        this.smRefresh = (SmartRefreshLayout) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the included binding as well keeps both on the same pending state.
        this.llManager.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (this.llManager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlManager((LayoutClassManagerOrderByBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlManager(LayoutClassManagerOrderByBinding llManager, int fieldId) {
        // Only field id 0 marks this binding dirty. Any other id returns false, so the caller is
        // told nothing here changed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flags are cleared under the lock before the work runs, so a change that arrives
            // during the rebind sets them again.
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this rebind.
        executeBindingsOn(this.llManager);
    }

    @NonNull
    public static FragmentClassManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets its layout params apply to the inflated view, and attachToRoot decides
        // whether the view is added to it.
        return (FragmentClassManagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_class_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container. It then goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.fragment_class_manager, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentClassManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view inflated from this layout and not yet bound carries this exact tag
        // string.
        if ("layout/fragment_class_manager_0".equals(view.getTag())) {
            return new FragmentClassManagerBinding(bindingComponent, view);
        }
        // Any other tag, null included, ends here, and the message shows the tag that was found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
