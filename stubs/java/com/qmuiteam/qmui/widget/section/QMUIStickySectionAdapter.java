// Stand-in for QMUI's QMUIStickySectionAdapter (QMUI is not served): sections flattened into header and item rows.
package com.qmuiteam.qmui.widget.section;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIStickySectionAdapter<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>,
        VH extends QMUIStickySectionAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    static final int TYPE_HEADER = 0, TYPE_ITEM = 1;

    public interface Callback<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>> {
        void loadMore(QMUISection<H, T> section, boolean loadMoreBefore);

        void onItemClick(ViewHolder holder, int position);

        boolean onItemLongClick(ViewHolder holder, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** One row: a section's header (item -1) or one of its items; fold is the section's state when the row was made. */
    private static final class Row {
        final QMUISection<?, ?> section;
        final int item;
        final boolean fold;

        Row(QMUISection<?, ?> section, int item) {
            this.section = section;
            this.item = item;
            this.fold = section.isFold();
        }
    }

    private List<QMUISection<H, T>> mSections = new ArrayList<>();
    private List<Row> mRows = new ArrayList<>();
    private Callback<H, T> mCallback;

    protected abstract VH onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent);

    protected abstract VH onCreateSectionItemViewHolder(@NonNull ViewGroup parent);

    protected abstract void onBindSectionHeader(VH holder, int position, QMUISection<H, T> section);

    protected abstract void onBindSectionItem(VH holder, int position, QMUISection<H, T> section, int itemIndex);

    public void setCallback(Callback<H, T> callback) {
        mCallback = callback;
    }

    /** Replaces the sections; keepFoldState keeps the fold of sections whose header is the same item. */
    public void setData(List<QMUISection<H, T>> data, boolean keepFoldState) {
        setDataWithoutDiff(data, keepFoldState);
    }

    public void setDataWithoutDiff(List<QMUISection<H, T>> data, boolean keepFoldState) {
        List<QMUISection<H, T>> sections = data == null ? new ArrayList<QMUISection<H, T>>() : new ArrayList<>(data);
        if (keepFoldState) {
            for (QMUISection<H, T> s : sections) {
                for (QMUISection<H, T> old : mSections) {
                    if (old.getHeader().isSameItem(s.getHeader())) s.setFold(old.isFold());
                }
            }
        }
        mSections = sections;
        refreshRows();
    }

    private void refreshRows() {
        final List<Row> newRows = new ArrayList<>();
        for (QMUISection<H, T> s : mSections) {
            newRows.add(new Row(s, -1));
            for (int i = 0; !s.isFold() && i < s.getItemCount(); i++) newRows.add(new Row(s, i));
        }
        mRows = newRows;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private QMUISection<H, T> section(Row row) {
        return (QMUISection<H, T>) row.section;
    }

    /** Adapter position of the header of the section that holds the row at position, or -1. */
    int findHeaderPosition(int position) {
        if (position < 0 || position >= mRows.size()) return -1;
        QMUISection<?, ?> s = mRows.get(position).section;
        while (position > 0 && mRows.get(position).item >= 0) position--;
        return mRows.get(position).section == s ? position : -1;
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position).item < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final VH holder;
        if (viewType == TYPE_HEADER) {
            holder = onCreateSectionHeaderViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    QMUISection<H, T> s = section(mRows.get(pos));
                    s.setFold(!s.isFold());
                    refreshRows();
                }
            });
        } else {
            holder = onCreateSectionItemViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (mCallback != null && pos != RecyclerView.NO_POSITION) mCallback.onItemClick(holder, pos);
            });
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getAdapterPosition();
                return mCallback != null && pos != RecyclerView.NO_POSITION && mCallback.onItemLongClick(holder, pos);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Row row = mRows.get(position);
        QMUISection<H, T> s = section(row);
        if (row.item < 0) {
            onBindSectionHeader(holder, position, s);
            return;
        }
        onBindSectionItem(holder, position, s, row.item);
        if (row.item == s.getItemCount() - 1 && s.isExistAfterDataToLoad() && mCallback != null) {
            s.setExistAfterDataToLoad(false);
            mCallback.loadMore(s, false);
        }
    }
}
