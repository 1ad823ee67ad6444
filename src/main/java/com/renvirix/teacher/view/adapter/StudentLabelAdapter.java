/*
 * Shows a list of label strings as rounded chips in a RecyclerView, followed by one trailing add
 * button while the list holds fewer than selectMax entries. The adapter reads and edits the very
 * list passed to setList, so removals made here show through getList and in the caller's list. A
 * tap on the add button goes to the listener given to the constructor, and a tap on a chip goes to
 * the optional item listener. A long press on any chip past the first three asks for confirmation,
 * then removes it and refreshes the whole list.
 */
package com.renvirix.teacher.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.ToastUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class StudentLabelAdapter extends RecyclerView.Adapter<StudentLabelAdapter.ViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_CONTENT = 2;

    private Context context;
    private LayoutInflater mInflater;

    private List<String> list = new ArrayList<>();

    /**
     * Upper bound on chips before the add button is hidden; the default Integer.MAX_VALUE keeps
     * the button present at any list size.
     */
    private int selectMax = Integer.MAX_VALUE;

    private onAddPicClickListener mOnAddPicClickListener;

    public StudentLabelAdapter(Context context, StudentLabelAdapter.onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add button while there is room. For example, with selectMax 5
        // and three labels the count is 4 and position 3 is the add button; with five labels the
        // count is 5 and no button appears.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add button is the slot right after the last label; when the list is full no position
        // reaches that index, so every slot is content.
        return isShowAddItem(position) ? TYPE_ADD : TYPE_CONTENT;
    }

    @Override
    public StudentLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types inflate the same label layout, and only onBindViewHolder makes them look
        // different.
        View view = mInflater.inflate(R.layout.recycler_item_label, viewGroup, false);
        StudentLabelAdapter.ViewHolder viewHolder = new StudentLabelAdapter.ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(StudentLabelAdapter.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add slot becomes a fixed 30dp by 30dp gray circle, unlike the wrap-width chips
            // below.
            viewHolder.tvLabel.setBackgroundResource(R.drawable.bg_radius_circle_gray);
            ViewGroup.LayoutParams lp = viewHolder.tvLabel.getLayoutParams();
            lp.height = QMUIDisplayHelper.dpToPx(30);
            lp.width = QMUIDisplayHelper.dpToPx(30);
            viewHolder.tvLabel.setGravity(Gravity.CENTER);
            viewHolder.tvLabel.setOnClickListener(v -> {
                mOnAddPicClickListener.onAddPicClick();
            });
        } else {
            viewHolder.tvLabel.setText(list.get(position));
            viewHolder.tvLabel.setPadding(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(6), QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(6));
            ViewGroup.LayoutParams lp = viewHolder.tvLabel.getLayoutParams();
            // Chips keep a 30dp height but grow in width with their text, with 12dp horizontal and
            // 6dp vertical padding.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = QMUIDisplayHelper.dpToPx(30);
            viewHolder.tvLabel.setGravity(Gravity.CENTER);
            viewHolder.tvLabel.setBackgroundResource(R.drawable.bg_radius_999dp_gray);
            viewHolder.tvLabel.setOnLongClickListener(v -> {
                // The first three positions are protected: a long press there only shows a toast
                // and offers no removal.
                if (position == 0 || position == 1 || position == 2) {
                    ToastUtil.showCenterToast("默认标签不可删除");
                } else {
                    // 长按时的点击事件
                    AlertDialog.Builder builder = new AlertDialog.Builder(viewHolder.itemView.getContext());
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the position captured at bind time and removes that entry from
                            // the shared list before the refresh.
                            list.remove(position);
                            // The full refresh is posted to the item view's message queue, so it
                            // runs after the dialog click handler returns rather than inside it.
                            viewHolder.itemView.post(() -> {
                                StudentLabelAdapter.this.notifyDataSetChanged();
                            });
                        }
                    })
                    .setTitle("提示")
                    .setMessage("是否删除当前标签").create().show();
                }
                // Returning true consumes the long press so no click follows it.
                return true;
            });




            // The item listener is checked for null at tap time, so it may be set after binding;
            // PerfectClickListener passes taps on through onNoDoubleClick.
            viewHolder.tvLabel.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position, list.get(position));
                    }
                }
            });
        }

    }

    // 点击事件
    protected StudentLabelAdapter.OnItemClickListener mItemClickListener;

    /**
     * 描述：点击事件的实现
     *
     * @param listener 需要重写的点击
     */
    public void setOnItemClickListener(StudentLabelAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 描述：声明一个接口，规定业务需求的必须接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String str);
    }

    /**
     * Fired by the add button; the constructor's listener is called without a null check, so it
     * must not be null.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;

        public ViewHolder(View view) {
            super(view);
            // Both view types bind through this single tv_label text view.
            tvLabel = view.findViewById(R.id.tv_label);
        }
    }

}
