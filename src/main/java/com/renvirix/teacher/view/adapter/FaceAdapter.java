/*
 * Grid adapter for one page of QQFace emoji. Each cell shows the face's drawable resource. A tap
 * posts that face on the default RxBus under code 5, so any subscriber to that code receives the
 * chosen face rather than this adapter handling it.
 */
package com.renvirix.teacher.view.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseRecyclerViewAdapter;
import com.renvirix.teacher.base.BaseRecyclerViewHolder;
import com.renvirix.teacher.databinding.GrideItemFaceBinding;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.qmuiteam.qmui.qqface.QQFace;

public class FaceAdapter extends BaseRecyclerViewAdapter<QQFace> {



    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FaceBoardHolder(viewGroup, R.layout.gride_item_face);
    }

    private class FaceBoardHolder extends BaseRecyclerViewHolder<QQFace, GrideItemFaceBinding> {


        public FaceBoardHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(QQFace object, int position) {
            // getRes is treated as a drawable resource ID and resolved through the cell's own
            // context.
            binding.ivFace.setImageDrawable(itemView.getContext().getResources().getDrawable(object.getRes()));
            itemView.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    RxBus.getDefault().post(5, object);
                }
            });
        }
    }
}
