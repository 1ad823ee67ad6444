/*
 * Loads class-manager class lists, filter options and branch-school filter values from the service
 * with RxJava. Each request runs on the io scheduler and its result arrives on the main thread,
 * where it goes to the ClassNavigator set through setNavigator. That setter must be called before
 * any response arrives, because every callback uses the navigator field directly. The class also
 * sorts a class list with OrderAsyncTask on its own thread pool, holding the latest task in one
 * field, and shuts that pool down when the ViewModel is cleared.
 */
package com.renvirix.teacher.viewModel.home;

import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;
import android.os.Handler;

import com.renvirix.teacher.entity.BranchSchoolBean;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.FilterBean;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;
import com.renvirix.teacher.thread.OrderAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassManagerViewModel extends ViewModel {
    private HomeNavigator.ClassNavigator navigator;
    /**
     * Keeps 3 core threads and up to 5 in total, and an extra idle thread lives for 1 second. The
     * queue holds 50 waiting tasks. ThreadPoolExecutor creates threads beyond the 3 core ones only
     * after the queue is full, and with the default handler a submit made while 5 threads are busy
     * and 50 tasks are queued throws RejectedExecutionException.
     */
    final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 5, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(50));
    /**
     * Holds the most recently created sort task. It is null before the first sort and after
     * cancelTask has cancelled a running task.
     */
    private OrderAsyncTask task;

    public void setNavigator(HomeNavigator.ClassNavigator navigator) {
        this.navigator = navigator;
    }

    public void classManager(String teacherId) {
        HttpClient.Builder.getService().listClassManagerClassByPage(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<ClassManagerBean>>() {
                    @Override
                    public void success(List<ClassManagerBean> classManagerBeans, int code) {
                        navigator.getClassSuccess(classManagerBeans);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        navigator.getClassFailure(code, msg);
                    }
                });
    }

    public void filterClass(String teacherId, String year, String type, String grade, String classLevel, String school) {
        // The service takes classLevel and school before year, grade and type, so the arguments
        // are reordered here. It asks for page 1 with a page size of 10000 so that one call
        // returns the whole filtered list.
        HttpClient.Builder.getService().listClassManagerClassByPageFilter(teacherId, classLevel, school, year, grade, type, 1, 10000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<ClassManagerBean>>() {
                    @Override
                    public void success(List<ClassManagerBean> classManagerBeans, int code) {
                        navigator.getClassSuccess(classManagerBeans);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        navigator.getClassFailure(code, msg);
                    }
                });
    }

    public void getFilterValue(String teacherId) {
        HttpClient.Builder.getService().getFilterValue(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<FilterBean>() {
                    @Override
                    public void success(FilterBean filterBean, int code) {
                        navigator.getFilterValueSuccess(filterBean);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        navigator.getFilterValueFailure(code, msg);
                    }
                });
    }

    public void getSchoolFilter(String branch_school_id) {
        HttpClient.Builder.getService().getSchoolFilterValue(branch_school_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<BranchSchoolBean>>() {

                    @Override
                    public void success(List<BranchSchoolBean> branchSchoolBeans, int code) {
                        navigator.getSchoolFilterSuccess(branchSchoolBeans);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        navigator.getSchoolFilterFailure(code, msg);
                    }
                });
    }

    /**
     * 取消正在运行的排序任务
     */
    public void cancelTask() {
        // Cancels and clears the task only when it is RUNNING and not already cancelled. A PENDING
        // or FINISHED task stays in the field untouched. cancel(true) may interrupt the worker
        // thread.
        if ((task != null) && (!task.isCancelled()) && (task.getStatus() == AsyncTask.Status.RUNNING)) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Creates a new OrderAsyncTask on every call, because an AsyncTask instance can be executed
     * only once. The list is passed as the task's execute parameter.
     */
    public void startOrderBy(ArrayList<ClassManagerBean> list, Handler handler, String mSubject,
                             String mMode, String mGrade, String mRadioValue, String orgId) {
        if (task == null) {
            task = new OrderAsyncTask(handler, mSubject, mMode, mGrade, mRadioValue, orgId);
        } else {
            // A still-running earlier task is cancelled here. Either way the field is then
            // replaced, so the old task is no longer referenced.
            cancelTask();
            task = null;
            task = new OrderAsyncTask(handler, mSubject, mMode, mGrade, mRadioValue, orgId);
        }
        task.executeOnExecutor(threadPoolExecutor, list);

    }

    @Override
    protected void onCleared() {
        // After shutdown the pool accepts no new tasks, although tasks already queued still run. A
        // later startOrderBy call would therefore be rejected.
        threadPoolExecutor.shutdown();
        super.onCleared();
    }
}
