/*
 * Wraps the full-screen image layout, a FrameLayout root holding a ViewPager and a PhotoView, in
 * typed fields. Either inflate path reaches the constructor, which fills the three slots, clears
 * the root tag, stores itself on the root and sets its one dirty bit. Nothing is observed and no
 * variable is declared, so a rebind only clears that bit.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvirix.teacher.wediget.view.photoview.PhotoView;

/**
 * Binds activity_full_screen_image: the root, the pager of pictures and the single PhotoView over it.
 * No includes, no variables.
 */
public class ActivityFullScreenImageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final PhotoView pvFullImage;
    @NonNull
    public final ViewPager vpImage;
    private long mDirtyFlags;

    static {
        // Only an id map, no includes. Slot 0 is the root, and the pager and the PhotoView take
        // slots 1 and 2, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvirix.teacher.R.id.vp_image, 1);
        sViewsWithIds.put(com.renvirix.teacher.R.id.pv_full_image, 2);
    }

    public ActivityFullScreenImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots are returned; a view the layout lacks leaves a null in its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.vpImage = (ViewPager) bindings[1];
        this.pvFullImage = (PhotoView) bindings[2];
        // The tag is cleared after the child views are read; it is the string bind matched.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit, cleared again by executeBindings.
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
        // With no variables, every id is accepted and ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resetting the bit is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and returns the binding for the root.
        return (ActivityFullScreenImageBinding) DataBindingUtil.inflate(inflater, com.renvirix.teacher.R.layout.activity_full_screen_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent; bind then checks the root's tag.
        return bind(inflater.inflate(com.renvirix.teacher.R.layout.activity_full_screen_image, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFullScreenImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFullScreenImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, gets the exception below naming that tag.
        if ("layout/activity_full_screen_image_0".equals(view.getTag())) {
            return new ActivityFullScreenImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
