/*
 * Holds typed references to the 26 id-bearing views of the layout_handle_pic layout, plus its
 * root, so callers can reach them without id lookups. A static table assigns each view id a slot
 * in the array that mapBindings fills from the view tree, and the constructor casts each slot into
 * its field. The layout declares no variables or observed fields, so the dirty-flag bookkeeping
 * only records whether a rebind is pending. Instances come from the inflate overloads, which all
 * end at DataBindingUtil or at bind, and bind checks the root's marker tag before constructing.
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

public class LayoutHandlePicBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the bindings array. Index 0 is left for the
        // root view, so the entries run 1 to 26, and any change here must match the index and cast
        // used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_name, 1);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_time, 2);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_check_subject, 3);
        sViewsWithIds.put(com.renvirix.teacher.R.id.rl_content, 4);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ev_empty, 5);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_subject, 6);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_angel, 7);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_change_angle, 8);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_corrected, 9);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_last, 10);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_next, 11);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_remark, 12);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_remark, 13);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_remark, 14);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_oval, 15);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_oval, 16);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_oval, 17);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_revoke, 18);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_revoke, 19);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_revoke, 20);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_excellent, 21);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_excellent, 22);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_excellent, 23);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_remark_edit, 24);
        sViewsWithIds.put(com.renvirix.teacher.R.id.et_remark, 25);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_fast_remark, 26);
    }
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIEmptyView evEmpty;
    @NonNull
    public final android.widget.ImageView ivChangeAngle;
    @NonNull
    public final android.widget.ImageView ivCorrected;
    @NonNull
    public final android.widget.ImageView ivExcellent;
    /**
     * Typed as FrameLayout, so the cast of bindings[10] must agree with the view the layout
     * declares or construction throws ClassCastException.
     */
    @NonNull
    public final android.widget.FrameLayout ivLast;
    @NonNull
    public final android.widget.FrameLayout ivNext;
    @NonNull
    public final android.widget.ImageView ivOval;
    @NonNull
    public final android.widget.ImageView ivRemark;
    @NonNull
    public final android.widget.ImageView ivRevoke;
    @NonNull
    public final com.renvirix.teacher.wediget.editPic.imaging.view.IMGView ivSubject;
    @NonNull
    public final android.widget.LinearLayout llAngel;
    @NonNull
    public final android.widget.LinearLayout llExcellent;
    @NonNull
    public final android.widget.LinearLayout llOval;
    @NonNull
    public final android.widget.LinearLayout llRemark;
    @NonNull
    public final android.widget.LinearLayout llRemarkEdit;
    @NonNull
    public final android.widget.LinearLayout llRevoke;
    /**
     * The root view at slot 0 has no entry in the id table and is kept private; it is only needed
     * to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.TextView tvCheckSubject;
    @NonNull
    public final android.widget.TextView tvExcellent;
    @NonNull
    public final android.widget.TextView tvFastRemark;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOval;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvRevoke;
    @NonNull
    public final android.widget.TextView tvTime;

    public LayoutHandlePicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of locally observed fields, matching the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        // 27 slots: root at 0 plus the 26 id entries at 1 to 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.etRemark = (android.widget.EditText) bindings[25];
        this.evEmpty = (com.qmuiteam.qmui.widget.QMUIEmptyView) bindings[5];
        this.ivChangeAngle = (android.widget.ImageView) bindings[8];
        this.ivCorrected = (android.widget.ImageView) bindings[9];
        this.ivExcellent = (android.widget.ImageView) bindings[22];
        this.ivLast = (android.widget.FrameLayout) bindings[10];
        this.ivNext = (android.widget.FrameLayout) bindings[11];
        this.ivOval = (android.widget.ImageView) bindings[16];
        this.ivRemark = (android.widget.ImageView) bindings[13];
        this.ivRevoke = (android.widget.ImageView) bindings[19];
        this.ivSubject = (com.renvirix.teacher.wediget.editPic.imaging.view.IMGView) bindings[6];
        this.llAngel = (android.widget.LinearLayout) bindings[7];
        this.llExcellent = (android.widget.LinearLayout) bindings[21];
        this.llOval = (android.widget.LinearLayout) bindings[15];
        this.llRemark = (android.widget.LinearLayout) bindings[12];
        this.llRemarkEdit = (android.widget.LinearLayout) bindings[24];
        this.llRevoke = (android.widget.LinearLayout) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the marker string that bind checked; clearing it means the marker no
        // longer sits on the view once it has been bound.
        this.mboundView0.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[4];
        this.tvCheckSubject = (android.widget.TextView) bindings[3];
        this.tvExcellent = (android.widget.TextView) bindings[23];
        this.tvFastRemark = (android.widget.TextView) bindings[26];
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvOval = (android.widget.TextView) bindings[17];
        this.tvRemark = (android.widget.TextView) bindings[14];
        this.tvRevoke = (android.widget.TextView) bindings[20];
        this.tvTime = (android.widget.TextView) bindings[2];
        // Links the root view back to this binding so it can later be retrieved from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with nothing bound, the rebind only
        // clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding and stands for a full rebind, so it is
                // assigned rather than ORed in.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the next rebind instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags,
        // so a half-finished update is never seen.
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
        // No observed fields exist, so every change notification is ignored and false tells the
        // caller no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step so an invalidateAll that arrives
        // afterwards sets them again instead of being lost; after this, hasPendingBindings reports
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutHandlePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHandlePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the returned object is already bound; when attachToRoot
        // is true the inflated view is added to root.
        return DataBindingUtil.<LayoutHandlePicBinding>inflate(inflater, R.layout.layout_handle_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHandlePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHandlePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes do not become LayoutParams
        // until the caller adds the view to a container.
        return bind(inflater.inflate(R.layout.layout_handle_pic, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHandlePicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHandlePicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_handle_pic carries this marker. A view from another
        // layout, or one already passed through the constructor whose tag was cleared, throws, and
        // the message shows the tag found.
        if (!"layout/layout_handle_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHandlePicBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
