/*
 * Binds the views of a picture cell layout that has a picture area with a delete icon and an add
 * area. The root is exposed directly as llItem rather than kept in a private field. Factories
 * inflate or accept a view, and bind rejects views whose tag does not match this layout before the
 * constructor runs. The constructor reads the five id-bearing views plus the root from a six-slot
 * array built by mapBindings, and then marks the binding dirty. The dirty flag, guarded by the
 * instance lock, is the only mutable state.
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

public class RecyclerCellUploadPicScoreBinding extends ViewDataBinding  {

    /**
     * No included layouts, so only the listed ids and the root are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five ids take slots 1 to 5, and the root takes slot 0, giving the array length of 6. For
        // example, R.id.iv_delete maps to 3, and the constructor reads ivDelete from bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_pic, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.rl_add, 4);
        sViewsWithIds.put(R.id.ll_pic, 5);
    }
    /**
     * -1L means every bit is pending, so a new binding needs a rebind. The value becomes 0x1 after
     * invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    public final android.widget.LinearLayout llItem;
    @NonNull
    public final android.widget.LinearLayout llPic;
    @NonNull
    public final android.widget.RelativeLayout rlAdd;
    @NonNull
    public final android.widget.RelativeLayout rlPic;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with hasPendingBindings and executeBindings. The
                // rebind request is made after leaving it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flag value and false only after executeBindings has
            // reset it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Stores nothing and returns true for any variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. The method then ends without touching any
        // view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public RecyclerCellUploadPicScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Fills six slots from one tree walk. A view of another type at any listed id makes its
        // cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivDelete = (android.widget.ImageView) bindings[3];
        this.ivPic = (android.widget.ImageView) bindings[2];
        // Slot 0 is the root, kept as the public llItem. Clearing its tag means bind would reject
        // this same view if called again.
        this.llItem = (android.widget.LinearLayout) bindings[0];
        this.llItem.setTag(null);
        this.llPic = (android.widget.LinearLayout) bindings[5];
        this.rlAdd = (android.widget.RelativeLayout) bindings[4];
        this.rlPic = (android.widget.RelativeLayout) bindings[1];
        // Links this binding to the root view, then invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RecyclerCellUploadPicScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCellUploadPicScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates recycler_cell_upload_pic_score under root and attaches it only
        // when attachToRoot is true.
        return (RecyclerCellUploadPicScoreBinding)DataBindingUtil.<RecyclerCellUploadPicScoreBinding>inflate(inflater, com.renvirix.teacher.R.layout.recycler_cell_upload_pic_score, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerCellUploadPicScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCellUploadPicScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the inflated root has no container layout params. bind then validates
        // and wraps it.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.recycler_cell_upload_pic_score, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerCellUploadPicScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCellUploadPicScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from any other layout throws RuntimeException carrying the tag that
        // was found.
        if (!"layout/recycler_cell_upload_pic_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerCellUploadPicScoreBinding(bindingComponent, view);
    }
}
