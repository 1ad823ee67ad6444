/*
 * Gives typed access to the ten id-bearing views of a topic cell layout whose root is a CardView
 * from the app's own widget package. These include a correctness icon, title and score texts, and
 * analysis texts with an arrow. A view reaches the constructor either through bind, after its tag
 * has been checked, or through DataBindingUtil.inflate. The constructor resolves every view in one
 * mapBindings pass over an eleven-slot array and clears the root's tag. It then stores the binding
 * on the root and requests a first rebind. mDirtyFlags is the only mutable state, and it is always
 * read and written under the instance lock.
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

public class RecyclerItemCellTopicForAnalyseBinding extends ViewDataBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten ids take slots 1 to 10 in this order, and slot 0 is the root, so the array has 11
        // entries. For example, R.id.cl_topic_layout maps to 7, and clTopicLayout is read from
        // bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_correct_status, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_topic_detail, 4);
        sViewsWithIds.put(R.id.v_line, 5);
        sViewsWithIds.put(R.id.tv_analyse_text, 6);
        sViewsWithIds.put(R.id.cl_topic_layout, 7);
        sViewsWithIds.put(R.id.tv_check_analyse, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
        sViewsWithIds.put(R.id.tv_topic_analyse, 10);
    }
    /**
     * Initialised to -1L so a new binding counts as pending. invalidateAll sets it to 0x1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clTopicLayout;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivCorrectStatus;
    @NonNull
    public final android.widget.TextView tvAnalyseText;
    @NonNull
    public final android.widget.TextView tvCheckAnalyse;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTopicAnalyse;
    @NonNull
    public final android.widget.TextView tvTopicDetail;
    @NonNull
    public final android.view.View vLine;

    @NonNull
    private final com.renvirix.teacher.wediget.view.cardview.CardView rootView;
    @Override
    public void invalidateAll() {
        // The write is locked with the same monitor as the reads, and requestRebind is called only
        // after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Ignores its arguments and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock. No view is updated afterwards, so this only
        // ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public RecyclerItemCellTopicForAnalyseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Builds the eleven-slot array in one walk. A mismatch between a listed id's view type and
        // its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.clTopicLayout = (android.support.constraint.ConstraintLayout) bindings[7];
        this.ivArrow = (android.widget.ImageView) bindings[9];
        this.ivCorrectStatus = (android.widget.ImageView) bindings[1];
        // The cast requires the root element to be
        // com.renvirix.teacher.wediget.view.cardview.CardView. A different CardView class there
        // would throw ClassCastException.
        this.rootView = (com.renvirix.teacher.wediget.view.cardview.CardView) bindings[0];
        // The root's layout tag is cleared after mapping, so passing the same view to bind again
        // would throw.
        this.rootView.setTag(null);
        this.tvAnalyseText = (android.widget.TextView) bindings[6];
        this.tvCheckAnalyse = (android.widget.TextView) bindings[8];
        this.tvScore = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTopicAnalyse = (android.widget.TextView) bindings[10];
        this.tvTopicDetail = (android.widget.TextView) bindings[4];
        this.vLine = (android.view.View) bindings[5];
        // Stores this binding on the root, then invalidateAll marks it dirty and requests the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RecyclerItemCellTopicForAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCellTopicForAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates recycler_item_cell_topic_for_analyse into root, attaching only
        // when attachToRoot is true.
        return (RecyclerItemCellTopicForAnalyseBinding)DataBindingUtil.<RecyclerItemCellTopicForAnalyseBinding>inflate(inflater, com.renvirix.teacher.R.layout.recycler_item_cell_topic_for_analyse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemCellTopicForAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCellTopicForAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, so no container layout params apply, then checks and
        // wraps the view through bind.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.recycler_item_cell_topic_for_analyse, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemCellTopicForAnalyseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCellTopicForAnalyseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag but this layout's string, including null, throws RuntimeException showing the
        // tag found.
        if (!"layout/recycler_item_cell_topic_for_analyse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemCellTopicForAnalyseBinding(bindingComponent, view);
    }
}
