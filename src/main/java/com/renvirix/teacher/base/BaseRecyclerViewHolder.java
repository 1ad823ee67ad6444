/*
 * Holder base for data-binding rows. The adapter calls onBaseBindViewHolder, which runs the
 * subclass's onBindViewHolder and then flushes the binding.
 */
package com.renvirix.teacher.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Row of a BaseRecyclerViewAdapter: its layout inflated through data binding into binding.
 */
public abstract class BaseRecyclerViewHolder<T, D extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public D binding;

    public BaseRecyclerViewHolder(ViewGroup viewGroup, int layoutId) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        this(DataBindingUtil.<D>inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false));
    }

    private BaseRecyclerViewHolder(D binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void onBindViewHolder(T object, int position);

    void onBaseBindViewHolder(T object, int position) {
        onBindViewHolder(object, position);
        // Applies pending binding changes now rather than on the next frame, so the row is
        // measured with its new item's values.
        binding.executePendingBindings();
    }
}
