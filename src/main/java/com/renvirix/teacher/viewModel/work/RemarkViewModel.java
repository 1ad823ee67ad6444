/*
 * Lists, saves and deletes a teacher's quick comments on the server, and reports each outcome to
 * its own HomeWorkNavigator callback. Every method builds the request through HttpClient.Builder,
 * runs it on the io scheduler, observes on the Android main thread, and forwards the
 * AbstractLoginSubscriber success or failure result. The matching navigator must be set before the
 * response arrives.
 */
package com.renvirix.teacher.viewModel.work;

import android.arch.lifecycle.ViewModel;

import com.renvirix.teacher.entity.RemarkBean;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 快捷评语
 */

public class RemarkViewModel extends ViewModel {

    /**
     * listNavigator serves getList, submitNavigator serves setContent, and delNavigator serves
     * delete; each starts null.
     */
    private HomeWorkNavigator.RemarkList listNavigator;
    private HomeWorkNavigator.RemarkSubmit submitNavigator;
    private HomeWorkNavigator.DelRemark delNavigator;

    public void setListNavigator(HomeWorkNavigator.RemarkList listNavigator) {
        this.listNavigator = listNavigator;
    }

    public void setSubmitNavigator(HomeWorkNavigator.RemarkSubmit submitNavigator) {
        this.submitNavigator = submitNavigator;
    }

    public void setDelNavigator(HomeWorkNavigator.DelRemark delNavigator) {
        this.delNavigator = delNavigator;
    }

    /**
     * 获取列表
     */
    public void getList(String teacherId) {
        // Only the teacher id is sent, and the reply arrives as one RemarkBean rather than a list.
        HttpClient.Builder.getService().getQuickcomment(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<RemarkBean>() {
                    @Override
                    public void success(RemarkBean bean, int code) {
                        listNavigator.getListSuccess(bean);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        listNavigator.getListFailure(code, msg);
                    }
                });
    }

    /**
     * 设置快捷评语
     */
    public void setContent(String teacherId, String content, String contentId) {
        // Sends the teacher id, content text and content id in that order, and the reply is parsed
        // as a RemarkBean, the same type getList returns, before being passed to submitSuccess.
        HttpClient.Builder.getService().setQuickcomment(teacherId, content, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<RemarkBean>() {
                    @Override
                    public void success(RemarkBean bean, int code) {
                        submitNavigator.submitSuccess(bean);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        submitNavigator.submitFailure(code, msg);
                    }
                });
    }

    /**
     * 删除评语
     */
    public void delete(String teacherId, String contentId) {
        // Sends only the teacher id and content id, and the untyped server result is passed to
        // delSuccess as it arrives.
        HttpClient.Builder.getService().delQuickcomment(teacherId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<Object>() {
                    @Override
                    public void success(Object bean, int code) {
                        delNavigator.delSuccess(bean);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        delNavigator.delFailure(code, msg);
                    }
                });
    }
}
