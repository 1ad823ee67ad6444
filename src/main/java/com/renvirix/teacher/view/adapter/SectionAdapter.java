/*
 * Renders a sticky, foldable list of classes split into sections on top of the QMUI sticky-section
 * adapter. Each header is a QDSectionHeaderView drawn from its section's header and fold state.
 * Each item is a ClassHolder row. onBindSectionItem fills the row's data binding from a
 * ClassManagerBean, and it picks the level badge table by subject. One OnItemChildClickListener,
 * set through its setter, receives taps on each row's correct button, and taps are ignored while
 * none is set.
 */
package com.renvirix.teacher.view.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseQMUIRecyclerViewHolder;
import com.renvirix.teacher.databinding.RecyclerItemClassListBinding;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.listener.OnItemChildClickListener;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.view.widget.QDSectionHeaderView;
import com.renvirix.teacher.view.widget.SectionHeader;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

public class SectionAdapter extends
        QMUIDefaultStickySectionAdapter<SectionHeader, ClassManagerBean> {

    /**
     * Receives taps on every row's correct button and may be null. The click code reads this field
     * when the tap happens, so a listener set after rows are bound still gets taps from them.
     */
    private OnItemChildClickListener<ClassManagerBean> onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener<ClassManagerBean> onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        // Headers are plain QDSectionHeaderView instances, which is why onBindSectionHeader can
        // cast itemView straight back to that type.
        return new ViewHolder(new QDSectionHeaderView(parent.getContext()));
    }

    @NonNull
    @Override
    protected ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        // Every item row is a ClassHolder, so onBindSectionItem casts the holder with no type
        // check.
        return new ClassHolder(parent, R.layout.recycler_item_class_list);
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int position, QMUISection<SectionHeader, ClassManagerBean> section) {
        QDSectionHeaderView itemView = (QDSectionHeaderView) holder.itemView;
        // The fold flag is passed along so the header can draw whether its section is collapsed.
        itemView.render(section.getHeader(), section.isFold());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindSectionItem(ViewHolder holder, final int position, QMUISection<SectionHeader, ClassManagerBean> section, int itemIndex) {
        ClassHolder classHolder = (ClassHolder) holder;
        // itemIndex counts within this section only, while position is the adapter position and is
        // used only by the click callback below.
        final ClassManagerBean bean = section.getItemAt(itemIndex);

        classHolder.binding.tvClassName.setText(bean.getName());
        classHolder.binding.tvClassroomNo.setText(bean.getRoomnum() + "室");
        // subject "2" is English
        if ("2".equals(bean.getSubject())) {
            // English classes use two-digit level codes such as 11 to 14 and 41 to 43, while every
            // other subject uses codes 1 to 5, so each group needs its own table.
            initEnglish(classHolder,bean.getClasslevel());
        }else {
            initLevel(classHolder,bean.getClasslevel());
        }
        // The dot shows only when unrevise is non-empty by BaseTools.stringIsEmpty and is not the
        // text "0". For example, "3" shows it, and "" or "0" hides it. Both branches set
        // visibility because a recycled row would otherwise keep the previous class's dot.
        if (!BaseTools.stringIsEmpty(bean.getUnrevise()) && !"0".equals(bean.getUnrevise())) {
            classHolder.binding.tvRedDot.setVisibility(View.VISIBLE);
        } else {
            classHolder.binding.tvRedDot.setVisibility(View.GONE);
        }
        classHolder.binding.tvTime.setText(bean.getStart_time_str());
        // An empty finish is shown as 0, so an empty finish with a total_lesson of 12 reads
        // "0/12".
        classHolder.binding.tvProgress.setText((BaseTools.stringIsEmpty(bean.getFinish()) ? "0" : bean.getFinish()) + "/" + bean.getTotal_lesson());
        classHolder.binding.tvClassType.setText(bean.getYearClassType());

        // A fresh listener is attached on every bind so it captures this row's bean and position,
        // and child id 0 tells the listener that the correct button was tapped.
        classHolder.binding.tvCorrect.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onChildClick(0, bean, position);
                }
            }
        });
    }

    /**
     * Maps a level code to badge text plus a background drawable. RequiresApi covers
     * View.setBackground, which needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initLevel(ClassHolder holder, int classLevel) {
        switch (classLevel) {
            case 1:
            // Any code that is not 2 to 5, including 0 or negative values, falls through to the
            // same badge as code 1, so this method always overwrites the badge.
            default:
                holder.binding.ivLevel.setText("方田");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_ft));
                break;
            case 2:
                holder.binding.ivLevel.setText("探索");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_ts));
                break;
            case 3:
                holder.binding.ivLevel.setText("创新");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_cx));
                break;
            case 4:
                holder.binding.ivLevel.setText("提高");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_tg));
                break;
            case 5:
                holder.binding.ivLevel.setText("培优");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_py));
                break;
        }
    }

    /**
     * The codes are grouped in tens, and several codes share one background drawable; for example,
     * 31, 32 and 33 all use shape_class_type_cx.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initEnglish(ClassHolder holder, int classLevel) {
        // There is no default branch, so a code outside the thirteen listed leaves the badge text
        // and background as this row last had them.
        switch (classLevel) {
            case 11:
                holder.binding.ivLevel.setText("J0级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_py));
                break;
            case 12:
                holder.binding.ivLevel.setText("J1级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_py));
                break;
            case 13:
                holder.binding.ivLevel.setText("J2级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_py));
                break;
            case 14:
                holder.binding.ivLevel.setText("J3级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_py));
                break;
            case 21:
                holder.binding.ivLevel.setText("N1.1级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_tg));
                break;
            case 22:
                holder.binding.ivLevel.setText("N1.2级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_ft));
                break;
            case 23:
                holder.binding.ivLevel.setText("N1.3级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_ft));
                break;
            case 31:
                holder.binding.ivLevel.setText("N2.1级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_cx));
                break;
            case 32:
                holder.binding.ivLevel.setText("N2.2级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_cx));
                break;
            case 33:
                holder.binding.ivLevel.setText("N2.3级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_cx));
                break;
            case 41:
                holder.binding.ivLevel.setText("N3.1级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_ts));
                break;
            case 42:
                holder.binding.ivLevel.setText("N3.2级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_ts));
                break;
            case 43:
                holder.binding.ivLevel.setText("N3.3级");
                holder.binding.ivLevel.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_class_type_ts));
                break;
        }
    }

    /**
     * Inflates recycler_item_class_list and exposes its generated binding, which onBindSectionItem
     * writes to directly.
     */
    private class ClassHolder extends BaseQMUIRecyclerViewHolder<ClassManagerBean, RecyclerItemClassListBinding> {

        public ClassHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Stays empty because onBindSectionItem fills these rows through the binding field.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onBindViewHolder(ClassManagerBean item, int position) {
        }
    }

}
