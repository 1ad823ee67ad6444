/*
 * Binds the group-members screen layout: a root LinearLayout that holds an included title bar, an
 * image view, two text views and a RecyclerView, each exposed as a public field once the view tree
 * has been scanned. The static tables tell the constructor which array slot each view lands in.
 * The constructor casts the slots, links the title bar as a child binding and marks everything
 * dirty. After that, invalidateAll, hasPendingBindings and executeBindings keep this object's
 * dirty flags and the title bar's in step. No layout variables exist, so a rebind only clears
 * flags and passes the work on to the title bar.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ActivityGroupMembersBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final QMUIRadiusImageView ivLord;
    @Nullable
    public final LayoutTitleBinding llTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Value 1 records a change reported by the title bar, value 2 a full invalidation, and 0 means
     * nothing is left to bind.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rvMembers;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;

    static {
        // Six slots: 0 for the root, 1 for the included title bar, and 2 to 5 for the views found
        // by id below.
        sIncludes = new IncludedLayouts(6);
        // The include sits directly under the root (slot 0), and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_lord, 2);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_name, 3);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_phone, 4);
        sViewsWithIds.put(com.renvirix.teacher.R.id.rv_members, 5);
    }

    public ActivityGroupMembersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is 1 because one child, the title bar, is watched as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll at the end of the constructor replaces the value
        // with 2.
        this.mDirtyFlags = -1;
        // Walks the inflated tree and fills slots by the tables above, so tv_phone lands in
        // bindings[4] and rv_members in bindings[5], matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivLord = (QMUIRadiusImageView) bindings[2];
        this.llTitle = (LayoutTitleBinding) bindings[1];
        // Links the title bar binding to this one as its container, so executeBindingsOn below can
        // rebind it.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag the root carried, now that the views have been mapped.
        this.mboundView0.setTag(null);
        this.rvMembers = (RecyclerView) bindings[5];
        this.tvName = (TextView) bindings[3];
        this.tvPhone = (TextView) bindings[4];
        // Stores this binding on the root view so that a later lookup from the root finds this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit, which drops any pending title-bar bit, then invalidates
     * the title bar too and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.llTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this object has any dirty bit; otherwise the answer comes from the title
     * bar, so a change pending inside it still counts.
     */
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.llTitle.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    /**
     * The layout declares no variables, so the id and value are not stored anywhere.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

    /**
     * Only field id 0 sets bit 1 and reports a change. Any other id, for example 3, returns false
     * and leaves the flags as they are.
     */
    private boolean onChangeLlTitle(LayoutTitleBinding LlTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Clears the flags under the lock before binding, then lets the title bar run its own pending
     * bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.llTitle);
    }

    @NonNull
    public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupMembersBinding) DataBindingUtil.inflate(inflater, com.renvirix.teacher.R.layout.activity_group_members, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so nothing is attached, and then lets bind check the root tag.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.activity_group_members, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGroupMembersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupMembersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name and index 0; any other tag, including
        // none, throws with the tag in the message.
        if ("layout/activity_group_members_0".equals(view.getTag())) {
            return new ActivityGroupMembersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
