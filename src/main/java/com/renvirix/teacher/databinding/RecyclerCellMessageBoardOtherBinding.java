/*
 * Wraps one inflated message-board cell layout and exposes its eleven id-bearing child views as
 * final fields, so callers can reach them without looking them up. The inflate methods either let
 * DataBindingUtil inflate the layout or inflate it themselves and pass the result to bind. The
 * bind methods check the view's tag and then call the constructor, which has mapBindings walk the
 * view tree once and fill an array whose slots follow sViewsWithIds. No variables or observed
 * fields are held. The only state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears under the object's lock.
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

public class RecyclerCellMessageBoardOtherBinding extends ViewDataBinding  {

    /**
     * Null means the layout has no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its index in the bindings array, and index 0 is kept for the root.
        // Eleven ids therefore take indices 1 to 11, which gives the array length of 12 passed to
        // mapBindings. For example, R.id.iv_image maps to 8, and the constructor reads ivImage
        // from bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_empty, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.qui_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.ll_msg, 5);
        sViewsWithIds.put(R.id.ll_message, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.iv_image, 8);
        sViewsWithIds.put(R.id.viv_voice, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.iv_loading, 11);
    }
    /**
     * Starts at -1L, with all bits set, so a fresh binding reports pending work. invalidateAll
     * narrows it to 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivLoading;
    @NonNull
    public final android.support.constraint.ConstraintLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llMessage;
    @NonNull
    public final android.widget.LinearLayout llMsg;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView quiAvatar;
    @NonNull
    public final com.qmuiteam.qmui.qqface.QMUIQQFaceView tvContent;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.view.View vEmpty;
    @NonNull
    public final com.renvirix.teacher.wediget.audio.VoiceImageView vivVoice;

    @NonNull
    private final android.support.constraint.ConstraintLayout rootView;
    @Override
    public void invalidateAll() {
        // The flag is written under the object's lock, the same lock hasPendingBindings and
        // executeBindings use. requestRebind runs only after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1. After executeBindings
            // runs, this returns false until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Nothing is stored. The method returns true for every variableId and any value, including
     * null.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock. Nothing follows, so a rebind only
        // marks the binding as up to date and changes no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public RecyclerCellMessageBoardOtherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);

        // Returns an array of length 12 whose slots follow sViewsWithIds. Each cast below throws
        // ClassCastException if the layout puts a different view type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[8];
        this.ivLoading = (android.widget.ImageView) bindings[11];
        this.llContent = (android.support.constraint.ConstraintLayout) bindings[2];
        this.llMessage = (android.widget.LinearLayout) bindings[6];
        this.llMsg = (android.widget.LinearLayout) bindings[5];
        // Slot 0 holds the root view passed in. Its layout tag is cleared here, so calling bind
        // again on the same view would fail the tag check.
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.quiAvatar = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3];
        this.tvContent = (com.qmuiteam.qmui.qqface.QMUIQQFaceView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[10];
        this.vEmpty = (android.view.View) bindings[1];
        this.vivVoice = (com.renvirix.teacher.wediget.audio.VoiceImageView) bindings[9];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Marks the new binding dirty and requests its first rebind.
        invalidateAll();
    }

    @NonNull
    public static RecyclerCellMessageBoardOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCellMessageBoardOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for that layout.
        return (RecyclerCellMessageBoardOtherBinding)DataBindingUtil.<RecyclerCellMessageBoardOtherBinding>inflate(inflater, com.renvirix.teacher.R.layout.recycler_cell_message_board_other, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerCellMessageBoardOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCellMessageBoardOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then goes
        // through bind for the tag check.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.recycler_cell_message_board_other, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerCellMessageBoardOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCellMessageBoardOtherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. A view from another layout, or one whose tag has
        // already been cleared, makes this throw RuntimeException with the actual tag in the
        // message.
        if (!"layout/recycler_cell_message_board_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerCellMessageBoardOtherBinding(bindingComponent, view);
    }
}
