package com.renvirix.teacher.view.adapter;

import com.renvirix.teacher.entity.RemarkBean;
import com.renvirix.teacher.view.activity.EditRemarkActivity;

import java.util.List;

/**
 * The quick-comment list of EditRemarkActivity: RemarkAdapter's rows, refilled with a new list.
 */
public class NewRemarkAdapter extends RemarkAdapter {

    public NewRemarkAdapter(EditRemarkActivity activity) {
    }

    public void notifyDataSetChanged(List<RemarkBean.DataBean> list) {
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
    }
}
