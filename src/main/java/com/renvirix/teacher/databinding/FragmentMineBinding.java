/*
 * Gives typed access to the views of the fragment_mine layout and plugs them into the data-binding
 * runtime. The static inflate and bind methods either inflate the layout or check the tag on an
 * already inflated root, then call the constructor. The constructor has mapBindings fill a slot
 * array and copies each slot into a field. Since there are no variables or observables, a rebind
 * does nothing but clear the dirty flag. invalidateAll, hasPendingBindings and executeBindings
 * share that one flag under the object's lock.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_mine: the header picture behind the refresh layout, the avatar, the name and the
 * log-out button.
 */
public class FragmentMineBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that code reads to its slot in the array mapBindings fills. Slot 0 is the
     * root, so five ids plus the root give the size 6 passed in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBgHead;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final QMUIRadiusImageView quiAvatar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvExist;
    @NonNull
    public final TextView tvName;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_head, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.qui_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_exist, 5);
    }

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set. invalidateAll at the end of the constructor narrows it to 1
        // once the views are in place.
        this.mDirtyFlags = -1;
        // Walks the view tree under root and places each view whose id is in sViewsWithIds at its
        // slot. For example, R.id.tv_name lands in bindings[4], which becomes tvName.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBgHead = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag on the root, so a second bind on this same view finds no tag and
        // throws.
        this.mboundView0.setTag(null);
        this.quiAvatar = (QMUIRadiusImageView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.tvExist = (TextView) bindings[5];
        this.tvName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMineBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the exact tag the layout gives it. A view from another layout, or
        // one already bound and so untagged, fails this test.
        if ("layout/fragment_mine_0".equals(view.getTag())) {
            return new FragmentMineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
