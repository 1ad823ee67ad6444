/*
 * Wraps the inflated record-student-score layout and exposes its edit text, divider images,
 * picture row, three recycler views and text buttons as fields, plus the included title layout as
 * a nested binding. The static tables tell mapBindings which slot each view fills, and the
 * constructor casts each slot to its field before marking everything dirty. Pending work is kept
 * in mDirtyFlags under this object's lock: invalidateAll and onChangeLlTitle set bits,
 * hasPendingBindings reads them, and executeBindings clears them and forwards to the title
 * binding. The static inflate and bind methods create instances, and bind accepts only a root
 * tagged for this layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;

public class ActivityRecordStudentScoreBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot numbers in the array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final ImageView ivLineVertical;
    @NonNull
    public final ImageView ivLineVertical2;
    @NonNull
    public final ImageView ivLineVertical3;
    /**
     * Taken from slot 1; invalidateAll, hasPendingBindings and executeBindings all forward to it.
     */
    @Nullable
    public final LayoutTitleNewBinding llTitle;
    @NonNull
    public final LinearLayout llPics;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvLabel;
    @NonNull
    public final RecyclerView rvPic;
    @NonNull
    public final RecyclerView rvScore;
    @NonNull
    public final TextView tvAddComment;
    @NonNull
    public final TextView tvAddPic;
    @NonNull
    public final TextView tvRecordingScore;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSwitchInputMode;
    @NonNull
    public final TextView tvTips;
    /**
     * Bit set of owed work: 1 is raised by a title field change and 2 by invalidateAll; 0 means
     * clean. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Sixteen slots: 0 is the root, 1 the included title binding, and 2 to 15 the id-bearing
        // views mapped below.
        sIncludes = new IncludedLayouts(16);
        // The include sits inside slot 0, is inflated from layout_title_new, and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title_new"}, new int[]{1}, new int[]{R.layout.layout_title_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_line_vertical, 2);
        sViewsWithIds.put(R.id.tv_add_pic, 3);
        sViewsWithIds.put(R.id.ll_pics, 4);
        sViewsWithIds.put(R.id.rv_pic, 5);
        sViewsWithIds.put(R.id.iv_line_vertical_2, 6);
        sViewsWithIds.put(R.id.tv_recording_score, 7);
        sViewsWithIds.put(R.id.tv_tips, 8);
        sViewsWithIds.put(R.id.tv_switch_input_mode, 9);
        sViewsWithIds.put(R.id.rv_score, 10);
        sViewsWithIds.put(R.id.iv_line_vertical_3, 11);
        sViewsWithIds.put(R.id.tv_add_comment, 12);
        sViewsWithIds.put(R.id.et_remark, 13);
        sViewsWithIds.put(R.id.rv_label, 14);
        sViewsWithIds.put(R.id.tv_save, 15);
    }

    public ActivityRecordStudentScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to
        // onChangeLlTitle.
        super(bindingComponent, root, 1);
        // All bits set until invalidateAll overwrites the value with 2.
        this.mDirtyFlags = -1;
        // The returned array's indices match the slot numbers above, so every cast below depends
        // on the layout's view types matching those slots.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etRemark = (EditText) bindings[13];
        this.ivLineVertical = (ImageView) bindings[2];
        this.ivLineVertical2 = (ImageView) bindings[6];
        this.ivLineVertical3 = (ImageView) bindings[11];
        this.llPics = (LinearLayout) bindings[4];
        this.llTitle = (LayoutTitleNewBinding) bindings[1];
        setContainedBinding(this.llTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has already been checked by bind, so it is cleared once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.rvLabel = (RecyclerView) bindings[14];
        this.rvPic = (RecyclerView) bindings[5];
        this.rvScore = (RecyclerView) bindings[10];
        this.tvAddComment = (TextView) bindings[12];
        this.tvAddPic = (TextView) bindings[3];
        this.tvRecordingScore = (TextView) bindings[7];
        this.tvSave = (TextView) bindings[15];
        this.tvSwitchInputMode = (TextView) bindings[9];
        this.tvTips = (TextView) bindings[8];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; any non-zero value makes hasPendingBindings report true.
            this.mDirtyFlags = 2;
        }
        this.llTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding is clean, pending work in the title include still counts.
        return this.llTitle.hasPendingBindings();
    }

    /**
     * Ignores both arguments and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlTitle((LayoutTitleNewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlTitle(LayoutTitleNewBinding llTitle, int fieldId) {
        // Only field 0 of the title binding marks this one dirty; fieldId 3, for example, returns
        // false and leaves the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps a 2 already set by invalidateAll, giving 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and resetting in one locked step means a change arriving during the rebind
            // sets fresh bits rather than being wiped.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No views here are bound to expressions, so the only work is the title binding's pending
        // bindings.
        executeBindingsOn(this.llTitle);
    }

    @NonNull
    public static ActivityRecordStudentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordStudentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityRecordStudentScoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_record_student_score, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecordStudentScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordStudentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_record_student_score, null, false), component);
    }

    @NonNull
    public static ActivityRecordStudentScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordStudentScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag names this layout with index 0; a root from any other layout reaches the
        // exception.
        if ("layout/activity_record_student_score_0".equals(view.getTag())) {
            return new ActivityRecordStudentScoreBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
