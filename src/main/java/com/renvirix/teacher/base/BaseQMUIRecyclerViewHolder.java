/*
 * Holder base that inflates an item layout through data binding and leaves binding the item to the
 * subclass's onBindViewHolder.
 */
package com.renvirix.teacher.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

/**
 * Item row of a sticky-section adapter: its layout inflated through data binding into binding.
 */
public abstract class BaseQMUIRecyclerViewHolder<T, D extends ViewDataBinding> extends QMUIStickySectionAdapter.ViewHolder {
    public D binding;

    public BaseQMUIRecyclerViewHolder(ViewGroup viewGroup, int layoutId) {
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        this(DataBindingUtil.<D>inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false));
    }

    private BaseQMUIRecyclerViewHolder(D binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void onBindViewHolder(T item, int position);
}
