package com.renvirix.teacher.thread;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.utils.BaseTools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Filters a class list by subject and grade (an empty value means all) and groups it by
 * yearClassType, off the main thread. The result goes to the handler as what 999 with the
 * ArrayList under "list". The mode, radio and organisation values have no field on the bean and
 * do not filter.
 */
public class OrderAsyncTask extends AsyncTask<Object, Object, Object> {
    private final Handler handler;
    private final String subject;
    private final String grade;

    public OrderAsyncTask(Handler handler, String subject, String mode, String grade, String radioValue, String orgId) {
        this.handler = handler;
        this.subject = subject;
        this.grade = grade;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object doInBackground(Object... params) {
        Map<String, List<ClassManagerBean>> groups = new LinkedHashMap<>();
        for (ClassManagerBean bean : (List<ClassManagerBean>) params[0]) {
            if (isCancelled()) {
                return null;
            }
            if ((BaseTools.stringIsEmpty(subject) || subject.equals(bean.getSubject()))
                    && (BaseTools.stringIsEmpty(grade) || grade.equals(bean.getGrade()))) {
                List<ClassManagerBean> group = groups.get(bean.getYearClassType());
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(bean.getYearClassType(), group);
                }
                group.add(bean);
            }
        }
        ArrayList<ClassManagerBean> result = new ArrayList<>();
        for (List<ClassManagerBean> group : groups.values()) {
            result.addAll(group);
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        Message msg = handler.obtainMessage(999);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (ArrayList<ClassManagerBean>) result);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
