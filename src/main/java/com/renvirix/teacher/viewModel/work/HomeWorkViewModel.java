/*
 * Fetches homework data for the correcting screens and reports it through the HomeWorkNavigator
 * callbacks. Each request method calls a service from HttpClient.Builder, subscribes on the io
 * scheduler, observes on the Android main thread, and forwards the AbstractLoginSubscriber success
 * or failure to one navigator field. That field must be set through its setter before the response
 * arrives. Two helpers instead start a plain Thread and post their result as the obj of a Message
 * to the caller's Handler: one downloads a bitmap, and the other converts topic beans into student
 * beans.
 */
package com.renvirix.teacher.viewModel.work;

import android.arch.lifecycle.ViewModel;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.renvirix.teacher.entity.AnswerBean;
import com.renvirix.teacher.entity.HomeWorkByTopicBean;
import com.renvirix.teacher.entity.HomeWorkByXYBean;
import com.renvirix.teacher.entity.WebContentBean;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;
import com.renvirix.teacher.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学生答题详情,修改答案
 */

public class HomeWorkViewModel extends ViewModel {
    /**
     * Each navigator field starts null and is read only inside its own request's callback, so a
     * screen needs to set just the fields for the requests it makes.
     */
    private HomeWorkNavigator.CorrectNavigator beforeNavigator;
    private HomeWorkNavigator.QuestionDetailNavigator questionNavigator;
    private HomeWorkNavigator.AnswerNavigator answerNavigator;
    private HomeWorkNavigator.Submit submitNavigator;
    private HomeWorkNavigator.GetListByXY xyNavigator;
    private HomeWorkNavigator.GetListByTopic topicNavigator;

    public void setBeforeNavigator(HomeWorkNavigator.CorrectNavigator beforNavigator) {
        this.beforeNavigator = beforNavigator;
    }

    public void setQuestionNavigator(HomeWorkNavigator.QuestionDetailNavigator questionNavigator) {
        this.questionNavigator = questionNavigator;
    }

    public void setAnswerNavigator(HomeWorkNavigator.AnswerNavigator answerNavigator) {
        this.answerNavigator = answerNavigator;
    }

    public void setSubmitNavigator(HomeWorkNavigator.Submit submitNavigator) {
        this.submitNavigator = submitNavigator;
    }

    public void setXyNavigator(HomeWorkNavigator.GetListByXY xyNavigator) {
        this.xyNavigator = xyNavigator;
    }

    public void setTopicNavigator(HomeWorkNavigator.GetListByTopic topicNavigator) {
        this.topicNavigator = topicNavigator;
    }

    /**
     * 按照题目 获取 学生列表
     */
    public void getTopicByTopic(String teacherId, String classid) {
        // The teacher id goes first and the class id second, and the list of topic beans is
        // forwarded as received.
        HttpClient.Builder.getService().getTopicByTopic(teacherId, classid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<HomeWorkByTopicBean>>() {
                    @Override
                    public void success(List<HomeWorkByTopicBean> objects, int code) {
                        topicNavigator.getListTopicSuccess(objects);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        topicNavigator.getListFailure(code, msg);
                    }
                });
    }


    /**
     * 教师获取题目
     */
    public void getQuestion(String teacherId, String classid) {
        // The service receives the class id first and the teacher id second, which is the reverse
        // of this method's parameter order.
        HttpClient.Builder.getService().getQuestion(classid, teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<WebContentBean>>() {
                    @Override
                    public void success(List<WebContentBean> webContentBeans, int code) {
                        questionNavigator.getQuestionSuccess(webContentBeans);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        questionNavigator.getQuestionFailure(code, msg);
                    }
                });
    }

    /**
     * 按照学生 获取 题目列表
     */
    public void getTopicByXY(String teacherId, String classId) {
        // The constant "XY" is sent as the middle argument, between the teacher id and the class
        // id.
        HttpClient.Builder.getService().getTopicByXY(teacherId, "XY", classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<HomeWorkByXYBean>>() {
                    @Override
                    public void success(List<HomeWorkByXYBean> objects, int code) {
                        xyNavigator.getListXYSuccess(objects);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        xyNavigator.getListXYFailure(code, msg);
                    }
                });
    }

