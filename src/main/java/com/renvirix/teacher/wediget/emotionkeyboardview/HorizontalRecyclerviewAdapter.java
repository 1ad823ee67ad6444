/*
 * Binds a list of ImageModel tabs to fixed-width image cells. The adapter never changes a
 * selection itself. A listener that changes isSelected in the list it receives must notify the
 * adapter so the highlight is redrawn. Clicks and long clicks both go to the one listener, with
 * the current position and the adapter's own list.
 */
package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/** The emotion panel's bottom bar: one icon per face set, the selected one highlighted. */
public class HorizontalRecyclerviewAdapter extends RecyclerView.Adapter<HorizontalRecyclerviewAdapter.Holder> {
    private final Context mContext;
    /**
     * The list is held, not copied, so changes the caller makes to it appear after a notify call.
     */
    private final List<ImageModel> mDatas;
    private OnClickItemListener mListener;

    public HorizontalRecyclerviewAdapter(Context context, List<ImageModel> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        float d = mContext.getResources().getDisplayMetrics().density;
        ImageView iv = new ImageView(mContext);
        // Each cell takes the bar's full height and a width of 56 dp, e.g. 168 px at density 3,
        // with 24 px padding.
        iv.setLayoutParams(new RecyclerView.LayoutParams((int) (56 * d), ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = (int) (8 * d);
        iv.setPadding(pad, pad, pad, pad);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(iv);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ImageModel model = mDatas.get(position);
        ImageView iv = (ImageView) holder.itemView;
        iv.setImageDrawable(model.icon);
        iv.setContentDescription(model.flag);
        // The transparent branch matters because a recycled view keeps its last background;
        // without it an old highlight would remain.
        iv.setBackgroundColor(model.isSelected ? 0xFFE0E0E0 : Color.TRANSPARENT);
        iv.setOnClickListener(v -> {
            // getAdapterPosition is read at click time, so the index stays correct after items
            // move. While the item is being removed it is NO_POSITION (-1).
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition(), mDatas);
        });
        iv.setOnLongClickListener(v -> {
            if (mListener != null) mListener.onItemLongClick(v, holder.getAdapterPosition(), mDatas);
            // Returning true consumes the long click, so no ordinary click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnClickItemListener {
        void onItemClick(View view, int position, List<ImageModel> datas);

        void onItemLongClick(View view, int position, List<ImageModel> datas);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
