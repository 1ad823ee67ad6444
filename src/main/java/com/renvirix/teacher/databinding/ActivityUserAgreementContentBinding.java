/*
 * Binds the user agreement content layout: a LinearLayout root that holds an included title bar
 * and a TextView. The constructor maps three slots through the static tables. It keeps the title
 * binding as llTitle and observes it as local field 0, so invalidation, pending checks and binding
 * passes are forwarded to it. The binding stores no variables, so callers fill tvContent directly.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;

public class ActivityUserAgreementContentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nested binding for the included title layout; it fills slot 1 and is watched as local field
     * 0.
     */
    public final LayoutTitleNewBinding llTitle;
    /**
     * Value 1 marks a change in llTitle and value 2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView tvContent;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        sIncludes = includedLayouts;
        // The include lives directly in the root at slot 0 and its binding fills slot 1, while
        // tv_content takes slot 2.
        includedLayouts.setIncludes(0, new String[]{"layout_title_new"}, new int[]{1}, new int[]{R.layout.layout_title_new});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_content, 2);
    }

    public ActivityUserAgreementContentBinding(DataBindingComponent dataBindingComponent, View view) {
        // Reserves one observed local field, used for llTitle.
        super(dataBindingComponent, view, 1);
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds);
        LayoutTitleNewBinding layoutTitleNewBinding = (LayoutTitleNewBinding) mapBindings[1];
        this.llTitle = layoutTitleNewBinding;
        // Registers llTitle as a child, so its changes arrive through onFieldChange and its
        // pending work runs with this binding.
        setContainedBinding(layoutTitleNewBinding);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.mboundView0 = linearLayout;
        // Clears the marker tag on the root once it has been matched.
        linearLayout.setTag((Object) null);
        this.tvContent = (TextView) mapBindings[2];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Resets the flags to the full-invalidation value only, invalidates the title binding, then
     * schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.llTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Its own flags decide first; if they are zero, the title binding's pending state decides.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.llTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Any local field id other than 0 is not watched and returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLlTitle((LayoutTitleNewBinding) object, fieldId);
    }

    /**
     * Only fieldId 0 counts and it sets bit 1, so flags of 2 become 3.
     */
    private boolean onChangeLlTitle(LayoutTitleNewBinding layoutTitleNewBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Zeroes the flags under the lock before working, then executes the pending bindings of
     * llTitle.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.llTitle);
    }

    public static ActivityUserAgreementContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserAgreementContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (ActivityUserAgreementContentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_user_agreement_content, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ActivityUserAgreementContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and hands the root to bind, which checks its tag.
     */
    public static ActivityUserAgreementContentBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_user_agreement_content, (ViewGroup) null, false), dataBindingComponent);
    }

    public static ActivityUserAgreementContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root that is not tagged for this layout throws, with the wrong tag shown in the message.
     */
    public static ActivityUserAgreementContentBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/activity_user_agreement_content_0".equals(view.getTag())) {
            return new ActivityUserAgreementContentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