    /**
     * 加载网络图片
     */
    public void getHttpImgBitmap(final String urls, final Handler handler) {
        // The download runs on a new thread so the caller does not block, and the Handler delivers
        // the message on the thread its looper belongs to.
        new Thread(() -> {
            Bitmap bitmap = ImageUtils.getHttpImgBitmap(urls);
            // The what field stays at its default of 0, so a Handler shared with getBeanToBean can
            // tell the two results apart only by the type of obj.
            Message msg = new Message();
            msg.obj = bitmap;
            handler.sendMessage(msg);
        }).start();
    }


    /**
     * 提交修改
     */
    public void submitCorrect(String teacherId, String id, String score, String
            remark, String voitime, String attachment, String upPicUrl, String upCorrect) {
        // All eight values are passed through unchanged in this order, and the server result is
        // dropped, so the navigator only learns that the submit succeeded.
        HttpClient.Builder.getService().submitCorrect(teacherId, id, score, remark, voitime, attachment, upPicUrl, upCorrect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<Object>() {
                    @Override
                    public void success(Object objects, int code) {
                        submitNavigator.submitSuccess();
                    }

                    @Override
                    public void failure(int code, String msg) {
                        submitNavigator.submitFailure(code, msg);
                    }
                });
    }

    /**
     * 学生答案
     */
    public void getStudentAnswer(String id, String teacherId) {
        HttpClient.Builder.getService().getStudentAnswer(id, teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<AnswerBean>() {
                    @Override
                    public void success(AnswerBean objects, int code) {
                        answerNavigator.getAnswerSuccess(objects);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        answerNavigator.getAnswerFailure(code, msg);
                    }
                });
    }

    /**
     * 按学生方式 获取 前面的学生
     */
    public void getBeforeNeedEditAnswer(String classid, String teacherId, String answerid) {
        // Arguments go in the order class id, teacher id, answer id, and the result is a list of
        // topic beans, which is the input type that getBeanToBean converts.
        HttpClient.Builder.getService().listBeforeNeedEditAnswer(classid, teacherId, answerid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<HomeWorkByTopicBean>>() {
                    @Override
                    public void success(List<HomeWorkByTopicBean> list, int code) {
                        beforeNavigator.getBeforeSuccess(list);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        beforeNavigator.getBeforeFailure(code, msg);
                    }
                });
    }

    /**
     * 将Bean转换Bean
     */
    public void getBeanToBean(final List<HomeWorkByTopicBean> list, final Handler handler) {
        // The conversion runs on a new thread that reads the list there, so the list should not
        // change until the Handler receives the converted list as msg.obj.
        new Thread(() -> {
            Message msg = new Message();
            msg.obj = handleData(list);
            handler.sendMessage(msg);
        }).start();
    }

    /**
     * bean转换
     */
    private List<HomeWorkByXYBean> handleData(List<HomeWorkByTopicBean> list) {
        // Builds one HomeWorkByXYBean per topic bean, in the same order; an empty list yields an
        // empty list, and a null list throws NullPointerException.
        List<HomeWorkByXYBean> studentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HomeWorkByXYBean bean = new HomeWorkByXYBean();
            HomeWorkByTopicBean topicBean = list.get(i);
            bean.setAnswer(topicBean.getAnswer());
            // The topic bean's own id, not a separate answer field, becomes the student bean's
            // answerid.
            bean.setAnswerid(topicBean.getId());
            bean.setAnswerresult(topicBean.getAnswerresult());
            bean.setAnswertime(topicBean.getAnswertime());
            bean.setAttached(topicBean.getAttached());
            bean.setClassid(topicBean.getClassid());
            // String.valueOf turns the class name into text, so a null object becomes the text
            // "null" rather than null; stdname below is handled the same way.
            bean.setClassname(String.valueOf(topicBean.getClassname()));
            bean.setCorrectnum(topicBean.getCorrectnum());
            bean.setQuestionid(topicBean.getQuestionid());
            bean.setStdid(topicBean.getStdid());
            bean.setStdname(String.valueOf(topicBean.getStdname()));
            bean.setTestid(topicBean.getTestid());
            studentList.add(bean);
        }
        return studentList;
    }
}
