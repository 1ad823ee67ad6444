/*
 * Callback interfaces through which the home ViewModels hand each request's result back to the
 * screen. Each interface has at least one pair made of a success method with the parsed data and a
 * failure method with a code and message.
 */
package com.renvirix.teacher.viewModel.home;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.entity.BranchSchoolBean;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.DataBaseResponse;
import com.renvirix.teacher.entity.FilterBean;
import com.renvirix.teacher.entity.TodayStatusBean;

import java.util.List;

public interface HomeNavigator {
    /**
     * Receives the TodayStatusBean produced by HomeViewModel.classManager.
     */
    interface ClassManager{
        void getClassSuccess(TodayStatusBean bean);
        void getClassFailure(int code, String message);
    }

    interface WorkMark{
        void workSuccess(DataBaseResponse<Integer> response);
        void workFailure(int code, String message);
    }

    interface LiveNavigator{
        void getLiveSuccess(JSONObject dataBaseResponse);
        void getLiveFailure(int code, String message);
    }
    /**
     * Receives every result of ClassManagerViewModel: the class list, the filter values and the
     * branch-school filter, each on the main thread.
     */
    public interface ClassNavigator {
        void getClassSuccess(List<ClassManagerBean> classManagerBeans);
        void getClassFailure(int code, String message);
        void getFilterValueSuccess(FilterBean filterBean);
        void getFilterValueFailure(int code, String msg);
        void getSchoolFilterSuccess(List<BranchSchoolBean> branchSchoolBeans);
        void getSchoolFilterFailure(int code, String msg);
    }
    public interface ClassListNavigator {
        void getClassListSuccess(List<ClassManagerBean> classManagerBeans);

        void getClassListFailure(int code, String message);
    }
}
