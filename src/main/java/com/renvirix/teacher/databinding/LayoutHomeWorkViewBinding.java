/*
 * Binds the layout_home_work_view layout, which nests layout_handle_pic through an include,
 * exposing its id-bearing views as fields and the include as a child LayoutHandlePicBinding.
 * Static tables give mapBindings both the id-to-slot map and where the include sits; the
 * constructor casts slots into fields and registers the child. Invalidation, pending checks and
 * execution are forwarded to the child. A whole-binding change reported by the child sets this
 * binding's own dirty bit. Construction goes through the inflate overloads and bind, which checks
 * the root's marker tag.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.R;

public class LayoutHomeWorkViewBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 slots: root at 0, the LinearLayout holding the include at 1, the include itself at 2,
        // and the id entries at 3 to 19.
        sIncludes = new IncludedLayouts(20);
        // The include sits inside the view at slot 1 and its root goes to slot 2, where
        // mapBindings builds a LayoutHandlePicBinding from layout_handle_pic instead of storing a
        // plain view.
        sIncludes.setIncludes(1, 
            new String[] {"layout_handle_pic"},
            new int[] {2},
            new int[] {com.renvirix.teacher.R.layout.layout_handle_pic});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_audio, 3);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_audio, 4);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_audio, 5);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_audio_recording, 6);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_close, 7);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_time_longer, 8);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_audio_pause, 9);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_finish, 10);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_audio_player, 11);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_player_start, 12);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_time_longer_already, 13);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_wave, 14);
        sViewsWithIds.put(com.renvirix.teacher.R.id.ll_wave_info, 15);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_audio_wave, 16);
        sViewsWithIds.put(com.renvirix.teacher.R.id.tv_time_longer_total, 17);
        sViewsWithIds.put(com.renvirix.teacher.R.id.iv_delete, 18);
        sViewsWithIds.put(com.renvirix.teacher.R.id.rv_remark, 19);
    }
    @NonNull
    public final android.widget.ImageView ivAudio;
    @NonNull
    public final android.widget.ImageView ivAudioPause;
    @NonNull
    public final android.widget.ImageView ivAudioWave;
    @NonNull
    public final android.widget.RelativeLayout ivClose;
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
    /**
     * Child binding taken from slot 2; invalidateAll, hasPendingBindings and executeBindings below
     * all forward to it.
     */
    @Nullable
    public final com.renvirix.teacher.databinding.LayoutHandlePicBinding llHandlePic;
    @NonNull
    public final android.widget.LinearLayout llWave;
    @NonNull
    public final android.widget.LinearLayout llWaveInfo;
    /**
     * Root view at slot 0; together with mboundView1, the parent of the include at slot 1, it is
     * private and is only used to clear its tag.
     */
    @NonNull
    private final com.renvirix.teacher.wediget.view.zoomlayout.MyScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRemark;
    @NonNull
    public final android.widget.TextView tvAudio;
    @NonNull
    public final android.widget.TextView tvFinish;
    @NonNull
    public final android.widget.TextView tvTimeLonger;
    @NonNull
    public final android.widget.TextView tvTimeLongerAlready;
    @NonNull
    public final android.widget.TextView tvTimeLongerTotal;

    public LayoutHomeWorkViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One locally observed field: the child binding, which is localFieldId 0 and dirty bit
        // 0x1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivAudio = (android.widget.ImageView) bindings[4];
        this.ivAudioPause = (android.widget.ImageView) bindings[9];
        this.ivAudioWave = (android.widget.ImageView) bindings[16];
        this.ivClose = (android.widget.RelativeLayout) bindings[7];
        this.ivDelete = (android.widget.ImageView) bindings[18];
        this.ivPlayerStart = (android.widget.ImageView) bindings[12];
        this.llAudio = (android.widget.LinearLayout) bindings[3];
        this.llAudioPlayer = (android.widget.RelativeLayout) bindings[11];
        this.llAudioRecording = (android.widget.LinearLayout) bindings[6];
        this.llHandlePic = (com.renvirix.teacher.databinding.LayoutHandlePicBinding) bindings[2];
        // Registers the child so its change notifications reach this binding's onFieldChange as
        // local field 0.
        setContainedBinding(this.llHandlePic);
        this.llWave = (android.widget.LinearLayout) bindings[14];
        this.llWaveInfo = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (com.renvirix.teacher.wediget.view.zoomlayout.MyScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvRemark = (android.support.v7.widget.RecyclerView) bindings[19];
        this.tvAudio = (android.widget.TextView) bindings[5];
        this.tvFinish = (android.widget.TextView) bindings[10];
        this.tvTimeLonger = (android.widget.TextView) bindings[8];
        this.tvTimeLongerAlready = (android.widget.TextView) bindings[13];
        this.tvTimeLongerTotal = (android.widget.TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's full-rebind bit; 0x1 is kept for child changes, so the
                // assignment clears any child bit already set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child first so the scheduled rebind finds it dirty too and both layouts
        // are refreshed together.
        llHandlePic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either binding is dirty. For example, after only the child's invalidateAll,
        // this binding's flags are 0 but the call still returns true.
        if (llHandlePic.hasPendingBindings()) {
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
                // Local field 0 is the only one, so any other id falls through to false.
                return onChangeLlHandlePic((com.renvirix.teacher.databinding.LayoutHandlePicBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for whole-binding notifications, after setting bit 0x1; any specific field
     * id returns false and leaves the flags unchanged.
     */
    private boolean onChangeLlHandlePic(com.renvirix.teacher.databinding.LayoutHandlePicBinding LlHandlePic, int fieldId) {
        // field id 0 means every field of the included binding
        if (fieldId == 0) {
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
        // Same locked copy-and-clear as the child, so an invalidation arriving during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, so the included views are updated
        // whenever this binding executes.
        executeBindingsOn(llHandlePic);
    }

    @NonNull
    public static LayoutHomeWorkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeWorkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the returned object is already bound; when attachToRoot
        // is true the view is added to root.
        return DataBindingUtil.<LayoutHomeWorkViewBinding>inflate(inflater, R.layout.layout_home_work_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHomeWorkViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeWorkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes do not become LayoutParams
        // until the view is added to a container.
        return bind(inflater.inflate(R.layout.layout_home_work_view, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHomeWorkViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeWorkViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_home_work_view carries this marker; any other view
        // throws, and the message shows the tag found.
        if (!"layout/layout_home_work_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomeWorkViewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llHandlePic
        flag 1 (0x2L): null
    flag mapping end*/
}
