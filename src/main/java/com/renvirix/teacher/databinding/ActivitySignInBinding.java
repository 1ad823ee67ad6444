/*
 * Wraps the inflated sign-in layout and exposes its class and lesson texts, sign-in and sign-out
 * controls, student list and the included title binding as fields. The static tables route twelve
 * slots through mapBindings, and the constructor casts each one to its field, with the root at
 * slot 0 and the title binding at slot 1. mDirtyFlags, guarded by this object's lock, records owed
 * work: invalidateAll and a title field change raise bits, hasPendingBindings checks them and then
 * the title binding, and executeBindings clears them before running the title's bindings. The
 * static inflate and bind overloads create instances, and bind checks the root's layout tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;

public class ActivitySignInBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivSignIn;
    @NonNull
    public final ImageView ivSignOut;
    @NonNull
    public final LinearLayout llLesson;
    /**
     * Nested binding read from slot 1; the invalidate, pending-check and execute steps all reach
     * into it.
     */
    @Nullable
    public final LayoutTitleBinding llTitle;
    /**
     * Root view from slot 0, used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * 1 marks a title field change, 2 a full invalidation, and 0 a clean binding; every access
     * holds the object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rvStudent;
    @NonNull
    public final TextView tvClassName;
    @NonNull
    public final TextView tvLessonNo;
    @NonNull
    public final TextView tvSignIn;
    @NonNull
    public final TextView tvSignInAll;
    @NonNull
    public final TextView tvSignOut;

    static {
        // Twelve slots: root 0, title include 1, and the ten id-bearing views 2 through 11.
        sIncludes = new IncludedLayouts(12);
        // The include sits directly in the root and is inflated from layout_title.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        // Each id maps to the index the constructor reads; R.id.rv_student, for example, goes to
        // slot 9, which becomes rvStudent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_class_name, 2);
        sViewsWithIds.put(R.id.ll_lesson, 3);
        sViewsWithIds.put(R.id.tv_lesson_no, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.tv_sign_in, 6);
        sViewsWithIds.put(R.id.tv_sign_out, 7);
        sViewsWithIds.put(R.id.tv_sign_in_all, 8);
        sViewsWithIds.put(R.id.rv_student, 9);
        sViewsWithIds.put(R.id.iv_sign_in, 10);
        sViewsWithIds.put(R.id.iv_sign_out, 11);
    }

    public ActivitySignInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable slot, id 0, is held for the title binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Returns a 12-element array; a cast below throws ClassCastException if a view's type in
        // the layout no longer matches its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[5];
        this.ivSignIn = (ImageView) bindings[10];
        this.ivSignOut = (ImageView) bindings[11];
        this.llLesson = (LinearLayout) bindings[3];
        this.llTitle = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.llTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // bind has already matched the root's layout tag, so it is cleared here.
        this.mboundView0.setTag(null);
        this.rvStudent = (RecyclerView) bindings[9];
        this.tvClassName = (TextView) bindings[2];
        this.tvLessonNo = (TextView) bindings[4];
        this.tvSignIn = (TextView) bindings[6];
        this.tvSignInAll = (TextView) bindings[8];
        this.tvSignOut = (TextView) bindings[7];
        // Associates this binding with the root view for later lookup.
        setRootTag(root);
        // Starts dirty and schedules the first rebind through requestRebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 2, which is enough to read as pending.
            this.mDirtyFlags = 2;
        }
        // Also invalidates the include so its views rebind on the same pass.
        this.llTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that guards every write to the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean, so the result then rests on the include alone.
        return this.llTitle.hasPendingBindings();
    }

    /**
     * Ignores both arguments and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, the title binding, is observed; other ids return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlTitle(LayoutTitleBinding llTitle, int fieldId) {
        // Any field id other than 0 leaves the flags untouched and reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bitwise OR keeps a 2 from invalidateAll if both are pending, giving 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen atomically, so changes made during the rebind set fresh
            // bits that are not lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With no expression-bound views here, the rebind consists of the title binding's pending
        // work.
        executeBindingsOn(this.llTitle);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivitySignInBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, then passes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_sign_in, null, false), component);
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag must equal this layout's name with index 0; a root carrying any other tag goes
        // on to the exception.
        if ("layout/activity_sign_in_0".equals(view.getTag())) {
            return new ActivitySignInBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
