/*
 * Binds the custom drawer popup layout: a LinearLayout root with five TextViews found by id, which
 * callers fill and wire through the public fields. There are no includes and no observed fields.
 * The dirty flag therefore only tracks a full invalidation, and a binding pass just clears it.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;

public class CustomDrawerPopupBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the five TextView ids to slots 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llContainer;
    /**
     * Only the value 1, a full invalidation, is ever set after construction.
     */
    private long mDirtyFlags = -1;
    public final TextView tvAnswer;
    public final TextView tvBack;
    public final TextView tvHtml;
    public final TextView tvHtmlAnalysis;
    public final TextView tvTitleNo;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_title_no, 2);
        sViewsWithIds.put(R.id.tv_html, 3);
        sViewsWithIds.put(R.id.tv_answer, 4);
        sViewsWithIds.put(R.id.tv_html_analysis, 5);
    }

    public CustomDrawerPopupBinding(DataBindingComponent dataBindingComponent, View view) {
        // Zero observed local fields, since nothing in this layout is watched.
        super(dataBindingComponent, view, 0);
        // Six slots: the root plus the five views listed in sViewsWithIds.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.llContainer = linearLayout;
        // The root is exposed as llContainer, and its marker tag is cleared once it has been
        // matched.
        linearLayout.setTag((Object) null);
        this.tvAnswer = (TextView) mapBindings[4];
        this.tvBack = (TextView) mapBindings[1];
        this.tvHtml = (TextView) mapBindings[3];
        this.tvHtmlAnalysis = (TextView) mapBindings[5];
        this.tvTitleNo = (TextView) mapBindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True only between an invalidation and the next pass, since there is no nested binding to
     * ask.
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
     * No fields are observed, so no change is ever reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from data; the pass only resets the flags, so hasPendingBindings turns
     * false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static CustomDrawerPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDrawerPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (CustomDrawerPopupBinding) DataBindingUtil.inflate(layoutInflater, R.layout.custom_drawer_popup, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static CustomDrawerPopupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDrawerPopupBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and checks the root tag through bind.
        return bind(layoutInflater.inflate(R.layout.custom_drawer_popup, (ViewGroup) null, false), dataBindingComponent);
    }

    public static CustomDrawerPopupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException that shows the tag found when the view is not this layout's root.
     */
    public static CustomDrawerPopupBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/custom_drawer_popup_0".equals(view.getTag())) {
            return new CustomDrawerPopupBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
