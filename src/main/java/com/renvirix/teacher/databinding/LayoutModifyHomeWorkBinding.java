/*
 * Binds the views of the layout_modify_home_work layout to fields and nests the binding of an
 * included layout_homework_pic inside it as llHomeWork. The id table and the include table
 * together tell mapBindings which of the 20 slots each view or child binding goes to. The child is
 * registered as observed field 0, and invalidation, pending checks and execution are all passed
 * down to it. A whole-object change reported by the child sets this binding's own dirty bit.
 * Callers enter through the static inflate and bind methods, and bind checks the root tag first.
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

public class LayoutModifyHomeWorkBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 20 slots that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits inside the view in slot 1, and its binding goes into slot 2; the three
        // parallel arrays give each include's tag name, slot and layout resource, one entry per
        // include.
        sIncludes.setIncludes(1,
                        new String[] {"layout_homework_pic"},
                        new int[] {2},
                        new int[] {com.renvirix.teacher.R.layout.layout_homework_pic});
        // Ids start at 3 because slots 0, 1 and 2 hold the root, the view containing the include
        // and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_by_item, 3);
        sViewsWithIds.put(R.id.tv_by_child, 4);
        sViewsWithIds.put(R.id.ll_audio, 5);
        sViewsWithIds.put(R.id.iv_audio, 6);
        sViewsWithIds.put(R.id.tv_audio, 7);
        sViewsWithIds.put(R.id.ll_audio_recording, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.tv_time_longer, 10);
        sViewsWithIds.put(R.id.iv_audio_pause, 11);
        sViewsWithIds.put(R.id.tv_finish, 12);
        sViewsWithIds.put(R.id.ll_audio_player, 13);
        sViewsWithIds.put(R.id.iv_player_start, 14);
        sViewsWithIds.put(R.id.tv_time_longer_already, 15);
        sViewsWithIds.put(R.id.iv_audio_wave, 16);
        sViewsWithIds.put(R.id.tv_time_longer_total, 17);
        sViewsWithIds.put(R.id.iv_delete, 18);
        sViewsWithIds.put(R.id.rv_remark, 19);
    }
    // views
    @NonNull
    private final com.renvirix.teacher.wediget.view.zoomlayout.MyScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included homework picture layout, taken from slot 2; its views are reached
     * through its own fields, for example llHomeWork.ivSubject.
     */
    @Nullable
    public final LayoutHomeworkPicBinding llHomeWork;
    @NonNull
    public final android.widget.ImageView ivAudio;
    @NonNull
    public final android.widget.ImageView ivAudioPause;
    @NonNull
    public final android.widget.ImageView ivAudioWave;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivPlayerStart;
    @NonNull
    public final android.widget.LinearLayout llAudio;
    @NonNull
    public final android.widget.RelativeLayout llAudioPlayer;
    @NonNull
    public final android.widget.LinearLayout llAudioRecording;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRemark;
    @NonNull
    public final android.widget.TextView tvAudio;
    @NonNull
    public final android.widget.TextView tvByChild;
    @NonNull
    public final android.widget.TextView tvByItem;
    @NonNull
    public final android.widget.TextView tvFinish;
    @NonNull
    public final android.widget.TextView tvTimeLonger;
    @NonNull
    public final android.widget.TextView tvTimeLongerAlready;
    @NonNull
    public final android.widget.TextView tvTimeLongerTotal;

    /**
     * All bits are set at the start, so hasPendingBindings is true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public LayoutModifyHomeWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field: the included binding, handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivAudio = (android.widget.ImageView) bindings[6];
        this.ivAudioPause = (android.widget.ImageView) bindings[11];
        this.ivAudioWave = (android.widget.ImageView) bindings[16];
        this.ivClose = (android.widget.ImageView) bindings[9];
        this.ivDelete = (android.widget.ImageView) bindings[18];
        this.ivPlayerStart = (android.widget.ImageView) bindings[14];
        this.llAudio = (android.widget.LinearLayout) bindings[5];
        this.llAudioPlayer = (android.widget.RelativeLayout) bindings[13];
        this.llAudioRecording = (android.widget.LinearLayout) bindings[8];
        // For an include, slot 2 holds the child binding object rather than a view, so the cast is
        // to the binding class.
        this.llHomeWork = (LayoutHomeworkPicBinding) bindings[2];
        // Makes this binding the container of the child, so rebind requests from the child go
        // through this binding rather than being scheduled on their own.
        setContainedBinding(this.llHomeWork);
        this.mboundView0 = (com.renvirix.teacher.wediget.view.zoomlayout.MyScrollView) bindings[0];
        // Clearing the root's string tag means bind rejects this view if it is asked to bind it
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slot 1 has no entry in the id table; it is kept because it holds the include, and its
        // tag is cleared like the root's.
        this.mboundView1.setTag(null);
        this.rvRemark = (android.support.v7.widget.RecyclerView) bindings[19];
        this.tvAudio = (android.widget.TextView) bindings[7];
        this.tvByChild = (android.widget.TextView) bindings[4];
        this.tvByItem = (android.widget.TextView) bindings[3];
        this.tvFinish = (android.widget.TextView) bindings[12];
        this.tvTimeLonger = (android.widget.TextView) bindings[10];
        this.tvTimeLongerAlready = (android.widget.TextView) bindings[15];
        this.tvTimeLongerTotal = (android.widget.TextView) bindings[17];
        setRootTag(root);
        // Runs after llHomeWork is assigned, which invalidateAll needs because it calls into the
        // child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only and leaves flag 0 for changes the child reports; the child is
                // then invalidated separately.
                mDirtyFlags = 0x2L;
        }
        llHomeWork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the child also counts as pending here, so flushing this binding covers
        // the included layout too.
        if (llHomeWork.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered in the constructor; any other
                // field id is ignored and returns false.
                return onChangeLlHomeWork((LayoutHomeworkPicBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlHomeWork(LayoutHomeworkPicBinding LlHomeWork, int fieldId) {
        // Only a whole-object change, signalled by BR._all, marks this binding dirty. Flag 0 (0x1)
        // is added with OR so that a pending flag 1 stays set, and returning true asks for a
        // rebind.
        if (fieldId == com.renvirix.teacher.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock shared with invalidateAll and onChangeLlHomeWork.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding sets no values itself; executing it means flushing the pending bindings of
        // the included child.
        executeBindingsOn(llHomeWork);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): llHomeWork
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static LayoutModifyHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and hands the work to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutModifyHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<LayoutModifyHomeWorkBinding>inflate(inflater, R.layout.layout_modify_home_work, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutModifyHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutModifyHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the XML root are not applied, and then
        // runs bind's tag check.
        return bind(inflater.inflate(R.layout.layout_modify_home_work, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutModifyHomeWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutModifyHomeWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag, including a root already bound and therefore
        // untagged, fails here with a RuntimeException that names the tag found.
        if (!"layout/layout_modify_home_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutModifyHomeWorkBinding(bindingComponent, view);
    }
}
