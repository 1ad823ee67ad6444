/*
 * Shows members in a grid, each cell holding an avatar loaded with Glide and the member's name.
 * MemberHolder binds a MemberBean and passes a tap anywhere on the cell to the listener field
 * inherited from BaseRecyclerViewAdapter, together with the bean and its position.
 */
package com.renvirix.teacher.view.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseRecyclerViewAdapter;
import com.renvirix.teacher.base.BaseRecyclerViewHolder;
import com.renvirix.teacher.databinding.GridItemMemberBinding;
import com.renvirix.teacher.entity.MemberBean;
import com.renvirix.teacher.listener.PerfectClickListener;

public class MemberAdapter extends BaseRecyclerViewAdapter<MemberBean> {

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MemberHolder(viewGroup, R.layout.grid_item_member);
    }

    private class MemberHolder extends BaseRecyclerViewHolder<MemberBean, GridItemMemberBinding> {


        public MemberHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final MemberBean object, final int position) {

            // The same placeholder is shown while the avatar loads and when loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_logo_holder)
                    .error(R.drawable.img_logo_holder);
            Glide.with(itemView.getContext())
                    .asDrawable()
                    .load(object.getUserImage())
                    .apply(options)
                    .into(binding.ivAvatar);

            binding.tvName.setText(object.getUserName());
            // Replaced on each bind so that the captured bean and position match the current item;
            // the listener is checked at tap time, so one set after binding still works.
            itemView.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (MemberAdapter.this.listener != null) {
                        MemberAdapter.this.listener.onClick(object, position);

                    }
                }
            });
        }
    }

}
