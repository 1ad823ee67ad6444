/*
 * Shows class-room message beans in a RecyclerView as week groups, each group led by a header row.
 * setListItems is the only way data comes in: it buckets the beans by getWeek, keeps one copy of
 * each bean per week, sorts each bucket by compare period from largest to smallest, wraps the
 * beans as ListItem rows and then inserts a StickyListItem before the first row of each week.
 * getItemViewType tells the two row kinds apart by class, onCreateViewHolder picks HeadHolder or
 * GroupViewHolder from that type, and onBindViewHolder hands the row to the matching bind.
 */
package com.renvirix.teacher.view.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.wediget.emoji.QMUINoQQFaceManager;
import com.google.common.collect.Lists;
import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types are the layout resource IDs themselves, so onCreateViewHolder can pass viewType
     * straight to inflate.
     */
    static final int VIEW_TYPE_STICKY = R.layout.recycler_item_staicky_head_for_msg;
    static final int VIEW_TYPE_NON_STICKY = R.layout.recycler_item_class_room;

    /**
     * Flattened rows with header and message items interleaved; setListItems clears and rebuilds
     * it on each call.
     */
    private List<ListItem> mListItems = new ArrayList<>();


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater;
        // Any type other than the message layout, which in practice means the header type, gets a
        // HeadHolder.
        if (viewType == VIEW_TYPE_NON_STICKY) {
            inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(viewType, parent, false);
            holder = new ClassRoomAdapter.GroupViewHolder(view);
        } else {
            inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(viewType, parent, false);
            holder = new ClassRoomAdapter.HeadHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holder class and item class stay in step because both come from getItemViewType for the
        // same position.
        if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).bind(mListItems.get(position));
        } else {
            ((ClassRoomAdapter.GroupViewHolder) holder).bind(mListItems.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mListItems.get(position) instanceof ClassRoomAdapter.StickyListItem ?
                VIEW_TYPE_STICKY :
                VIEW_TYPE_NON_STICKY;
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    public void setListItems(List<ClassMessageRoomBean> list) {
        mListItems.clear();
        List<ClassMessageRoomBean> result = Lists.newArrayList();
        //安装时间排序
        Map<String, List<ClassMessageRoomBean>> listMap = new HashMap<>();
        // A bean whose week is new is put in when its bucket is created, and the contains check
        // then skips it. The same check also skips any later bean equal to one already in that
        // bucket, so a duplicate within a week keeps one copy.
        for (int i = 0; i < list.size(); i++) {
            if (!listMap.containsKey(list.get(i).getWeek())) {
                List<ClassMessageRoomBean> ls = new ArrayList<>();
                ls.add(list.get(i));
                listMap.put(list.get(i).getWeek(), ls);
            }
            List<ClassMessageRoomBean> mapList = listMap.get(list.get(i).getWeek());
            if (!mapList.contains(list.get(i))) {
                mapList.add(list.get(i));
            }
        }

        // Week groups come out in HashMap iteration order, not in the order weeks first appear in
        // the input; only the rows inside each group are sorted.
        for (Map.Entry<String, List<ClassMessageRoomBean>> entry : listMap.entrySet()) {
            // The comparator swaps o1 and o2, giving descending order: periods 3, 9, 5 become 9,
            // 5, 3.
            Collections.sort(entry.getValue(), (o1, o2) -> o2.getComparePeriod().compareTo(o1.getComparePeriod()));
            result.addAll(entry.getValue());
        }

        for (ClassMessageRoomBean item : result) {
            mListItems.add(new ClassRoomAdapter.ListItem(item));
        }
        ClassRoomAdapter.StickyListItem stickyListItem = null;
        // Inserting a header at i shifts the current bean to i+1, so size is raised to keep the
        // loop reaching the end. On the next pass that bean matches the new header's week and gets
        // no header of its own. Example: weeks A, A, B become header A, A, A, header B, B.
        for (int i = 0, size = mListItems.size(); i < size; i++) {
            ClassRoomAdapter.ListItem listItem = mListItems.get(i);
            ClassMessageRoomBean bean = listItem.text;
            if (stickyListItem == null || !stickyListItem.text.getWeek().equals(bean.getWeek())) {
                stickyListItem = new ClassRoomAdapter.StickyListItem(bean);
                mListItems.add(i, stickyListItem);
                size++;
            }
        }
        LogUtils.i(mListItems.size() + "--");
        notifyDataSetChanged();
    }


    /**
     * One row, holding one bean. Headers reuse it through StickyListItem and hold the first bean
     * of their week.
     */
    private static class ListItem {
        protected ClassMessageRoomBean text;

        ListItem(ClassMessageRoomBean text) {
            this.text = text;
        }
    }

    /**
     * Marker subclass; getItemViewType checks only its class.
     */
    private static class StickyListItem extends ClassRoomAdapter.ListItem {
        StickyListItem(ClassMessageRoomBean text) {
            super(text);
        }
    }

    public static class HeadHolder extends RecyclerView.ViewHolder {
        private TextView text;

        HeadHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_filter);
        }

        /**
         * The header shows the week text of the bean it was built from.
         */
        void bind(ClassRoomAdapter.ListItem item) {
            LogUtils.i(item.text.getWeek());
            text.setText(item.text.getWeek());
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_noon;
        private TextView tv_name;
        private TextView tv_time;//上课时间
        private TextView tv_num;//学生人数
        private ConstraintLayout cl_item;
        private QMUIRadiusImageView iv_avatar;
        private QMUIQQFaceView tv_new_message;

        GroupViewHolder(View itemView) {
            super(itemView);
            tv_noon = itemView.findViewById(R.id.tv_noon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_num = itemView.findViewById(R.id.tv_num);
            cl_item = itemView.findViewById(R.id.cl_item);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_new_message = itemView.findViewById(R.id.tv_new_message);

        }

        void bind(ClassRoomAdapter.ListItem item) {
            // Sets a compiler built from QMUINoQQFaceManager on the new-message view on every
            // bind.
            tv_new_message.setCompiler(QMUIQQFaceCompiler.getInstance(new QMUINoQQFaceManager()));

            LogUtils.i(item.text.getWeek());
            // Appending an empty string turns the group name into a String for setText, and it
            // does so for a null name too.
            tv_name.setText(item.text.getGroupName() + "");
        }
    }

}
