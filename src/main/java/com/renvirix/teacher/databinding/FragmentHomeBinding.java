/*
 * Gives typed access to the thirteen id-bearing views of the fragment_home layout plus its root.
 * The static inflate and bind methods all end in the constructor, which collects the views through
 * mapBindings, stores them in final fields and calls invalidateAll. mDirtyFlags, read and written
 * under the instance lock, records whether a pass is due. invalidateAll sets it, executeBindings
 * clears it, and no view values are set in between.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so the
     * ids use slots 1 to 13 and the array needs 14 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.renvirix.teacher.R.id.iv_bg_head, 1);
        viewsWithIds.put(com.renvirix.teacher.R.id.tv_name, 2);
        viewsWithIds.put(com.renvirix.teacher.R.id.tv_time, 3);
        viewsWithIds.put(com.renvirix.teacher.R.id.sw_live, 4);
        viewsWithIds.put(com.renvirix.teacher.R.id.sm_refresh, 5);
        viewsWithIds.put(com.renvirix.teacher.R.id.header, 6);
        viewsWithIds.put(com.renvirix.teacher.R.id.iv_last, 7);
        viewsWithIds.put(com.renvirix.teacher.R.id.tv_time_class, 8);
        viewsWithIds.put(com.renvirix.teacher.R.id.iv_next, 9);
        viewsWithIds.put(com.renvirix.teacher.R.id.ll_no_data, 10);
        viewsWithIds.put(com.renvirix.teacher.R.id.rv_class, 11);
        viewsWithIds.put(com.renvirix.teacher.R.id.ll_worker, 12);
        viewsWithIds.put(com.renvirix.teacher.R.id.tv_work_number, 13);
    }
    // all flags start set so the first pass binds everything
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.scwang.smartrefresh.header.MaterialHeader header;
    @NonNull
    public final android.widget.ImageView ivBgHead;
    @NonNull
    public final android.widget.ImageView ivLast;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final android.widget.LinearLayout llWorker;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvClass;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smRefresh;
    @NonNull
    public final android.widget.TextView swLive;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTimeClass;
    @NonNull
    public final android.widget.TextView tvWorkNumber;

    public FragmentHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 0 means no local fields are observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Fills one slot per entry in viewsWithIds plus the root; for example the tv_work_number
        // view lands in bindings[13] and is cast to TextView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.header = (com.scwang.smartrefresh.header.MaterialHeader) bindings[6];
        this.ivBgHead = (android.widget.ImageView) bindings[1];
        this.ivLast = (android.widget.ImageView) bindings[7];
        this.ivNext = (android.widget.ImageView) bindings[9];
        this.llNoData = (android.widget.LinearLayout) bindings[10];
        this.llWorker = (android.widget.LinearLayout) bindings[12];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag after it is read, so a later bind on the same root sees a null tag
        // and throws.
        this.rootLayout.setTag(null);
        this.rvClass = (android.support.v7.widget.RecyclerView) bindings[11];
        this.smRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5];
        this.swLive = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTimeClass = (android.widget.TextView) bindings[8];
        this.tvWorkNumber = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Marks the binding dirty and queues its first pass, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag listed in the mapping at the end of the class, so
                // setting it alone marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran since the last executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting in one locked step means an invalidateAll racing this pass either
        // lands before the reset or leaves its flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and its layout params are not
        // resolved against a container; bind then checks the tag.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout id, and the cast assumes it is
        // this one.
        return (FragmentHomeBinding)android.databinding.DataBindingUtil.inflate(inflater, com.renvirix.teacher.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the view must carry this layout's tag
        Object tag = view.getTag();
        // Calling equals on the literal makes a view with a null tag fail this check rather than
        // throw NullPointerException.
        if (!"layout/fragment_home_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
