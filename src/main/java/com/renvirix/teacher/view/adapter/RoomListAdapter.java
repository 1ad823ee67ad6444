/*
 * Lists chat rooms as rows that show the room name, a preview of the last message, its time and an
 * unread badge. Rooms whose chat type is "G" get a period marker styled by TimeUtil.noonType and a
 * preview prefixed with the sender's name, and their avatar is hidden. Other rooms load their
 * group image with Glide and hide the marker. A tap hides the row's badge and reports the room and
 * its position to the child-click listener with id 0.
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
import com.renvirix.teacher.databinding.RecyclerItemClassRoomBinding;
import com.renvirix.teacher.listener.OnItemChildClickListener;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.TimeUtil;
import com.renvirix.teacher.wediget.emoji.ChatTextHandle;
import com.renvirix.teacher.wediget.emoji.QMUINoQQFaceManager;
import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;

public class RoomListAdapter extends BaseRecyclerViewAdapter<ClassMessageRoomBean> {
    /**
     * Optional; the tap handler checks it for null.
     */
    private OnItemChildClickListener<ClassMessageRoomBean> onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener<ClassMessageRoomBean> onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RoomHolder(viewGroup, R.layout.recycler_item_class_room);
    }

    private class RoomHolder extends BaseRecyclerViewHolder<ClassMessageRoomBean, RecyclerItemClassRoomBinding> {
        public RoomHolder(ViewGroup v, int layoutId) {
            super(v, layoutId);
        }

        @Override
        public void onBindViewHolder(ClassMessageRoomBean object, int position) {
            bindItem(object, position);
        }

        private void bindItem(ClassMessageRoomBean bean, int pos) {

            // String concatenation turns a null group name into the text "null" instead of passing
            // null.
            binding.tvName.setText(bean.getGroupName() + "");
            binding.tvNewMessage.setCompiler(QMUIQQFaceCompiler.getInstance(new QMUINoQQFaceManager()));
            if ("G".equals(bean.getChatType())) {
                if (!BaseTools.stringIsEmpty(bean.getPeriod())) {
                    // Only the first character of the period goes into the marker, while the whole
                    // period decides its style through TimeUtil.noonType.
                    binding.tvNoon.setText(bean.getPeriod().substring(0, 1));
                    initNoon(TimeUtil.noonType(bean.getPeriod()));
                    binding.tvNoon.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNoon.setVisibility(View.GONE);
                }

                if (!BaseTools.stringIsEmpty(bean.getLastMessage())) {
                    // The group preview reads "sender:message", with the message passed through
                    // ChatTextHandle.escapeToShow.
                    binding.tvNewMessage.setText(bean.getUserName() + ":" + ChatTextHandle.escapeToShow(bean.getLastMessage()));
                } else {
                    // An empty last message shows the start-chatting prompt.
                    binding.tvNewMessage.setText("开始你的聊天吧");
                }
                binding.ivAvatar.setVisibility(View.GONE);
            } else {
                if (!BaseTools.stringIsEmpty(bean.getLastMessage())) {
                    binding.tvNewMessage.setText(ChatTextHandle.escapeToShow(bean.getLastMessage()));
                } else {
                    binding.tvNewMessage.setText("开始你的聊天吧");
                }
                binding.tvNoon.setVisibility(View.GONE);
                // img_logo_holder shows while the image loads and also when loading fails.
                Glide.with(itemView.getContext()).asDrawable()
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_logo_holder)
                                .error(R.drawable.img_logo_holder))
                        .load(bean.getGroupImage())
                        .into(binding.ivAvatar);
                binding.ivAvatar.setVisibility(View.VISIBLE);
            }

            if (!BaseTools.stringIsEmpty(bean.getLastMsgTime())) {
                binding.tvTime.setText(TimeUtil.getTime(bean.getLastMsgTime()));
            } else {
                binding.tvTime.setText("");
            }

            // Zero hides the badge; counts above 99 show "99+", so 150 gives "99+" and 5 gives
            // "5".
            if (bean.getUnRead() != 0) {
                binding.tvNum.setVisibility(View.VISIBLE);
                binding.tvNum.setText(bean.getUnRead() > 99 ? "99+" : "" + bean.getUnRead());
            } else {
                binding.tvNum.setVisibility(View.GONE);
            }

            // Set again on each bind so it captures the current bean and pos. Hiding the badge
            // only changes the view; the next bind shows it again if the bean's unread count is
            // still non-zero.
            binding.clItem.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    binding.tvNum.setVisibility(View.GONE);
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onChildClick(0, bean, pos);
                    }
                }
            });
        }

        /**
         * Types 0 and 1 both get the blue text and the shape_circle_moning background; 2 gets
         * shape_circle_afternoon and 3 gets shape_circle_evening. Any other value leaves the
         * marker's current colour and background unchanged.
         */
        private void initNoon(int type) {
            switch (type) {
                case 0:
                    binding.tvNoon.setTextColor(binding.tvNoon.getContext().getResources().getColor(R.color.home_work_remark_blue));
                    binding.tvNoon.setBackgroundResource(R.drawable.shape_circle_moning);
                    break;
                case 1:
                    binding.tvNoon.setTextColor(binding.tvNoon.getContext().getResources().getColor(R.color.home_work_remark_blue));
                    binding.tvNoon.setBackgroundResource(R.drawable.shape_circle_moning);
                    break;
                case 2:
                    binding.tvNoon.setTextColor(binding.tvNoon.getContext().getResources().getColor(R.color.text_color_green_c44));
                    binding.tvNoon.setBackgroundResource(R.drawable.shape_circle_afternoon);
                    break;
                case 3:
                    binding.tvNoon.setTextColor(binding.tvNoon.getContext().getResources().getColor(R.color.text_color_red_e6e));
                    binding.tvNoon.setBackgroundResource(R.drawable.shape_circle_evening);
                    break;
                default:
                    break;
            }
        }
    }
}
