/*
 * Wraps the fragment_class_test_data_analyse layout. The constructor maps the inflated tree once
 * into a 26-slot array, with slot 0 the root FrameLayout and slots 1 to 25 the views whose ids the
 * static block lists, then casts each slot to a typed field. Callers reach every view through
 * those fields, and the binding holds no variables, includes or observed fields. Its only state is
 * mDirtyFlags: invalidateAll sets it to 1 and executeBindings clears it, so hasPendingBindings is
 * true only between those calls. bind accepts only a root view that still carries this layout's
 * marker tag.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;

public class FragmentClassTestDataAnalyseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each field's type must match the view class at that id in the layout, or the matching cast
     * in the constructor throws ClassCastException.
     */
    @NonNull
    public final LinearLayout cvHistogram;
    @NonNull
    public final LinearLayout cvRanking;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ImageView ivLineVertical;
    @NonNull
    public final ImageView ivLineVertical2;
    @NonNull
    public final ImageView ivLineVertical3;
    @NonNull
    public final ConstraintLayout llNoData;
    @NonNull
    public final LinearLayout llPics;
    /**
     * Starts with every bit set so the binding counts as pending. The constructor's invalidateAll
     * then replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds the root view from slot 0. It is private, so callers reach the root through the
     * binding's root accessor instead.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final RecyclerView rvRanking;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView tvAddComment;
    @NonNull
    public final TextView tvAddPic;
    @NonNull
    public final TextView tvAverageScore;
    @NonNull
    public final TextView tvAverageText;
    @NonNull
    public final TextView tvFullScore;
    @NonNull
    public final TextView tvFullScoreNum;
    @NonNull
    public final TextView tvNoQualified;
    @NonNull
    public final TextView tvNoQualifiedNum;
    @NonNull
    public final TextView tvRecordingScore;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTotalText;
    /**
     * Typed as plain View, so whatever view class the layout puts in slot 12 passes the cast.
     */
    @NonNull
    public final View vLine;

    static {
        // Null because nothing in this layout is included from another layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_no_data takes slot 1 and each later id takes the next slot, up to rv_ranking at 25.
        // The constructor reads bindings[n] for slot n.
        sViewsWithIds.put(R.id.ll_no_data, 1);
        sViewsWithIds.put(R.id.iv_empty, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.text2, 4);
        sViewsWithIds.put(R.id.nsv_content, 5);
        sViewsWithIds.put(R.id.iv_line_vertical, 6);
        sViewsWithIds.put(R.id.tv_add_pic, 7);
        sViewsWithIds.put(R.id.ll_pics, 8);
        sViewsWithIds.put(R.id.tv_average_text, 9);
        sViewsWithIds.put(R.id.tv_average_score, 10);
        sViewsWithIds.put(R.id.tv_total_text, 11);
        sViewsWithIds.put(R.id.v_line, 12);
        sViewsWithIds.put(R.id.tv_full_score, 13);
        sViewsWithIds.put(R.id.tv_no_qualified, 14);
        sViewsWithIds.put(R.id.tv_full_score_num, 15);
        sViewsWithIds.put(R.id.tv_no_qualified_num, 16);
        // iv_line_vertical_2 and iv_line_vertical_3 are separate views from iv_line_vertical, in
        // slots 17 and 22 against slot 6.
        sViewsWithIds.put(R.id.iv_line_vertical_2, 17);
        sViewsWithIds.put(R.id.tv_recording_score, 18);
        sViewsWithIds.put(R.id.tv_tips, 19);
        sViewsWithIds.put(R.id.cv_histogram, 20);
        sViewsWithIds.put(R.id.fl_content, 21);
        sViewsWithIds.put(R.id.iv_line_vertical_3, 22);
        sViewsWithIds.put(R.id.tv_add_comment, 23);
        sViewsWithIds.put(R.id.cv_ranking, 24);
        sViewsWithIds.put(R.id.rv_ranking, 25);
    }

    public FragmentClassTestDataAnalyseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange can always answer false.
        super(bindingComponent, root, 0);
        // Twenty-six slots: the root in slot 0 plus the twenty-five ids mapped in the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order. cvHistogram reads slot 20 because
        // cv_histogram was mapped to 20, so adding a view needs a new id entry and a matching slot
        // here.
        this.cvHistogram = (LinearLayout) bindings[20];
        this.cvRanking = (LinearLayout) bindings[24];
        this.flContent = (FrameLayout) bindings[21];
        this.ivEmpty = (ImageView) bindings[2];
        this.ivLineVertical = (ImageView) bindings[6];
        this.ivLineVertical2 = (ImageView) bindings[17];
        this.ivLineVertical3 = (ImageView) bindings[22];
        this.llNoData = (ConstraintLayout) bindings[1];
        this.llPics = (LinearLayout) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tag once mapping is done, so a later bind call on this same view no
        // longer finds the marker string and throws.
        this.mboundView0.setTag(null);
        this.nsvContent = (NestedScrollView) bindings[5];
        this.rvRanking = (RecyclerView) bindings[25];
        this.text1 = (TextView) bindings[3];
        this.text2 = (TextView) bindings[4];
        this.tvAddComment = (TextView) bindings[23];
        this.tvAddPic = (TextView) bindings[7];
        this.tvAverageScore = (TextView) bindings[10];
        this.tvAverageText = (TextView) bindings[9];
        this.tvFullScore = (TextView) bindings[13];
        this.tvFullScoreNum = (TextView) bindings[15];
        this.tvNoQualified = (TextView) bindings[14];
        this.tvNoQualifiedNum = (TextView) bindings[16];
        this.tvRecordingScore = (TextView) bindings[18];
        this.tvTips = (TextView) bindings[19];
        this.tvTotalText = (TextView) bindings[11];
        this.vLine = (View) bindings[12];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit set here, and hasPendingBindings treats any nonzero value as
            // pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole rebind, since there are no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentClassTestDataAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassTestDataAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets its layout params apply to the inflated view, and attachToRoot decides
        // whether the view is added to it.
        return (FragmentClassTestDataAnalyseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_class_test_data_analyse, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassTestDataAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassTestDataAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_class_test_data_analyse, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentClassTestDataAnalyseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassTestDataAnalyseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view inflated from this layout and not yet bound carries this exact tag
        // string.
        if ("layout/fragment_class_test_data_analyse_0".equals(view.getTag())) {
            return new FragmentClassTestDataAnalyseBinding(bindingComponent, view);
        }
        // Any other tag, null included, ends here, and the message shows the tag that was found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
