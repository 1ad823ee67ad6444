/*
 * Binds class chat rooms grouped into QMUI sticky sections. Each header is a bare
 * ClassSectionHeaderView drawn from its section's header and fold state. Items use RoomHolder,
 * whose own bind method is empty, because onBindSectionItem writes all row content. A row tap
 * passes the room and its bound position to the listener from setOnItemChildClickListener, if one
 * is set.
 */
package com.renvirix.teacher.view.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseQMUIRecyclerViewHolder;
import com.renvirix.teacher.databinding.RecyclerItemClassRoomBinding;
import com.renvirix.teacher.listener.OnItemChildClickListener;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.TimeUtil;
import com.renvirix.teacher.view.widget.ClassMessageSectionHeader;
import com.renvirix.teacher.view.widget.ClassSectionHeaderView;
import com.renvirix.teacher.wediget.emoji.ChatTextHandle;
import com.renvirix.teacher.wediget.emoji.QMUINoQQFaceManager;
import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * Class chat rooms in sticky week sections: ClassSectionHeaderView headers and class-room rows
 * with the period badge, "user:last message", time and unread count. A row tap reports child 0.
 */
public class ClassChatRoomAdapter extends QMUIDefaultStickySectionAdapter<ClassMessageSectionHeader, ClassMessageRoomBean> {

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemChildClickListener<ClassMessageRoomBean> onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener<ClassMessageRoomBean> onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        // The header view is itself the itemView, which onBindSectionHeader casts back in order to
        // render it.
        return new ViewHolder(new ClassSectionHeaderView(parent.getContext()));
    }

    @NonNull
    @Override
    protected ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        return new RoomHolder(parent, R.layout.recycler_item_class_room);
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int position, QMUISection<ClassMessageSectionHeader, ClassMessageRoomBean> section) {
        ((ClassSectionHeaderView) holder.itemView).render(section.getHeader(), section.isFold());
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<ClassMessageSectionHeader, ClassMessageRoomBean> section, int itemIndex) {
        RecyclerItemClassRoomBinding binding = ((RoomHolder) holder).binding;
        ClassMessageRoomBean bean = section.getItemAt(itemIndex);
        binding.tvName.setText(bean.getGroupName() + "");
        // The compiler is set before the message text below so that the text goes through it.
        binding.tvNewMessage.setCompiler(QMUIQQFaceCompiler.getInstance(new QMUINoQQFaceManager()));
        boolean hasPeriod = !BaseTools.stringIsEmpty(bean.getPeriod());
        binding.tvNoon.setVisibility(hasPeriod ? View.VISIBLE : View.GONE);
        // Only the first character of a non-empty period is shown as the badge; for example "AM"
        // shows "A".
        binding.tvNoon.setText(hasPeriod ? bean.getPeriod().substring(0, 1) : "");
        binding.ivAvatar.setVisibility(View.GONE);
        // An empty last message shows a prompt; otherwise the text is the sender's name, a colon,
        // and the message passed through ChatTextHandle.escapeToShow.
        binding.tvNewMessage.setText(BaseTools.stringIsEmpty(bean.getLastMessage()) ? "开始你的聊天吧"
                : bean.getUserName() + ":" + ChatTextHandle.escapeToShow(bean.getLastMessage()));
        // An empty time gives a blank label, and TimeUtil is not called.
        binding.tvTime.setText(BaseTools.stringIsEmpty(bean.getLastMsgTime()) ? "" : TimeUtil.getTime(bean.getLastMsgTime()));
        // Any non-zero count shows the badge, and the text is capped: 100 shows "99+" and 42 shows
        // "42".
        binding.tvNum.setVisibility(bean.getUnRead() != 0 ? View.VISIBLE : View.GONE);
        binding.tvNum.setText(bean.getUnRead() > 99 ? "99+" : "" + bean.getUnRead());
        binding.clItem.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onItemChildClickListener != null) {
                    // position is the value captured when this row was bound.
                    onItemChildClickListener.onChildClick(0, bean, position);
                }
            }
        });
    }

    private static class RoomHolder extends BaseQMUIRecyclerViewHolder<ClassMessageRoomBean, RecyclerItemClassRoomBinding> {
        RoomHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(ClassMessageRoomBean item, int position) {
        }
    }
}
