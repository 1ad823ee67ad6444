/*
 * Partial-shadow popup listing lessons as a three-column grid of numbered cells, with the current
 * lesson drawn in a lighter grey. The count and the current lesson can be set before or after the
 * view exists; once the adapter exists, each setter rebinds the grid. Tapping a cell reports its
 * zero-based position to the listener and moves the highlight there.
 */
package com.renvirix.teacher.wediget.pop;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class CustomPartShadowPopupView extends PartShadowPopupView {

    private RecyclerView recyclerView;
    private LessonAdapter lessonAdapter;
    /**
     * Item count of the grid; the constructor overwrites this default of 1.
     */
    private int lessonTotal = 1;
    /**
     * Zero-based index of the highlighted cell; left at 0, the first cell is highlighted until
     * set.
     */
    private int lessonCurrentPos;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setLessonTotal(int lessonTotal) {
        this.lessonTotal = lessonTotal;
        // Before onCreate there is no adapter yet, and the stored total is used when it is
        // created.
        if (lessonAdapter != null) {
            lessonAdapter.notifyDataSetChanged();
        }
    }

    public CustomPartShadowPopupView(@NonNull Context context, int lessonTotal) {
        super(context);
        this.lessonTotal = lessonTotal;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_lesson_for_sign_in;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_lesson);
        // The adapter and layout manager are attached only once, even if onCreate runs again.
        if (lessonAdapter == null) {
            lessonAdapter = new LessonAdapter();
            // Three columns, so a total of 7 lessons gives rows of 3, 3 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(lessonAdapter);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setLessonCurrentPos(int lessonCurrentPos) {
        // Takes a one-based lesson number and stores it zero-based: 3 becomes index 2, which is
        // the third cell. A value of 0, or one above the total, matches no cell, so nothing is
        // highlighted.
        this.lessonCurrentPos = lessonCurrentPos - 1;
        if (lessonAdapter != null) {
            lessonAdapter.notifyDataSetChanged();
        }
    }

    private class LessonHolder extends RecyclerView.ViewHolder {
        private TextView lessonNumber;

        public LessonHolder(@NonNull View itemView) {
            super(itemView);
            lessonNumber = itemView.findViewById(R.id.tv_lesson);
        }
    }

    private class LessonAdapter extends RecyclerView.Adapter<LessonHolder> {

        @NonNull
        @Override
        public LessonHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_lesson_number, viewGroup, false);

            return new LessonHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LessonHolder viewHolder, final int position) {
            // The label uses position + 1, so index 0 shows lesson 1.
            viewHolder.lessonNumber.setText("第" + (position + 1) + "次课");
            // The current cell is drawn #999999 and every other cell #333333.
            if (lessonCurrentPos == position) {
                viewHolder.lessonNumber.setTextColor(Color.parseColor("#999999"));
            } else {
                viewHolder.lessonNumber.setTextColor(Color.parseColor("#333333"));
            }
            viewHolder.lessonNumber.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The listener is called without a null check, so setListener must run before
                    // any cell can be tapped. The tap then moves the highlight and rebinds all
                    // cells.
                    listener.onItemClick(position);
                    lessonCurrentPos = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return lessonTotal;
        }
    }
}
