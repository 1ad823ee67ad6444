/*
 * Binds the views of the layout_homework_pic layout to typed fields so callers can reach them
 * without looking them up by id. The static id table gives each view id a slot in the array that
 * mapBindings fills from the root view, and the constructor casts each slot into its field. The
 * layout has no variables or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single dirty bit. The static inflate and bind methods
 * are the entry points, and bind checks the root view's tag before building the binding.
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

public class LayoutHomeworkPicBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is kept for the root, so the 24 ids
     * take slots 1 through 24 and the array needs 25 slots.
     */
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_check_subject, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.iv_subject, 6);
        sViewsWithIds.put(R.id.ll_sticker, 7);
        sViewsWithIds.put(R.id.ll_angel, 8);
        sViewsWithIds.put(R.id.iv_change_angle, 9);
        sViewsWithIds.put(R.id.ll_remark, 10);
        sViewsWithIds.put(R.id.iv_remark, 11);
        sViewsWithIds.put(R.id.tv_remark, 12);
        sViewsWithIds.put(R.id.ll_oval, 13);
        sViewsWithIds.put(R.id.iv_oval, 14);
        sViewsWithIds.put(R.id.tv_oval, 15);
        sViewsWithIds.put(R.id.ll_revoke, 16);
        sViewsWithIds.put(R.id.iv_revoke, 17);
        sViewsWithIds.put(R.id.tv_revoke, 18);
        sViewsWithIds.put(R.id.ll_excellent, 19);
        sViewsWithIds.put(R.id.iv_excellent, 20);
        sViewsWithIds.put(R.id.tv_excellent, 21);
        sViewsWithIds.put(R.id.ll_remark_edit, 22);
        sViewsWithIds.put(R.id.et_remark, 23);
        sViewsWithIds.put(R.id.tv_fast_remark, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.ImageView ivChangeAngle;
    @NonNull
    public final android.widget.ImageView ivExcellent;
    @NonNull
    public final android.widget.ImageView ivOval;
    @NonNull
    public final android.widget.ImageView ivRemark;
    @NonNull
    public final android.widget.ImageView ivRevoke;
    /**
     * The cast from slot 6 requires the view with id iv_subject to be this exact class; any other
     * type fails with a ClassCastException when the binding is built.
     */
    @NonNull
    public final com.renvirix.teacher.wediget.view.photoview.PhotoView ivSubject;
    @NonNull
    public final android.widget.RelativeLayout ll;
    @NonNull
    public final android.widget.LinearLayout llAngel;
    @NonNull
    public final android.widget.LinearLayout llContainer;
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
    @NonNull
    public final com.renvirix.teacher.wediget.view.decalView.StickerViewLayout llSticker;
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

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the flags to one bit.
     */
    private long mDirtyFlags = -1L;
    public LayoutHomeworkPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable local fields, which is zero, matching an
        // onFieldChange that watches nothing.
        super(bindingComponent, root, 0);
        // Walks the root's view tree once and fills the 25 slots according to the id table, with
        // the root itself in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Each field reads the slot its id was given in the table: et_remark was put at 23, so
        // etRemark is bindings[23]. Changing a slot in the table requires changing the matching
        // index here.
        this.etRemark = (android.widget.EditText) bindings[23];
        this.ivChangeAngle = (android.widget.ImageView) bindings[9];
        this.ivExcellent = (android.widget.ImageView) bindings[20];
        this.ivOval = (android.widget.ImageView) bindings[14];
        this.ivRemark = (android.widget.ImageView) bindings[11];
        this.ivRevoke = (android.widget.ImageView) bindings[17];
        this.ivSubject = (com.renvirix.teacher.wediget.view.photoview.PhotoView) bindings[6];
        this.ll = (android.widget.RelativeLayout) bindings[5];
        this.llAngel = (android.widget.LinearLayout) bindings[8];
        this.llContainer = (android.widget.LinearLayout) bindings[4];
        this.llExcellent = (android.widget.LinearLayout) bindings[19];
        this.llOval = (android.widget.LinearLayout) bindings[13];
        this.llRemark = (android.widget.LinearLayout) bindings[10];
        this.llRemarkEdit = (android.widget.LinearLayout) bindings[22];
        this.llRevoke = (android.widget.LinearLayout) bindings[16];
        this.llSticker = (com.renvirix.teacher.wediget.view.decalView.StickerViewLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's string tag, the one bind compares, so the same root view cannot pass
        // bind's check a second time.
        this.mboundView0.setTag(null);
        this.tvCheckSubject = (android.widget.TextView) bindings[3];
        this.tvExcellent = (android.widget.TextView) bindings[21];
        this.tvFastRemark = (android.widget.TextView) bindings[24];
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvOval = (android.widget.TextView) bindings[15];
        this.tvRemark = (android.widget.TextView) bindings[12];
        this.tvRevoke = (android.widget.TextView) bindings[18];
        this.tvTime = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so the data binding library can find it from the
        // view.
        setRootTag(root);
        // Called last, so every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing in the layout is bound; any nonzero value
                // means pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, including the -1 start value, until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports the variable as set for any id.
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
            // Reads and clears under the same lock as invalidateAll, so an invalidation arriving
            // after this point sets the flags again instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutHomeworkPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component and hands the work to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeworkPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return android.databinding.DataBindingUtil.<LayoutHomeworkPicBinding>inflate(inflater, R.layout.layout_homework_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHomeworkPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeworkPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout_ attributes on the XML root are not applied, and
        // then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.layout_homework_pic, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHomeworkPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeworkPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag layout/layout_homework_pic_0; any other
        // view, or a root already bound and therefore untagged, fails here with a RuntimeException
        // that names the tag found.
        if (!"layout/layout_homework_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomeworkPicBinding(bindingComponent, view);
    }
}
