/*
 * Binds the system message fragment layout: a RelativeLayout root containing a SmartRefreshLayout
 * with classic header and footer, a SwipeRecyclerView and an empty-state image. The constructor
 * maps six slots and casts them to these library view types. The classes declared in the layout
 * must match those casts, or construction fails with a ClassCastException. With no includes and no
 * observed fields, the binding only tracks one full-invalidation flag.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvirix.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FgmSystemmsgBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a fixed slot from 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ClassicsFooter classfooterView;
    public final ClassicsHeader classheaderView;
    public final ImageView imgNodata;
    /**
     * Set to 1 by invalidateAll and back to 0 by each binding pass.
     */
    private long mDirtyFlags = -1;
    /**
     * Kept privately as the root; the layout gives it no public field.
     */
    private final RelativeLayout mboundView0;
    public final SwipeRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.classheaderView, 2);
        sViewsWithIds.put(R.id.img_nodata, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.classfooterView, 5);
    }

    public FgmSystemmsgBinding(DataBindingComponent dataBindingComponent, View view) {
        // No observed local fields.
        super(dataBindingComponent, view, 0);
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.classfooterView = (ClassicsFooter) mapBindings[5];
        this.classheaderView = (ClassicsHeader) mapBindings[2];
        this.imgNodata = (ImageView) mapBindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[0];
        this.mboundView0 = relativeLayout;
        // Clears the root's marker tag after mapping.
        relativeLayout.setTag((Object) null);
        this.recyclerView = (SwipeRecyclerView) mapBindings[4];
        this.refreshLayout = (SmartRefreshLayout) mapBindings[1];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 and schedules a pass; there is no nested binding to invalidate.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so every change notice returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock; no view values are set from data.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FgmSystemmsgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with the fgm_systemmsg layout id, attaching to the parent
     * when requested.
     */
    public static FgmSystemmsgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (FgmSystemmsgBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fgm_systemmsg, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static FgmSystemmsgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FgmSystemmsgBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.fgm_systemmsg, (ViewGroup) null, false), dataBindingComponent);
    }

    public static FgmSystemmsgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException for any view whose tag is not this layout's root tag, including a
     * view with no tag.
     */
    public static FgmSystemmsgBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/fgm_systemmsg_0".equals(view.getTag())) {
            return new FgmSystemmsgBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
