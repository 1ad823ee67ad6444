/*
 * Binds RemarkBean.DataBean items to rows inflated from recycler_item_remark_content, each showing
 * the item's comment through the row's data binding.
 */
package com.renvirix.teacher.view.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseRecyclerViewAdapter;
import com.renvirix.teacher.base.BaseRecyclerViewHolder;
import com.renvirix.teacher.databinding.RecyclerItemRemarkContentBinding;
import com.renvirix.teacher.entity.RemarkBean;
import com.renvirix.teacher.listener.OnItemChildClickListener;
import com.renvirix.teacher.utils.BaseTools;

public class RemarkAdapter extends BaseRecyclerViewAdapter<RemarkBean.DataBean> {
    private OnItemChildClickListener onChildListener;

    public void setOnChildListener(OnItemChildClickListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same remark layout, whatever the view type.
        return new RemarkHolder(viewGroup, R.layout.recycler_item_remark_content);
    }

    private class RemarkHolder extends BaseRecyclerViewHolder<RemarkBean.DataBean, RecyclerItemRemarkContentBinding> {

        public RemarkHolder(ViewGroup v, int layoutId) {
            super(v, layoutId);
        }

        @Override
        public void onBindViewHolder(RemarkBean.DataBean object, int position) {
            // tvContent is set only for a non-empty comment. Otherwise the view is cleared.
            if(!BaseTools.stringIsEmpty(object.getComment())){
                binding.tvContent.setText(object.getComment());
            } else {
                // Holders are reused, so clearing here stops a row from keeping the previous
                // item's comment.
                binding.tvContent.setText("");
            }
        }
    }
}
