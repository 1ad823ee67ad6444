/*
 * Gives code direct fields for a score row's FrameLayout root, QMUILinearLayout, TextView and
 * EditText, and binds no variables. The static inflate overloads either go through
 * DataBindingUtil, or inflate with no parent and pass the view to bind, which checks the root's
 * layout tag before the constructor runs. The constructor finds the views once through
 * mapBindings. After that, the dirty-flag methods only schedule and clear a rebind that writes to
 * no view.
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

/**
 * Binds recycler_item_recording_score: the views that code reads, and no variables.
 */
public class RecyclerItemRecordingScoreBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the three ids take slots 1 to 3 and the constructor asks for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qmui_layout, 1);
        sViewsWithIds.put(R.id.tv_topic, 2);
        sViewsWithIds.put(R.id.et_input, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUILinearLayout qmuiLayout;
    @NonNull
    public final android.widget.TextView tvTopic;
    /**
     * Starts at -1 with every bit set, so a new binding counts as pending until executeBindings
     * first sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemRecordingScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed fields, so the base class watches nothing and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag that bind tested, so a second bind on this same root fails that
        // check.
        this.mboundView0.setTag(null);
        this.etInput = (android.widget.EditText) bindings[3];
        this.qmuiLayout = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[1];
        this.tvTopic = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes no variables: any id and value is dropped, and the call still reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock so hasPendingBindings turns false; no view is touched
     * because there is nothing to bind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerItemRecordingScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation goes through DataBindingUtil with the given parent, so the root's layout
     * parameters can be worked out against it; a RecyclerView adapter passes false for
     * attachToRoot and lets the list add the row.
     */
    @NonNull
    public static RecyclerItemRecordingScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemRecordingScoreBinding>inflate(inflater, R.layout.recycler_item_recording_score, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemRecordingScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so attributes on the root that need a parent's layout parameters
     * are not applied, then runs the tag check in bind.
     */
    @NonNull
    public static RecyclerItemRecordingScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_recording_score, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemRecordingScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRecordingScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A freshly inflated root of this layout carries exactly this tag. A view from another
        // layout, a view with no tag, or a root already bound fails and throws; a missing tag is
        // printed as null.
        if (!"layout/recycler_item_recording_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemRecordingScoreBinding(bindingComponent, view);
    }
}
