/*
 * Binds one day's lessons into rows showing the class name, campus and classroom, a time-of-day
 * icon and the start time, greyed out when TimeUtil.TimeCompare returns true for the start time.
 * Each bind first stores that result in the adapter-wide isPass field, which pass and initTime
 * then read, so it has to be set before either runs. A row starts collapsed; tapping it toggles a
 * panel whose two buttons open the sign-in and scoring screens with the lesson under the "lesson"
 * key. The live icon reports child index 0 to an optional listener, and the divider under the last
 * row is hidden.
 */
package com.renvirix.teacher.view.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseRecyclerViewAdapter;
import com.renvirix.teacher.base.BaseRecyclerViewHolder;
import com.renvirix.teacher.databinding.RecyclerItemClassManagerNewBinding;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.listener.OnItemChildClickListener;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.TimeUtil;
import com.renvirix.teacher.view.activity.ClassTestActivity;
import com.renvirix.teacher.view.activity.SignInActivity;

public class TodayStatusAdapter extends BaseRecyclerViewAdapter<TodayStatusBean.LessonsBean> {

    /**
     * Holds the state of the row currently being bound; every bind overwrites it and all holders
     * share it, so it is meaningful only within a single onBindViewHolder call.
     */
    private boolean isPass;

    /**
     * Optional; the live icon checks it for null when tapped, so it can be set or replaced after
     * rows are bound.
     */
    private OnItemChildClickListener<TodayStatusBean.LessonsBean> childClickListener;

    public void setChildClickListener(OnItemChildClickListener<TodayStatusBean.LessonsBean> childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ClassHolder(parent, R.layout.recycler_item_class_manager_new);
    }

    private class ClassHolder extends BaseRecyclerViewHolder<TodayStatusBean.LessonsBean, RecyclerItemClassManagerNewBinding> {

        public ClassHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(TodayStatusBean.LessonsBean bean, int position) {
            binding.tvClassName.setText(bean.getClass_name());
            // Campus name and classroom number are joined with a single space.
            binding.tvClassroomNo.setText(bean.getSchoolAreaName() + " " + bean.getClassroomNum());
            // Must run before pass and initTime, which read isPass rather than taking it as an
            // argument.
            isPass = TimeUtil.TimeCompare(bean.getStarttimeStr());
            initTime(TimeUtil.getTimeSegment(bean.getStarttimeStr()));
            binding.tvTime.setText(TimeUtil.getTimeHourSegment(bean.getStarttimeStr()));

            pass();

            binding.ivLive.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (childClickListener != null) {
                        // 0 identifies the live icon among the row's children; bean and position
                        // are the ones captured when this row was bound.
                        childClickListener.onChildClick(0, bean, position);
                    }
                }
            });


            // A recycled holder may have been left expanded, so each bind resets the panel and
            // arrow to collapsed.
            binding.llSignScore.setVisibility(View.GONE);
            binding.ivExpand.setImageResource(R.drawable.icon_down);

            itemView.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Expanded state exists only as the panel's visibility, and binding resets
                    // it to collapsed. Tapping the row flips it and swaps the arrow icon.
                    if (binding.llSignScore.getVisibility() == View.GONE) {
                        binding.llSignScore.setVisibility(View.VISIBLE);
                        binding.ivExpand.setImageResource(R.drawable.icon_down_up);
                    } else {
                        binding.llSignScore.setVisibility(View.GONE);
                        binding.ivExpand.setImageResource(R.drawable.icon_down);

                    }
                }
            });

            binding.tvSignIn.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    // The activity receives the whole lesson as a Serializable under "lesson"; the
                    // scoring button below does the same.
                    bundle.putSerializable("lesson", bean);
                    SignInActivity.loadActivity(bundle);
                }
            });


            binding.tvRecordingScore.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lesson", bean);
                    ClassTestActivity.loadActivity(bundle);
                }
            });


            // Only the last row drops its divider; both branches set visibility explicitly because
            // holders are reused.
            if (position == getData().size() - 1) {
                binding.vLine.setVisibility(View.GONE);
            } else {
                binding.vLine.setVisibility(View.VISIBLE);

            }
        }

        /**
         * Passed lessons turn all three texts light gray, while upcoming ones use dark text with a
         * blue classroom line.
         */
        private void pass() {
            if (isPass) {
                binding.tvTime.setTextColor(Color.parseColor("#DDDDDD"));
                binding.tvClassName.setTextColor(Color.parseColor("#DDDDDD"));
                binding.tvClassroomNo.setTextColor(Color.parseColor("#DDDDDD"));
            } else {
                binding.tvTime.setTextColor(Color.parseColor("#0E1640"));
                binding.tvClassName.setTextColor(Color.parseColor("#0E1640"));
                binding.tvClassroomNo.setTextColor(Color.parseColor("#209EE4"));
            }
        }

        /**
         * Maps the segment from TimeUtil.getTimeSegment to an icon: 0 morning, 1 noon, 2
         * afternoon, 3 night, each in a gray form when isPass is set.
         */
        private void initTime(int timeType) {
            switch (timeType) {
                case 0:
                    if (isPass) {
                        binding.ivTime.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_morning_gray));
                    } else {
                        binding.ivTime.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_morning));

                    }
                    break;
                case 1:
                    if (isPass) {
                        binding.ivTime.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_noon_gray));
                    } else {
                        binding.ivTime.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_noon));
                    }
                    break;
                case 2:
                    if (isPass) {
                        binding.ivTime.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_afternoon_gray));
                    } else {
                        binding.ivTime.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_afternoon));
                    }
                    break;
                case 3:
                    if (isPass) {
                        binding.ivTime.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_night_gray));
                    } else {
                        binding.ivTime.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_night));
                    }
                    break;
                // Any other segment value falls back to the morning icons.
                default:
                    if (isPass) {
                        binding.ivTime.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_morning_gray));
                    } else {
                        binding.ivTime.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.icon_morning));
                    }
                    break;
            }
        }
    }
}
