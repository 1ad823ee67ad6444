/*
 * Adapter for the pages of the face board, where each item is one list of QQFace. Each page is
 * bound into a nested grid driven by its own FaceAdapter, and that adapter handles the display and
 * taps of each face.
 */
package com.renvirix.teacher.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseRecyclerViewAdapter;
import com.renvirix.teacher.base.BaseRecyclerViewHolder;
import com.renvirix.teacher.databinding.RecyclerItemFaceBoardBinding;
import com.qmuiteam.qmui.qqface.QQFace;

import java.util.List;

public class FaceBoardAdapter extends BaseRecyclerViewAdapter<List<QQFace>> {
    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FaceBoardHolder(viewGroup, R.layout.recycler_item_face_board);
    }

    private class FaceBoardHolder extends BaseRecyclerViewHolder<List<QQFace>, RecyclerItemFaceBoardBinding> {


        public FaceBoardHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(List<QQFace> object, int position) {
            initGridFace(object);
        }

        /**
         * Builds a new layout manager and adapter on every bind, so a recycled holder never keeps
         * the faces of its previous page.
         */
        private void initGridFace(List<QQFace> object) {
            // Eight columns means a page of 24 faces lays out as 3 rows.
            binding.rvFace.setLayoutManager(new GridLayoutManager(itemView.getContext(), 8));
            binding.rvFace.setNestedScrollingEnabled(false);
            FaceAdapter faceAdapter = new FaceAdapter();
            binding.rvFace.setAdapter(faceAdapter);
            faceAdapter.addAll(object);
            faceAdapter.notifyDataSetChanged();
        }
    }
}
