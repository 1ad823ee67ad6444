/*
 * Binds the homework-correcting screen layout: a back button, a title, a mode icon and label, a
 * container, and a ViewSwitcher that holds an included full-screen picture layout. The static
 * tables map each view to a slot in the array that the constructor fills and casts. The included
 * picture binding is the only watched child: its reports set bit 1 through onFieldChange, and
 * invalidateAll, hasPendingBindings and executeBindings all pass through to it. No layout
 * variables exist, so binding only clears flags and rebinds the child.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.renvirix.teacher.R;

public class ActivityHomeWorkCorrectBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivMode;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llCorrectType;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Value 1 records a change reported by the picture binding, value 2 a full invalidation, and 0
     * means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvMode;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    public final LayoutFullScreenPicBinding vsFull;
    @NonNull
    public final ViewSwitcher vsOp;

    static {
        // Nine slots: 0 for the root, 1 for the ViewSwitcher, 2 for the included picture layout,
        // and 3 to 8 for the views found by id.
        sIncludes = new IncludedLayouts(9);
        // The include is declared inside the view in slot 1, the ViewSwitcher, rather than under
        // the root, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_full_screen_pic"}, new int[]{2}, new int[]{R.layout.layout_full_screen_pic});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_back, 3);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_title, 4);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_correct_type, 5);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_mode, 6);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_mode, 7);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_container, 8);
    }

    public ActivityHomeWorkCorrectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is 1 because one child, the picture binding, is watched as local field
        // 0.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll at the end replaces the value with 2.
        this.mDirtyFlags = -1;
        // Fills slots by the tables above, for example iv_mode into bindings[6] and ll_container
        // into bindings[8].
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivMode = (ImageView) bindings[6];
        this.llContainer = (LinearLayout) bindings[8];
        this.llCorrectType = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack = (TextView) bindings[3];
        this.tvMode = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[4];
        this.vsFull = (LayoutFullScreenPicBinding) bindings[2];
        // Links the picture binding to this one as its container, so executeBindingsOn can rebind
        // it.
        setContainedBinding(this.vsFull);
        this.vsOp = (ViewSwitcher) bindings[1];
        // The ViewSwitcher carried a tag because it holds the include; the tag is cleared once
        // mapping is done, as is the root's.
        this.vsOp.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-invalidation bit, invalidates the picture binding as well, and schedules a
     * rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.vsFull.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any own bit is set; otherwise it reports whatever the picture binding has
     * pending.
     */
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.vsFull.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    /**
     * The layout declares no variables, so the arguments are not kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVsFull((LayoutFullScreenPicBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets bit 1 and reports a change. Other ids return false without touching the
     * flags.
     */
    private boolean onChangeVsFull(LayoutFullScreenPicBinding VsFull, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Clears the flags under the lock first, so a change reported during the child's rebind is not
     * lost, then rebinds the picture layout.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.vsFull);
    }

    @NonNull
    public static ActivityHomeWorkCorrectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeWorkCorrectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeWorkCorrectBinding) DataBindingUtil.inflate(inflater, com.renvirix.teacher.R.layout.activity_home_work_correct, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeWorkCorrectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeWorkCorrectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and then relies on bind to check the root tag.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.activity_home_work_correct, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeWorkCorrectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeWorkCorrectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and index 0 is accepted; anything else throws
        // and shows the tag it found.
        if ("layout/activity_home_work_correct_0".equals(view.getTag())) {
            return new ActivityHomeWorkCorrectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
