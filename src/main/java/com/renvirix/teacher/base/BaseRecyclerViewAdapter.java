package com.renvirix.teacher.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over getData(); each row's holder binds its item. addAll only adds: callers
 * notify. listener is the item click listener the rows report to.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    private final List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> listener;

    public interface OnItemClickListener<T> {
        void onClick(T t, int position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        holder.onBaseBindViewHolder(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void addAll(List<T> list) {
        data.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }
}
