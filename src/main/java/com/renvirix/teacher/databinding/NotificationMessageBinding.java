/*
 * Binds the views of the notification_message layout to typed fields: a ConstraintLayout root
 * holding a nested ConstraintLayout, two plain text views and two views from the QMUI library.
 * mapBindings fills six slots from the id table, and the constructor casts each slot into its
 * field. With no variables or observed fields, invalidateAll sets the dirty flag and
 * executeBindings clears it without binding any value. The static inflate and bind methods are the
 * entry points, and bind checks the root tag first.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.R;

public class NotificationMessageBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot; slot 0 is the root, so five ids need six slots.
     */
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_item, 1);
        sViewsWithIds.put(R.id.tv_noon, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_new_message, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.constraint.ConstraintLayout clItem;
    /**
     * The constructor's casts require the views at iv_avatar and tv_new_message to be these exact
     * library classes.
     */
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final com.qmuiteam.qmui.qqface.QMUIQQFaceView tvNewMessage;
    @NonNull
    public final android.widget.TextView tvNoon;

    /**
     * -1 sets every bit, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public NotificationMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot numbers follow the id table: tv_name was put at 4, so tvName reads bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.clItem = (android.support.constraint.ConstraintLayout) bindings[1];
        this.ivAvatar = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the string tag that bind checks, so this root cannot be bound again.
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvNewMessage = (com.qmuiteam.qmui.qqface.QMUIQQFaceView) bindings[5];
        this.tvNoon = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Runs last, after every field is set, to schedule the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change notification asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock used by invalidateAll, so a later invalidation is not
            // erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NotificationMessageBinding>inflate(inflater, R.layout.notification_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so layout_ attributes on the XML root are not applied before bind's
        // tag check.
        return bind(inflater.inflate(R.layout.notification_message, null, false), bindingComponent);
    }
    @NonNull
    public static NotificationMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view without this layout's root tag, including a
        // root already bound here.
        if (!"layout/notification_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationMessageBinding(bindingComponent, view);
    }
}
