/*
 * Maps the class test screen, with its title, two tabs and pager, into fields and keeps the
 * included title binding in step. The constructor is reached from DataBindingUtil.inflate or from
 * bind after a parentless inflate; it fills fields by slot, makes the title a child binding,
 * stores itself on the root and calls invalidateAll. The flag field is shared under this object's
 * lock by invalidateAll, onChangeLlTitle, hasPendingBindings and executeBindings, and the title
 * binding is invalidated, queried and executed alongside.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;

/**
 * Binds activity_class_test: the included title, the pre-test and post-test tabs and the pager
 * of the two test pages. No variables.
 */
public class ActivityClassTestBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutTitleBinding llTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPostTest;
    @NonNull
    public final TextView tvPreTest;
    @NonNull
    public final ViewPager vpContent;
    /**
     * Value 1 marks a reported title change, value 2 a full rebind and zero no pending work.
     */
    private long mDirtyFlags;

    static {
        // Five slots: root, title binding, then the pre-test tab, post-test tab and pager.
        sIncludes = new IncludedLayouts(5);
        // The include is a direct child of the root (index 0), is built from layout_title and is
        // stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot must match its cast in the constructor; tv_pre_test in slot 2 is read as
        // a TextView.
        sViewsWithIds.put(R.id.tv_pre_test, 2);
        sViewsWithIds.put(R.id.tv_post_test, 3);
        sViewsWithIds.put(R.id.vp_content, 4);
    }

    public ActivityClassTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, id 0, which onFieldChange routes to onChangeLlTitle.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llTitle = (LayoutTitleBinding) bindings[1];
        // Registers the title as a child so it is rebound from this binding.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind matched.
        this.mboundView0.setTag(null);
        this.tvPreTest = (TextView) bindings[2];
        this.tvPostTest = (TextView) bindings[3];
        this.vpContent = (ViewPager) bindings[4];
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so a waiting title bit merges into the full rebind: 1 becomes 2.
            this.mDirtyFlags = 2;
        }
        this.llTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Only consulted once this binding's own flags are zero.
        return this.llTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so any id is accepted and ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlTitle(LayoutTitleBinding llTitle, int fieldId) {
        // Only field id 0 counts; other ids leave the flags alone and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps a pending full rebind: 2 becomes 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing before running the title means a change arriving mid-run sets a bit again
            // instead of being wiped.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.llTitle);
    }

    @NonNull
    public static ActivityClassTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityClassTestBinding) DataBindingUtil.inflate(inflater, R.layout.activity_class_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClassTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_class_test, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClassTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag reaches the exception below, which reports the tag.
        if ("layout/activity_class_test_0".equals(view.getTag())) {
            return new ActivityClassTestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
