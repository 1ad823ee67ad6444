/*
 * Binds the layout_correct_home_work layout, whose FrameLayout root holds one included
 * layout_home_work_view exposed as the nested binding llHome. The constructor maps the root and
 * the include, then invalidateAll marks both dirty. Parent and child share dirty state:
 * hasPendingBindings asks the child, and a whole-object change in the child sets flag 0x1L here
 * through onFieldChange. executeBindings runs the child's bindings in the same pass.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renvirix.teacher.BR;

public class LayoutCorrectHomeWorkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Two slots: 0 is the root that holds the include, 1 is the LayoutHomeWorkViewBinding
        // built for layout_home_work_view.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, 
            new String[] {"layout_home_work_view"},
            new int[] {1},
            new int[] {com.renvirix.teacher.R.layout.layout_home_work_view});
        // No id lookups; the include is the only view bound apart from the root.
        viewsWithIds = null;
    }
    // all flags start set so the first pass binds everything
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    public final com.renvirix.teacher.databinding.LayoutHomeWorkViewBinding llHome;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LayoutCorrectHomeWorkBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 1 local field, which onFieldChange receives as id 0 for llHome.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.llHome = (com.renvirix.teacher.databinding.LayoutHomeWorkViewBinding) bindings[1];
        setContainedBinding(this.llHome);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) marks this layout itself; flag 0 is left for changes reported by
                // llHome.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the pass queued next refreshes both.
        llHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with clear flags still reports pending work while its child has some.
        if (llHome.hasPendingBindings()) {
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
                // Only field 0 exists; other ids fall through to false.
                return onChangeLlHome((com.renvirix.teacher.databinding.LayoutHomeWorkViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlHome(com.renvirix.teacher.databinding.LayoutHomeWorkViewBinding LlHome, int fieldId) {
        // BR._all signals a whole-object change; it alone sets 0x1L and asks for a rebind, while
        // single-property changes return false.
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
        // Runs the child's pending bindings now, within this pass.
        executeBindingsOn(llHome);
    }
    @NonNull
    public static LayoutCorrectHomeWorkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCorrectHomeWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind verifies the tag before building the binding.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.layout_correct_home_work, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutCorrectHomeWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCorrectHomeWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutCorrectHomeWorkBinding)android.databinding.DataBindingUtil.inflate(inflater, com.renvirix.teacher.R.layout.layout_correct_home_work, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCorrectHomeWorkBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCorrectHomeWorkBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the view must carry this layout's tag
        Object tag = view.getTag();
        // The tag layout/layout_correct_home_work_0 marks a root inflated from this layout;
        // anything else, null included, throws.
        if (!"layout/layout_correct_home_work_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new LayoutCorrectHomeWorkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): llHome
        flag 1 (0x2L): null
    flag mapping end*/
}
