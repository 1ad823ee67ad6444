/*
 * Shows the members of a class session as a RecyclerView list, with one fixed header row above one
 * row per LessonStudentBean. The host pushes state through setList, setClassStatus and
 * setSignModel, and each of these rebinds every row. On each bind, status() picks the label text,
 * colour and clickability of the sign-in and sign-out cells from three inputs: the class status,
 * the sign mode, and the bean's state and outstate values. A tap on a clickable cell goes to the
 * registered OnItemChildClickListener with code 0 for sign-in or 1 for sign-out, plus the bean and
 * its adapter position.
 */
package com.renvirix.teacher.view.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.LessonStudentBean;
import com.renvirix.teacher.listener.OnItemChildClickListener;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课中的成员列表
 */
public class LessonStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes. getItemViewType also compares the position with HEAD_TYPE, so it must stay
     * 0 for the header to sit at the top.
     */
    private static final int HEAD_TYPE = 0;//头部
    private static final int CONTENT_TYPE = 1;//内容

    /**
     * The adapter's own copy of the rows. Adapter position p maps to list index p - 1 because
     * position 0 is the header.
     */
    private List<LessonStudentBean> list = new ArrayList<>();
    private OnItemChildClickListener<LessonStudentBean> childClickListener;
    private int classStatus;//上课状态 0：未上课 1：进行中 其他：已下课
    /**
     * During class, any value other than 1 or 2 leaves both cells unclickable (see the end of
     * status()).
     */
    private int signModel = 1;//签到模式 1：签到 2：签退


    /**
     * Rebinds every row, because the class status changes the labels and clickability of all of
     * them.
     */
    public void setClassStatus(int status) {
        classStatus = status;
        notifyDataSetChanged();
    }

    /**
     * Read at click time, so it can be set or replaced after rows are bound; while it is null,
     * taps do nothing.
     */
    public void setChildClickListener(OnItemChildClickListener<LessonStudentBean> listener) {
        childClickListener = listener;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to data are not shown; a
     * null data throws NullPointerException from addAll.
     */
    public void setList(List<LessonStudentBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; edits made through it are not displayed until a notify method
     * is called.
     */
    public List<LessonStudentBean> getList() {
        return list;
    }

    public int getSignModel() {
        return signModel;
    }

    public void setSignModel(int model) {
        signModel = model;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; e.g. position 3 is content and binds list.get(2).
        return position == HEAD_TYPE ? HEAD_TYPE : CONTENT_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == HEAD_TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_item_lesson_student_head_type, viewGroup, false);
            return new HeadHolder(view);

        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_item_lesson_student_content_type, viewGroup, false);
            return new StudentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders fail this check, so header rows are never bound.
        if (holder instanceof StudentHolder) {
            final LessonStudentBean infoBean = list.get(position - 1);
            StudentHolder studentHolder = (StudentHolder) holder;
            studentHolder.tvName.setText(infoBean.getUsername());
            // Because of the header offset, the adapter position is the student's 1-based number
            // in the list.
            studentHolder.tvNum.setText(position + "");
            studentHolder.tvStartTime.setText(TimeUtil.timeFormatStr(infoBean.getSigntime()));
            studentHolder.tvEndTime.setText(TimeUtil.timeFormatStr(infoBean.getUnsigntime()));
            //------------------------------------状态---------------------------------------
            status(studentHolder, position, infoBean);
            //----------------------------------转班状态--------------------------------------

            if (infoBean.getChangestatus() == 1) {
                // Both branches set visibility, so a recycled row never keeps the icon shown for
                // another student.
                studentHolder.changeStatus.setImageResource(R.drawable.icon_call_in);
                studentHolder.changeStatus.setVisibility(View.VISIBLE);

            } else {
                studentHolder.changeStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Branches on classStatus: 0 shows the recorded results with no clicks, 1 lets the teacher
     * mark students who are still pending, and any other value hides both cells.
     */
    private void status(StudentHolder studentHolder, int position, LessonStudentBean infoBean) {
        // Reset first, because late or early-leave rows turn the name red and a recycled holder
        // would otherwise keep that colour.
        studentHolder.tvName.setTextColor(Color.parseColor("#333333"));
        if (classStatus == 0) {
            studentHolder.tvSignIn.setVisibility(View.VISIBLE);
            studentHolder.tvSignOut.setVisibility(View.VISIBLE);
            // Cleared because a holder recycled from the in-class state may still carry a sign-in
            // or sign-out handler.
            studentHolder.tvSignIn.setOnClickListener(null);
            if ("LATE".equals(infoBean.getState())) {
                studentHolder.tvSignIn.setText("迟到");
                studentHolder.tvName.setTextColor(Color.parseColor("#F03B3B"));
                studentHolder.tvSignIn.setTextColor(Color.parseColor("#F03B3B"));
            } else if ("SIGNED".equals(infoBean.getState())) {
                studentHolder.tvSignIn.setText("签到");
                studentHolder.tvSignIn.setTextColor(Color.parseColor("#333333"));
            } else {
                studentHolder.tvSignIn.setText("未签到");
                studentHolder.tvSignIn.setTextColor(Color.parseColor("#999999"));
            }
            studentHolder.tvSignOut.setOnClickListener(null);
            if ("LEAVE".equals(infoBean.getOutstate())) {
                studentHolder.tvSignOut.setText("早退");
                studentHolder.tvName.setTextColor(Color.parseColor("#F03B3B"));
                studentHolder.tvSignOut.setTextColor(Color.parseColor("#F03B3B"));
            } else if ("UNSIGNED".equals(infoBean.getOutstate())) {
                studentHolder.tvSignOut.setText("签退");
                studentHolder.tvSignOut.setTextColor(Color.parseColor("#333333"));
            } else {
                studentHolder.tvSignOut.setText("未签退");
                studentHolder.tvSignOut.setTextColor(Color.parseColor("#999999"));
            }
        } else if (classStatus == 1) {
            studentHolder.tvSignIn.setVisibility(View.VISIBLE);
            studentHolder.tvSignOut.setVisibility(View.VISIBLE);
            if ("LATE".equals(infoBean.getState())) { //迟到
                studentHolder.tvSignIn.setOnClickListener(null);
                studentHolder.tvSignIn.setText("迟到");
                studentHolder.tvName.setTextColor(Color.parseColor("#F03B3B"));
                studentHolder.tvSignIn.setTextColor(Color.parseColor("#F03B3B"));

            } else if ("SIGNED".equals(infoBean.getState())) {//正常---不能点击覆盖
                studentHolder.tvSignIn.setOnClickListener(null);
                studentHolder.tvSignIn.setText("正常");
                studentHolder.tvSignIn.setTextColor(Color.parseColor("#333333"));

            } else {//待签到
                // Attaches the sign-in handler for every pending student whatever the signModel;
                // the pruning block after the sign-out part removes it again unless the mode is 1.
                signIn(studentHolder, infoBean, position);
                if (signModel == 1) {//签到模式可以点击签到
                    studentHolder.tvSignIn.setText("签到");
                    studentHolder.tvSignIn.setTextColor(Color.parseColor("#209EE3"));

                } else {//其他模式只显示未签到
                    studentHolder.tvSignIn.setText("未签到");
                    studentHolder.tvSignIn.setTextColor(Color.parseColor("#333333"));

                }
            }

            if ("LEAVE".equals(infoBean.getOutstate())) {//早退
                studentHolder.tvSignOut.setOnClickListener(null);
                studentHolder.tvSignOut.setText("早退");
                studentHolder.tvName.setTextColor(Color.parseColor("#F03B3B"));
                studentHolder.tvSignOut.setTextColor(Color.parseColor("#F03B3B"));
            } else if ("UNSIGNED".equals(infoBean.getOutstate())) {//正常
                studentHolder.tvSignOut.setOnClickListener(null);
                studentHolder.tvSignOut.setText("正常");
                studentHolder.tvSignOut.setTextColor(Color.parseColor("#333333"));

            } else {//待签退
                // As with sign-in, the handler is attached here and dropped below unless signModel
                // is 2.
                signOut(studentHolder, infoBean, position);
                if (signModel == 2) { //签退模式可以点击签退
                    studentHolder.tvSignOut.setText("签退");
                    studentHolder.tvSignOut.setTextColor(Color.parseColor("#209EE3"));
                } else { //其他模式只显示未签退
                    studentHolder.tvSignOut.setText("未签退");
                    studentHolder.tvSignOut.setTextColor(Color.parseColor("#333333"));
                }
            }

            // Final pruning leaves at most one clickable column. Example: with signModel 2 and
            // both state and outstate pending, both handlers are attached above, then this removes
            // the sign-in one, so only sign-out stays clickable.
            if (signModel == 1) {//签到时没有签退选项---默认为未签退
                studentHolder.tvSignOut.setOnClickListener(null);
            } else if (signModel == 2) {
                studentHolder.tvSignIn.setOnClickListener(null);
            } else {
                studentHolder.tvSignOut.setOnClickListener(null);
                studentHolder.tvSignIn.setOnClickListener(null);
            }

        } else {
            //未操作
            studentHolder.tvSignIn.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the cells' space in the row layout.
            studentHolder.tvSignOut.setVisibility(View.INVISIBLE);
            studentHolder.tvSignOut.setOnClickListener(null);
            studentHolder.tvSignIn.setOnClickListener(null);
            studentHolder.tvName.setTextColor(Color.parseColor("#333333"));
        }


    }

    /**
     * The position is captured at bind time and reported back with code 0 when
     * PerfectClickListener calls onNoDoubleClick.
     */
    private void signIn(StudentHolder studentHolder, final LessonStudentBean bean, final int position) {
        studentHolder.tvSignIn.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (childClickListener != null)
                    childClickListener.onChildClick(0, bean, position);
            }
        });
    }

    /**
     * Same as signIn but reports code 1 for sign-out.
     */
    private void signOut(StudentHolder studentHolder, final LessonStudentBean bean, final int position) {
        studentHolder.tvSignOut.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (childClickListener != null)
                    childClickListener.onChildClick(1, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows one row.
        return list.size() + 1;
    }

    //头部
    public class HeadHolder extends RecyclerView.ViewHolder {

        /**
         * The header layout is static, so no views are looked up.
         */
        public HeadHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    //内容
    public class StudentHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private TextView tvNum;
        private TextView tvName;
        private TextView tvStartTime;
        private TextView tvEndTime;
        private TextView tvSignIn;
        private TextView tvSignOut;
        private ImageView changeStatus;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public StudentHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_check);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            tvSignIn = itemView.findViewById(R.id.tv_sign_in);
            tvSignOut = itemView.findViewById(R.id.tv_sign_out);
            changeStatus = itemView.findViewById(R.id.iv_change_status);
        }
    }

}
