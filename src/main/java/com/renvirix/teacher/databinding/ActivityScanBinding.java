/*
 * Wraps the inflated scan layout and exposes the QR-code ZXingView and the included title layout's
 * binding as fields. mapBindings fills three slots from the static include and id tables: root at
 * 0, title binding at 1 and scanner view at 2. Pending work is a bit set in mDirtyFlags under this
 * object's lock; invalidateAll and title field changes raise it, and executeBindings clears it and
 * runs the title binding. Instances come from inflate or bind, and bind throws for any view whose
 * tag is not this layout's.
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
import android.widget.LinearLayout;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.renvirix.teacher.R;

public class ActivityScanBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutTitleBinding llTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Non-zero while a rebind is owed: 1 after a title field change, 2 after invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    public final ZXingView zxingview;

    static {
        // Three slots in all; the include inside the root at slot 0 is layout_title, and its
        // binding lands in slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // The scanner is the only view looked up by id and takes slot 2.
        sViewsWithIds.put(R.id.zxingview, 2);
    }

    public ActivityScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, for the title binding.
        super(bindingComponent, root, 1);
        // All bits set until invalidateAll replaces them with 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llTitle = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.llTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has served its purpose once bind has matched it.
        this.mboundView0.setTag(null);
        this.zxingview = (ZXingView) bindings[2];
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is kept apart from the title-change bit 1; any non-zero value means work is
            // pending.
            this.mDirtyFlags = 2;
        }
        // The include is invalidated too, so both rebind on the same pass.
        this.llTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean binding still reports pending work if the title include has some.
        return this.llTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title binding; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLlTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlTitle(LayoutTitleBinding llTitle, int fieldId) {
        // Only field 0 of the title binding counts as a change here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Read and cleared in one locked step, so a change made during the rebind raises new
            // bits that survive.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Nothing else here is bound to data, so only the title binding's pending work runs.
        executeBindingsOn(this.llTitle);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityScanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scan, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_scan, null, false), component);
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged with this layout's name and index 0 is accepted; others throw.
        if ("layout/activity_scan_0".equals(view.getTag())) {
            return new ActivityScanBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
