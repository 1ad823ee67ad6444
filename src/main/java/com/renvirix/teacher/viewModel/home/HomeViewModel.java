/*
 * Issues the home screen's requests for the class list, teacher status, work count and live URL.
 * Each runs on the io scheduler and delivers its result on the main thread. Every request reports
 * to its own navigator field, and the four fields are set by separate setters. A request's setter
 * must therefore be called before its response arrives, or its callback dereferences a null field.
 */
package com.renvirix.teacher.viewModel.home;

import android.arch.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.DataBaseResponse;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeViewModel extends ViewModel {
    private HomeNavigator.WorkMark workMark;
    private HomeNavigator.ClassManager classManager;
    private HomeNavigator.LiveNavigator liveNavigator;
    /**
     * Receives classListManager results and is set through setNavigator.
     */
    private HomeNavigator.ClassListNavigator navigator;

    public void setLiveNavigator(HomeNavigator.LiveNavigator liveNavigator) {
        this.liveNavigator = liveNavigator;
    }

    public void setNavigator(HomeNavigator.ClassListNavigator navigator) {
        this.navigator = navigator;
    }

    public void classListManager(String teacherId) {

        // Uses the same service call as ClassManagerViewModel.classManager, but reports to
        // ClassListNavigator instead.
        HttpClient.Builder.getService().listClassManagerClassByPage(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<ClassManagerBean>>() {
                    @Override
                    public void success(List<ClassManagerBean> classManagerBeans, int code) {
                        navigator.getClassListSuccess(classManagerBeans);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        navigator.getClassListFailure(code, msg);
                    }
                });
    }

    public void setClassManager(HomeNavigator.ClassManager classManager) {
        this.classManager = classManager;
    }

    public void setWorkMark(HomeNavigator.WorkMark workMark) {
        this.workMark = workMark;
    }

    /**
     * Passes teacherId, classId and data straight to findTeacherStatus. The result goes to the
     * ClassManager set through setClassManager.
     */
    public void classManager(String teacherId, String classId, String data) {
        HttpClient.Builder.getService().findTeacherStatus(teacherId, classId, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<TodayStatusBean>() {
                    @Override
                    public void success(TodayStatusBean baseResponse, int code) {
                        classManager.getClassSuccess(baseResponse);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        classManager.getClassFailure(code, msg);
                    }
                });
    }

    public void workMark(String teacherId) {
        // Hands the response over whole as DataBaseResponse<Integer> instead of extracting the
        // integer. The target is the WorkMark set through setWorkMark.
        HttpClient.Builder.getService().getteacherUnreviseSum(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<DataBaseResponse<Integer>>() {

                    @Override
                    public void success(DataBaseResponse<Integer> dataBaseResponse, int code) {
                        workMark.workSuccess(dataBaseResponse);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        workMark.workFailure(code, msg);
                    }
                });
    }

    public void getLive(String teacherId, String leesonId) {
        // Passes leesonId as the second argument of getLiveUrl. The raw JSONObject is forwarded
        // unparsed to the LiveNavigator set through setLiveNavigator.
        HttpClient.Builder.getService().getLiveUrl(teacherId,leesonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<JSONObject>() {

                    @Override
                    public void success(JSONObject baseResponse, int code) {
                        liveNavigator.getLiveSuccess(baseResponse);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        liveNavigator.getLiveFailure(code,msg);
                    }
                });
    }
}
