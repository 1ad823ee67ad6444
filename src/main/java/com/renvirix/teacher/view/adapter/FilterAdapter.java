/*
 * RecyclerView adapter over a list of strings, one row per entry. Each row is inflated from
 * recycler_item_filter, and FilterHolder looks up its tv_filter text view. The row count is the
 * list size, and the filter type given to the constructor is kept on the instance.
 */
package com.renvirix.teacher.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvirix.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private List<String> mList = new ArrayList<>();
    private int filterType;

    public FilterAdapter(int filterType) {
        this.filterType = filterType;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it change this
     * adapter's data. It must not be null, since getItemCount calls size on it.
     */
    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_filter,viewGroup,false);
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder filterHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class FilterHolder extends RecyclerView.ViewHolder{
        private TextView tvFilter;

        public FilterHolder(@NonNull View itemView) {
            super(itemView);
            tvFilter = itemView.findViewById(R.id.tv_filter);
        }
    }
}
