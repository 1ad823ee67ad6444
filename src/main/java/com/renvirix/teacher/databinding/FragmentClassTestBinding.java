/*
 * Wraps the fragment_class_test layout. The constructor maps the inflated tree once into a 12-slot
 * array, with slot 0 the root LinearLayout and slots 1 to 11 the views listed by id in the static
 * block, then stores each as a typed field. There are no includes, no observed fields and no
 * variables, so nothing is bound per view. mDirtyFlags only tracks whether a rebind is pending,
 * and executeBindings clears it. bind accepts only a root view that still carries this layout's
 * marker tag.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;

public class FragmentClassTestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final RelativeLayout llData;
    @NonNull
    public final LinearLayout llLesson;
    @NonNull
    public final ConstraintLayout llNoData;
    /**
     * Starts with every bit set so the binding counts as pending. The constructor's invalidateAll
     * then replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvStudent;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView tvAllData;
    @NonNull
    public final TextView tvClassName;
    @NonNull
    public final TextView tvLessonNo;

    static {
        // Null because nothing in this layout is included from another layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_class_name takes slot 1 and is read back as bindings[1] for tvClassName. Each later
        // id takes the next slot, up to text2 at 11.
        sViewsWithIds.put(R.id.tv_class_name, 1);
        sViewsWithIds.put(R.id.ll_lesson, 2);
        sViewsWithIds.put(R.id.tv_lesson_no, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.ll_data, 5);
        sViewsWithIds.put(R.id.rv_student, 6);
        sViewsWithIds.put(R.id.tv_all_data, 7);
        sViewsWithIds.put(R.id.ll_no_data, 8);
        sViewsWithIds.put(R.id.iv_empty, 9);
        sViewsWithIds.put(R.id.text1, 10);
        sViewsWithIds.put(R.id.text2, 11);
    }

    public FragmentClassTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange can always answer false.
        super(bindingComponent, root, 0);
        // Twelve slots: the root in slot 0 plus the eleven ids mapped in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[4];
        this.ivEmpty = (ImageView) bindings[9];
        this.llData = (RelativeLayout) bindings[5];
        // Field types must match the view classes in the layout, or these casts throw
        // ClassCastException when the binding is built.
        this.llLesson = (LinearLayout) bindings[2];
        this.llNoData = (ConstraintLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag once mapping is done, so a later bind call on this same view no
        // longer finds the marker string and throws.
        this.mboundView0.setTag(null);
        this.rvStudent = (RecyclerView) bindings[6];
        this.text1 = (TextView) bindings[10];
        this.text2 = (TextView) bindings[11];
        this.tvAllData = (TextView) bindings[7];
        this.tvClassName = (TextView) bindings[1];
        this.tvLessonNo = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit set here, and hasPendingBindings treats any nonzero value as
            // pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole rebind, since there are no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentClassTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets its layout params apply to the inflated view, and attachToRoot decides
        // whether the view is added to it.
        return (FragmentClassTestBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_class_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_class_test, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentClassTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view inflated from this layout and not yet bound carries this exact tag
        // string.
        if ("layout/fragment_class_test_0".equals(view.getTag())) {
            return new FragmentClassTestBinding(bindingComponent, view);
        }
        // Any other tag, null included, ends here, and the message shows the tag that was found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
