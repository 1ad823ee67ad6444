/*
 * Shows score options as text circles and highlights the one that equals the selected score.
 * setScore stores the selection and rebinds every row. Each bound row compares its text with
 * String.valueOf(score), so the match is by text: "5" matches 5, but "05" does not. A tap passes
 * the option and its position to listener when it is set.
 */
package com.renvirix.teacher.view.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseRecyclerViewAdapter;
import com.renvirix.teacher.base.BaseRecyclerViewHolder;
import com.renvirix.teacher.databinding.RecyclerItemScoreBinding;
import com.renvirix.teacher.listener.PerfectClickListener;

public class ScoreAdapter extends BaseRecyclerViewAdapter<String> {
    /**
     * -1 stands for no selection, as long as no option's text is "-1".
     */
    private int score = -1;

    public void setScore(int score) {
        this.score = score;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ScoreHolder(viewGroup, R.layout.recycler_item_score);
    }

    private class ScoreHolder extends BaseRecyclerViewHolder<String, RecyclerItemScoreBinding> {

        public ScoreHolder(ViewGroup v, int layoutId) {
            super(v, layoutId);
        }


        @Override
        public void onBindViewHolder(String object, int position) {
            binding.tvScore.setText(object);
            // Rows are reused, so both branches set the background and text colour.
            if (object.equals(String.valueOf(score))) {
                binding.tvScore.setBackgroundResource(R.drawable.shape_circle_blue);
                binding.tvScore.setTextColor(Color.WHITE);
            } else {
                binding.tvScore.setBackgroundResource(R.drawable.shape_circle_white);
                binding.tvScore.setTextColor(Color.parseColor("#209EE4"));
            }
            // Set again on each bind so the click reports this row's current option and position.
            binding.tvScore.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.onClick(object, position);
                    }
                }
            });
        }
    }
}
