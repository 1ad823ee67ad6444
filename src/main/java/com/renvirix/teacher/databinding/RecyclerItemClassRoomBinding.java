/*
 * Wraps an inflated recycler_item_class_room view tree and exposes seven of its descendants as
 * typed public fields. Each field is found by id once, when the binding is built. Callers get an
 * instance from inflate, which inflates the layout and then binds it, or from bind on a view
 * already inflated from that layout. Construction marks the binding dirty and requests a rebind,
 * and executeBindings clears that flag. Because there are no variables, a rebind changes nothing
 * in the views.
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

/**
 * Binds recycler_item_class_room: the views that code reads, and no variables.
 */
public class RecyclerItemClassRoomBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so every slot in the bindings array is either the root or an
     * id listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
        // ids start at 1. For example, tv_noon gets slot 2, which the constructor casts to
        // TextView for tvNoon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 1);
        sViewsWithIds.put(R.id.tv_noon, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_new_message, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.constraint.ConstraintLayout clItem;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final com.qmuiteam.qmui.qqface.QMUIQQFaceView tvNewMessage;
    @NonNull
    public final android.widget.TextView tvNoon;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * All bits are set until the constructor's invalidateAll call narrows the value to one bit.
     * Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemClassRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 covers slot 0 for the root plus the seven mapped ids in slots 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root once mapping has read it. After this, a later bind on
        // the same view no longer matches the tag check in bind.
        this.mboundView0.setTag(null);
        this.clItem = (android.support.constraint.ConstraintLayout) bindings[1];
        // Slots do not follow field order: ivAvatar takes 3 and tvNewMessage takes 6, as set in
        // sViewsWithIds.
        this.ivAvatar = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvNewMessage = (com.qmuiteam.qmui.qqface.QMUIQQFaceView) bindings[6];
        this.tvNoon = (android.widget.TextView) bindings[2];
        this.tvNum = (android.widget.TextView) bindings[7];
        this.tvTime = (android.widget.TextView) bindings[5];
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a flag set here from another thread from being lost against
        // executeBindings clearing the flags.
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
        // No variables are declared, so the id and value are ignored and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the zero passed to the super constructor, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending flags under the lock. With no variables there is nothing to
        // write to the views afterward, so hasPendingBindings reports false until invalidateAll
        // runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerItemClassRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemClassRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent lets inflation use its layout parameters. When attachToRoot is true,
        // the inflated tree is also added to that parent.
        return DataBindingUtil.<RecyclerItemClassRoomBinding>inflate(inflater, R.layout.recycler_item_class_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemClassRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container. The
        // result then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.recycler_item_class_room, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemClassRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemClassRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view not inflated from this layout, or for one whose tag an earlier binding
        // already cleared. The message shows the tag that was found, which may be null.
        if (!"layout/recycler_item_class_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemClassRoomBinding(bindingComponent, view);
    }
}
