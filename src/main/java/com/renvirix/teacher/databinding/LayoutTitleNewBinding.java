/*
 * Gives typed access to layout_title_new's root RelativeLayout and its two TextViews. The
 * constructor maps the view tree once into those fields, then flags the binding dirty and
 * schedules a rebind. All static inflate and bind overloads end in that constructor, directly
 * after a root-tag check or via DataBindingUtil. Because no variables or observables are bound,
 * executeBindings only resets mDirtyFlags, and every access to that flag happens inside a lock on
 * the instance.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;

/**
 * Binds layout_title_new, the title bar other layouts include: back and title.
 */
public class LayoutTitleNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which slot each id fills: the root occupies 0, tv_back takes 1 and
     * tv_title takes 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Nonzero means a rebind is owed; the code writes only -1, 1 and 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public LayoutTitleNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A count of 3 fits slots 0 to 2. Mapping another id at index 3 would need this number
        // raised as well.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the "layout/layout_title_new_0" marker once mapping is done, then setRootTag
        // links this binding to the root so DataBindingUtil can fetch it.
        this.mboundView0.setTag(null);
        this.tvBack = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
            // Returns true after construction (1) or invalidateAll, and false once a pass has
            // stored 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared in this layout, so every id returns true with nothing stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing observable is registered, so no field change causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so each pass only clears the flag.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutTitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTitleNewBinding) DataBindingUtil.inflate(inflater, R.layout.layout_title_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied and the caller
        // must attach the view.
        return bind(inflater.inflate(R.layout.layout_title_new, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTitleNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root inflated from layout_title_new; any other tag, null included, raises
        // an exception that prints the tag.
        if ("layout/layout_title_new_0".equals(view.getTag())) {
            return new LayoutTitleNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
