/*
 * Binds the views of the activity_test_fragment layout to typed public fields, so callers can
 * reach them without searching the view tree. The constructor walks the inflated tree once through
 * mapBindings. The two static tables decide which slot of the returned array each view lands in,
 * and each slot is then cast to its field. One included clip layout becomes the nested binding
 * vsClip, observed as local field 0. Invalidation, pending checks and binding passes are therefore
 * forwarded to vsClip. The bind methods reject a root view whose tag does not match this layout.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.renvirix.teacher.R;
import com.renvirix.teacher.wediget.editPic.imaging.view.IMGView;

public class ActivityTestFragmentBinding extends ViewDataBinding {
    /**
     * Describes the includes inside this layout, so mapBindings builds a nested binding for them
     * instead of returning a plain view.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the mapBindings array; the views reached by id take slots 3
     * to 25.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText etRemark;
    public final IMGView imageCanvas;
    public final ImageView ivChangeAngle;
    public final ImageView ivExcellent;
    public final ImageView ivOval;
    public final ImageView ivRemark;
    public final ImageView ivRevoke;
    public final LinearLayout llAngel;
    public final LinearLayout llExcellent;
    public final LinearLayout llHomeWork;
    public final LinearLayout llOval;
    public final LinearLayout llRemark;
    public final LinearLayout llRemarkEdit;
    public final LinearLayout llRevoke;
    /**
     * Value 1 marks a change in the included clip binding and value 2 marks a full invalidation;
     * the initial -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    public final RelativeLayout rlContent;
    public final TextView tvCheckSubject;
    public final TextView tvExcellent;
    public final TextView tvFastRemark;
    public final TextView tvName;
    public final TextView tvOval;
    public final TextView tvRemark;
    public final TextView tvRevoke;
    public final TextView tvTime;
    /**
     * Nested binding for the included clip layout and the only observed local field, id 0.
     */
    public final ImageEditClipLayoutBinding vsClip;
    public final ViewSwitcher vsOp;

    static {
        // 26 slots: 0 is the root FrameLayout, 1 the ViewSwitcher, 2 the included clip binding,
        // and 3 to 25 the views listed below.
        IncludedLayouts includedLayouts = new IncludedLayouts(26);
        sIncludes = includedLayouts;
        // The include sits in the view at slot 1 and its binding fills slot 2; the parallel arrays
        // pair the layout name, target slot and layout resource, one entry each.
        includedLayouts.setIncludes(1, new String[]{"image_edit_clip_layout"}, new int[]{2}, new int[]{R.layout.image_edit_clip_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_home_work, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_check_subject, 6);
        sViewsWithIds.put(R.id.rl_content, 7);
        sViewsWithIds.put(R.id.image_canvas, 8);
        sViewsWithIds.put(R.id.ll_angel, 9);
        sViewsWithIds.put(R.id.iv_change_angle, 10);
        sViewsWithIds.put(R.id.ll_remark, 11);
        sViewsWithIds.put(R.id.iv_remark, 12);
        sViewsWithIds.put(R.id.tv_remark, 13);
        sViewsWithIds.put(R.id.ll_oval, 14);
        sViewsWithIds.put(R.id.iv_oval, 15);
        sViewsWithIds.put(R.id.tv_oval, 16);
        sViewsWithIds.put(R.id.ll_revoke, 17);
        sViewsWithIds.put(R.id.iv_revoke, 18);
        sViewsWithIds.put(R.id.tv_revoke, 19);
        sViewsWithIds.put(R.id.ll_excellent, 20);
        sViewsWithIds.put(R.id.iv_excellent, 21);
        sViewsWithIds.put(R.id.tv_excellent, 22);
        sViewsWithIds.put(R.id.ll_remark_edit, 23);
        sViewsWithIds.put(R.id.et_remark, 24);
        sViewsWithIds.put(R.id.tv_fast_remark, 25);
    }

    public ActivityTestFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 1 reserves one observed local field in the base class, used for vsClip.
        super(dataBindingComponent, view, 1);
        // Walks the tree once and returns views and the nested binding by slot; every cast below
        // depends on these slot numbers matching the layout.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 26, sIncludes, sViewsWithIds);
        this.etRemark = (EditText) mapBindings[24];
        this.imageCanvas = (IMGView) mapBindings[8];
        this.ivChangeAngle = (ImageView) mapBindings[10];
        this.ivExcellent = (ImageView) mapBindings[21];
        this.ivOval = (ImageView) mapBindings[15];
        this.ivRemark = (ImageView) mapBindings[12];
        this.ivRevoke = (ImageView) mapBindings[18];
        this.llAngel = (LinearLayout) mapBindings[9];
        this.llExcellent = (LinearLayout) mapBindings[20];
        this.llHomeWork = (LinearLayout) mapBindings[3];
        this.llOval = (LinearLayout) mapBindings[14];
        this.llRemark = (LinearLayout) mapBindings[11];
        this.llRemarkEdit = (LinearLayout) mapBindings[23];
        this.llRevoke = (LinearLayout) mapBindings[17];
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        this.mboundView0 = frameLayout;
        // Removes the marker tag from the root view now that it has been matched.
        frameLayout.setTag((Object) null);
        this.rlContent = (RelativeLayout) mapBindings[7];
        this.tvCheckSubject = (TextView) mapBindings[6];
        this.tvExcellent = (TextView) mapBindings[22];
        this.tvFastRemark = (TextView) mapBindings[25];
        this.tvName = (TextView) mapBindings[4];
        this.tvOval = (TextView) mapBindings[16];
        this.tvRemark = (TextView) mapBindings[13];
        this.tvRevoke = (TextView) mapBindings[19];
        this.tvTime = (TextView) mapBindings[5];
        ImageEditClipLayoutBinding imageEditClipLayoutBinding = (ImageEditClipLayoutBinding) mapBindings[2];
        this.vsClip = imageEditClipLayoutBinding;
        // Registers vsClip as a child, so its changes reach onFieldChange as local field 0 and its
        // pending work runs with this binding.
        setContainedBinding(imageEditClipLayoutBinding);
        ViewSwitcher viewSwitcher = (ViewSwitcher) mapBindings[1];
        this.vsOp = viewSwitcher;
        // The ViewSwitcher has no entry in sViewsWithIds, so it is found by its marker tag, which
        // is cleared once it has been mapped.
        viewSwitcher.setTag((Object) null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Marks everything dirty and schedules the first pass, which also refreshes the included
        // binding.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-invalidation value only, dropping any clip-change bit,
     * then also invalidates vsClip before scheduling a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.vsClip.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first; when they are clear, the answer comes from
     * vsClip, so work pending there still counts.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.vsClip.hasPendingBindings();
    }

    /**
     * This layout declares no variables; any id returns true and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Local field 0 is vsClip, the only observed field; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVsClip((ImageEditClipLayoutBinding) object, fieldId);
    }

    /**
     * Only fieldId 0 counts: it sets bit 1, so flags of 0 become 1, and hasPendingBindings returns
     * true until the next pass.
     */
    private boolean onChangeVsClip(ImageEditClipLayoutBinding imageEditClipLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Zeroes the flags under the lock before working, so a change that arrives during the pass
     * sets them again and is handled later; then runs the pending work of vsClip.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.vsClip);
    }

    public static ActivityTestFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with this layout id, attaching to the given parent when
     * attachToRoot is true.
     */
    public static ActivityTestFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (ActivityTestFragmentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_test_fragment, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ActivityTestFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, and hands the root to bind for
     * the tag check.
     */
    public static ActivityTestFragmentBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_test_fragment, (ViewGroup) null, false), dataBindingComponent);
    }

    public static ActivityTestFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root view tagged for this layout; any other tag, or none, throws a
     * RuntimeException that shows the tag found.
     */
    public static ActivityTestFragmentBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/activity_test_fragment_0".equals(view.getTag())) {
            return new ActivityTestFragmentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
