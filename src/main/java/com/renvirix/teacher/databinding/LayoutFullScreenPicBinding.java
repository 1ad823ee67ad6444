/*
 * Gives typed access to the full-screen image view of layout_full_screen_pic and connects it to
 * the data-binding runtime. The factories reach the constructor, where mapBindings puts the root
 * in slot 0 and the image in slot 1 before both are copied into fields. With no variables,
 * rebinding only clears the one dirty flag that invalidateAll sets.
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

import com.renvirix.teacher.R;

/**
 * Binds layout_full_screen_pic: the corrected picture shown over the whole screen.
 */
public class LayoutFullScreenPicBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists each id that code needs a field for, keyed to its slot: iv_full_bitmap is slot 1,
     * which the constructor reads back as bindings[1].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivFullBitmap;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_full_bitmap, 1);
    }

    public LayoutFullScreenPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 2 is the root plus the one mapped image.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivFullBitmap = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is removed here, so bind on the same view will not succeed again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with hasPendingBindings and executeBindings.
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
        // Any variable id is reported as set, but no field keeps the value.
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
    public static LayoutFullScreenPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFullScreenPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutFullScreenPicBinding) DataBindingUtil.inflate(inflater, R.layout.layout_full_screen_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutFullScreenPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFullScreenPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.layout_full_screen_pic, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutFullScreenPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFullScreenPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/layout_full_screen_pic_0".equals(view.getTag())) {
            // Builds a new binding each time a correctly tagged root is passed.
            return new LayoutFullScreenPicBinding(bindingComponent, view);
        }
        // Thrown for any other tag, including null, and that tag's value appears in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
