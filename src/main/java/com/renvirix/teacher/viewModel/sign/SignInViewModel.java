/*
 * Drives a lesson's attendance flow: fetching lesson info for a class and lesson number, loading
 * the lesson's students, and sending sign-in operations. Each request runs on an IO thread, and
 * its result is observed on the main thread and passed to one of three navigators. Each navigator
 * is set independently and must be set before its request completes. The requests share no state;
 * all ids come from the caller.
 */
package com.renvirix.teacher.viewModel.sign;

import android.arch.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.entity.LessonIfoBean;
import com.renvirix.teacher.entity.LessonStudentBean;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;
import com.renvirix.teacher.utils.SPUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInViewModel extends ViewModel {

    private SignInNavigator.LessonInfoNavigator lessonInfoNavigator;
    private SignInNavigator.LessonSignInNavigator signInNavigator;
    private SignInNavigator.LessonNumberNavigator lessonNumberNavigator;

    public void setSignInNavigator(SignInNavigator.LessonSignInNavigator signInNavigator) {
        this.signInNavigator = signInNavigator;
    }

    public void setLessonInfoNavigator(SignInNavigator.LessonInfoNavigator lessonInfoNavigator) {
        this.lessonInfoNavigator = lessonInfoNavigator;
    }

    public void setLessonNumberNavigator(SignInNavigator.LessonNumberNavigator lessonNumberNavigator) {
        this.lessonNumberNavigator = lessonNumberNavigator;
    }

    /**
     * 获取课程号list
     *
     * @param classId
     * @param lessonNumber
     */
    public void lessonList(String classId, int lessonNumber) {
        // classId and lessonNumber are sent unchanged, and both outcomes go to
        // lessonNumberNavigator, which must be set by then.
        HttpClient.Builder.getService().getLessonByNumberInfo(classId, lessonNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<LessonIfoBean>() {
                    @Override
                    public void success(LessonIfoBean data, int code) {
                        lessonNumberNavigator.getLessonListSuccess(data);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        lessonNumberNavigator.getLessonFailure(code, msg);
                    }
                });
    }


    /**
     * 得到班级课程的学生信息
     *
     * @param classId
     * @param lessonNumber
     */
    public void studentList(String classId, int lessonNumber) {
        // The teacher id is read from SPUtils under the teacherId key each time this is called,
        // and the empty-string default is sent when none is stored. A change to the stored id
        // therefore affects only later calls.
        HttpClient.Builder.getService().studentlistByLessonNumber(SPUtils.getString("teacherId", ""), classId, lessonNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<LessonStudentBean>>() {
                    @Override
                    public void success(List<LessonStudentBean> data, int code) {
                        // The list is forwarded as received, without filtering or sorting.
                        lessonInfoNavigator.getInfoSuccess(data);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        lessonInfoNavigator.getInfoFailure(code, msg);

                    }
                });
    }

    /**
     * stdIds, operation and lessonId go to signorback as given. isAll is not sent; the subscriber
     * captures it and passes it only to signInFaiulre, while success receives just the JSON reply.
     */
    public void sign(String stdIds, String operation, String lessonId, boolean isAll) {
        HttpClient.Builder.getService().signorback(stdIds, operation, lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<JSONObject>() {
                    @Override
                    public void success(JSONObject data, int code) {
                        signInNavigator.signInSuccess(data);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        signInNavigator.signInFaiulre(code, msg, isAll);

                    }
                });
    }
}
