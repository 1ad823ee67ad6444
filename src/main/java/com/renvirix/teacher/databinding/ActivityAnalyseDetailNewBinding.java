/*
 * Maps a layout with one included title and seven views with ids into a nine-slot array, then
 * exposes them as fields. The included binding is local observed field 0, so a change it reports
 * sets dirty bit 0, while bit 1 stands for invalidate-all. Both invalidation and the pending check
 * also reach into the included binding, and each binding pass clears the flags and runs the
 * included binding's pass. The static factories go through DataBindingUtil or through bind, which
 * checks the root's layout tag.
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

/**
 * Binds activity_analyse_detail_new: the included title, the student's name, score, rank and
 * class averages, the paper photos, the per-question list and the modify button. No variables.
 */
public class ActivityAnalyseDetailNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutTitleNewBinding llTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvPics;
    @NonNull
    public final RecyclerView rvTopic;
    @NonNull
    public final TextView tvAverage;
    @NonNull
    public final TextView tvModify;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvScore;
    private long mDirtyFlags;

    static {
        // Nine slots: 0 is the root, 1 is the included title, and 2 to 8 are the views with ids.
        sIncludes = new IncludedLayouts(9);
        // The include sits directly inside the root (index 0), and its binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title_new"}, new int[]{1}, new int[]{R.layout.layout_title_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_rank, 4);
        sViewsWithIds.put(R.id.tv_average, 5);
        sViewsWithIds.put(R.id.rv_pics, 6);
        sViewsWithIds.put(R.id.rv_topic, 7);
        sViewsWithIds.put(R.id.tv_modify, 8);
    }

    public ActivityAnalyseDetailNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 local observer, for llTitle.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llTitle = (LayoutTitleNewBinding) bindings[1];
        // Makes the included binding route its rebind requests through this one, so both are
        // executed together.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvScore = (TextView) bindings[3];
        this.tvRank = (TextView) bindings[4];
        this.tvAverage = (TextView) bindings[5];
        this.rvPics = (RecyclerView) bindings[6];
        this.rvTopic = (RecyclerView) bindings[7];
        this.tvModify = (TextView) bindings[8];
        setRootTag(root);
        // Must follow the field assignments, because invalidateAll dereferences llTitle.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 means invalidate-all, and bit 0 is reserved for llTitle changes.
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
        // With no own flags set, pending work can still come from the included title.
        return this.llTitle.hasPendingBindings();
    }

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
        // Only fieldId 0, the whole-object change, dirties this binding. Other ids are reported as
        // not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: flags of 0 become 1 after such a change, and returning true lets the base
            // class schedule a rebind.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The own flags cover no views, so the only work is the included title's pass.
        executeBindingsOn(this.llTitle);
    }

    @NonNull
    public static ActivityAnalyseDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnalyseDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAnalyseDetailNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_analyse_detail_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAnalyseDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnalyseDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root keeps no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_analyse_detail_new, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAnalyseDetailNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnalyseDetailNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout and names their tag in the exception.
        if ("layout/activity_analyse_detail_new_0".equals(view.getTag())) {
            return new ActivityAnalyseDetailNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
