/*
 * Binds the fragment_modify_home_work layout, whose root holds one included layout exposed as a
 * nested LayoutModifyHomeWorkBinding in llHomeWork. The constructor maps the root and the include,
 * registers the include as observed local field 0, and starts a pass with invalidateAll. Dirty
 * state flows both ways: invalidateAll and hasPendingBindings reach into the child, and a
 * whole-object change in the child sets flag 0x1L here. executeBindings then runs the child's
 * bindings within this pass.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renvirix.teacher.BR;

public class FragmentModifyHomeWorkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The include sits under slot 0, the root, and becomes slot 1 as a
        // LayoutModifyHomeWorkBinding, giving a 2-slot array.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, 
            new String[] {"layout_modify_home_work"},
            new int[] {1},
            new int[] {com.renvirix.teacher.R.layout.layout_modify_home_work});
        // No views are looked up by id; only the root and the include are bound.
        viewsWithIds = null;
    }
    // all flags start set so the first pass binds everything
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    public final com.renvirix.teacher.databinding.LayoutModifyHomeWorkBinding llHomeWork;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentModifyHomeWorkBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 1 local field: the included binding, later reported to onFieldChange as field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.llHomeWork = (com.renvirix.teacher.databinding.LayoutModifyHomeWorkBinding) bindings[1];
        setContainedBinding(this.llHomeWork);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the catch-all; flag 0 is kept for changes coming from
                // llHomeWork.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind both layouts.
        llHomeWork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // zero.
        if (llHomeWork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is llHomeWork, the only observed field; any other id returns false.
                return onChangeLlHomeWork((com.renvirix.teacher.databinding.LayoutModifyHomeWorkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlHomeWork(com.renvirix.teacher.databinding.LayoutModifyHomeWorkBinding LlHomeWork, int fieldId) {
        // Only a whole-object change, BR._all, sets flag 0x1L and returns true to request a
        // rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, after the flags are cleared.
        executeBindingsOn(llHomeWork);
    }
    @NonNull
    public static FragmentModifyHomeWorkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentModifyHomeWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag in bind, which throws if the tag does
        // not match.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.fragment_modify_home_work, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentModifyHomeWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentModifyHomeWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentModifyHomeWorkBinding)android.databinding.DataBindingUtil.inflate(inflater, com.renvirix.teacher.R.layout.fragment_modify_home_work, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentModifyHomeWorkBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentModifyHomeWorkBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the view must carry this layout's tag
        Object tag = view.getTag();
        // A null tag also fails here, since equals is called on the literal.
        if (!"layout/fragment_modify_home_work_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentModifyHomeWorkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): llHomeWork
        flag 1 (0x2L): null
    flag mapping end*/
}
