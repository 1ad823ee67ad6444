/*
 * Holds the twelve id-bearing child views of a message-board cell layout whose root is a
 * LinearLayout, including a separate text view for a time length. Callers get an instance from the
 * inflate or bind factories. The bind path checks the root's layout tag before constructing. The
 * constructor maps the tree in one pass through mapBindings, stores each view from its fixed slot,
 * tags the root with this binding and requests a first rebind. Binding state is a single long,
 * mDirtyFlags, guarded by the instance lock. It is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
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

public class RecyclerCellMessageBoardOtherNewBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings fills only the slots listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot order differs from the sibling cell: tv_time takes slot 1 and v_empty takes
        // slot 12. Twelve ids plus the root at slot 0 give the array length of 13. For example,
        // R.id.tv_time_length maps to 10, so tvTimeLength is read from bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.qui_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.ll_msg, 5);
        sViewsWithIds.put(R.id.ll_message, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.iv_image, 8);
        sViewsWithIds.put(R.id.viv_voice, 9);
        sViewsWithIds.put(R.id.tv_time_length, 10);
        sViewsWithIds.put(R.id.iv_loading, 11);
        sViewsWithIds.put(R.id.v_empty, 12);
    }
    /**
     * All bits are set at first, so hasPendingBindings is true before any rebind. The
     * constructor's call to invalidateAll then leaves it at 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivLoading;
    @NonNull
    public final android.widget.RelativeLayout llContent;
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
    public final android.widget.TextView tvTimeLength;
    @NonNull
    public final android.view.View vEmpty;
    @NonNull
    public final com.renvirix.teacher.wediget.audio.VoiceImageView vivVoice;

    @NonNull
    private final android.widget.LinearLayout rootView;
    @Override
    public void invalidateAll() {
        // Setting the single dirty bit under the lock, then requesting the rebind outside it,
        // leaves executeBindings to clear the flag later.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, whether from the initial -1 or from invalidateAll. It
            // becomes false only once executeBindings has cleared the value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts any id and value without keeping them, and reports true every time.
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
        // The copy and the reset happen inside one lock, so a concurrent hasPendingBindings sees
        // either the old flags or 0. No views are written after the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public RecyclerCellMessageBoardOtherNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // One walk over the root's tree fills 13 slots. Every view whose id appears in
        // sViewsWithIds must have the type cast below, or the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[8];
        this.ivLoading = (android.widget.ImageView) bindings[11];
        this.llContent = (android.widget.RelativeLayout) bindings[2];
        this.llMessage = (android.widget.LinearLayout) bindings[6];
        this.llMsg = (android.widget.LinearLayout) bindings[5];
        // The root must be a LinearLayout here, unlike the ConstraintLayout root of the sibling
        // cell. Its tag is set to null right after being read.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.quiAvatar = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3];
        this.tvContent = (com.qmuiteam.qmui.qqface.QMUIQQFaceView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[4];
        // tvTime comes from slot 1, not slot 10 as in the sibling cell, following this class's own
        // sViewsWithIds.
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTimeLength = (android.widget.TextView) bindings[10];
        this.vEmpty = (android.view.View) bindings[12];
        this.vivVoice = (com.renvirix.teacher.wediget.audio.VoiceImageView) bindings[9];
        // Attaches this binding to the root view before the first invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RecyclerCellMessageBoardOtherNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCellMessageBoardOtherNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource here is recycler_cell_message_board_other_new. Attaching to root
        // happens only when attachToRoot is true.
        return (RecyclerCellMessageBoardOtherNewBinding)DataBindingUtil.<RecyclerCellMessageBoardOtherNewBinding>inflate(inflater, com.renvirix.teacher.R.layout.recycler_cell_message_board_other_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerCellMessageBoardOtherNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCellMessageBoardOtherNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null as the parent and false for attaching yields a detached root, which bind
        // then checks and wraps.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.recycler_cell_message_board_other_new, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerCellMessageBoardOtherNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCellMessageBoardOtherNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string passes. Any other tag, including null,
        // throws RuntimeException and names the tag found.
        if (!"layout/recycler_cell_message_board_other_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerCellMessageBoardOtherNewBinding(bindingComponent, view);
    }
}
