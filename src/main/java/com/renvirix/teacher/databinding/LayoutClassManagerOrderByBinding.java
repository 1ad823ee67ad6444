/*
 * Gives typed access to the views of the layout_class_manager_order_by layout: five LinearLayouts
 * and five TextViews, found by id, under a LinearLayout root. The static factories lead to the
 * constructor, which collects the views with mapBindings and schedules a first pass through
 * invalidateAll. mDirtyFlags, guarded by the instance lock, is the only state. executeBindings
 * clears it and sets no view values.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class LayoutClassManagerOrderByBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 10 hold the id-bearing views and slot 0 the root, so mapBindings is asked for 11
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.renvirix.teacher.R.id.ll_year, 1);
        viewsWithIds.put(com.renvirix.teacher.R.id.tv_year, 2);
        viewsWithIds.put(com.renvirix.teacher.R.id.ll_team_type, 3);
        viewsWithIds.put(com.renvirix.teacher.R.id.tv_team_type, 4);
        viewsWithIds.put(com.renvirix.teacher.R.id.ll_grade, 5);
        viewsWithIds.put(com.renvirix.teacher.R.id.tv_grade, 6);
        viewsWithIds.put(com.renvirix.teacher.R.id.ll_class_level, 7);
        viewsWithIds.put(com.renvirix.teacher.R.id.tv_class_level, 8);
        viewsWithIds.put(com.renvirix.teacher.R.id.ll_school_type, 9);
        viewsWithIds.put(com.renvirix.teacher.R.id.tv_school, 10);
    }
    // all flags start set so the first pass binds everything
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout llClassLevel;
    @NonNull
    public final android.widget.LinearLayout llGrade;
    @NonNull
    public final android.widget.LinearLayout llSchoolType;
    @NonNull
    public final android.widget.LinearLayout llTeamType;
    @NonNull
    public final android.widget.LinearLayout llYear;
    /**
     * The root sits in slot 0 and is private; callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvClassLevel;
    @NonNull
    public final android.widget.TextView tvGrade;
    @NonNull
    public final android.widget.TextView tvSchool;
    @NonNull
    public final android.widget.TextView tvTeamType;
    @NonNull
    public final android.widget.TextView tvYear;

    public LayoutClassManagerOrderByBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 0 local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // One walk of the tree fills every slot; for example the tv_school view's id maps to 10,
        // so bindings[10] becomes tvSchool.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.llClassLevel = (android.widget.LinearLayout) bindings[7];
        this.llGrade = (android.widget.LinearLayout) bindings[5];
        this.llSchoolType = (android.widget.LinearLayout) bindings[9];
        this.llTeamType = (android.widget.LinearLayout) bindings[3];
        this.llYear = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared once read, so binding the same root again fails the tag check
        // in bind.
        this.rootLayout.setTag(null);
        this.tvClassLevel = (android.widget.TextView) bindings[8];
        this.tvGrade = (android.widget.TextView) bindings[6];
        this.tvSchool = (android.widget.TextView) bindings[10];
        this.tvTeamType = (android.widget.TextView) bindings[4];
        this.tvYear = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L, the single flag in the mapping at the end, stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Queues a pass instead of binding now; executeBindings runs when it fires.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any variable id is accepted and nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed in one locked step, so an invalidateAll arriving mid-pass is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutClassManagerOrderByBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutClassManagerOrderByBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root unattached and its layout params unresolved
        // until a caller adds it to a container.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.layout_class_manager_order_by, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutClassManagerOrderByBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutClassManagerOrderByBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutClassManagerOrderByBinding)android.databinding.DataBindingUtil.inflate(inflater, com.renvirix.teacher.R.layout.layout_class_manager_order_by, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutClassManagerOrderByBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutClassManagerOrderByBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the view must carry this layout's tag
        Object tag = view.getTag();
        // A view whose tag is null or belongs to another layout fails here with a RuntimeException
        // naming the tag found.
        if (!"layout/layout_class_manager_order_by_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new LayoutClassManagerOrderByBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
