/*
 * Callback interfaces through which HomeWorkViewModel and RemarkViewModel hand the results of
 * their server requests back to the screen. Each interface pairs one success method, which carries
 * the parsed data, with one failure method, which carries the numeric code and the message from
 * the subscriber's failure path. A view implements the interfaces it needs and registers them
 * through the view model's setters. The view models call them on the Android main thread, because
 * every request observes on that scheduler.
 */
package com.renvirix.teacher.viewModel.work;

import com.renvirix.teacher.entity.AnswerBean;
import com.renvirix.teacher.entity.HomeWorkByTopicBean;
import com.renvirix.teacher.entity.HomeWorkByXYBean;
import com.renvirix.teacher.entity.RemarkBean;
import com.renvirix.teacher.entity.WebContentBean;

import java.util.List;

/**
 * 批改作业navigator
 */

public interface HomeWorkNavigator {

    /**
     * 获取题目列表
     */
    interface GetListByTopic {
        void getListTopicSuccess(List<HomeWorkByTopicBean> topicBeans);

        void getListFailure(int code, String msg);
    }

    /**
     * 获取学生列表
     */
    interface GetListByXY {
        void getListXYSuccess(List<HomeWorkByXYBean> xyBeans);

        void getListXYFailure(int code, String msg);
    }


    /**
     * 提交修改
     */
    interface Submit {
        /**
         * Takes no arguments, so the server result of submitCorrect never reaches the view.
         */
        void submitSuccess();

        void submitFailure(int code, String msg);
    }

    /**
     * 提交快捷评语
     */
    interface RemarkSubmit {
        void submitSuccess(RemarkBean bean);

        void submitFailure(int code, String msg);
    }

    /**
     * 删除评语
     */
    interface DelRemark {
        /**
         * Receives the server result of RemarkViewModel.delete untyped, as a plain Object.
         */
        void delSuccess(Object commentBean);

        void delFailure(int code, String msg);
    }

    /**
     * 评语列表
     */

    interface RemarkList {
        void getListSuccess(RemarkBean bean);

        void getListFailure(int code, String msg);
    }

    /**
     * 学生答案
     */
    interface AnswerNavigator {
        void getAnswerSuccess(AnswerBean answerBean);

        void getAnswerFailure(int resultCode, String desc);
    }

    /**
     * 题目信息列表
     */
    interface QuestionDetailNavigator {
        void getQuestionSuccess(List<WebContentBean> webContentBeans);

        void getQuestionFailure(int code, String msg);
    }

    /**
     * 前一个批改的学生
     */
    interface CorrectNavigator {
        void getBeforeSuccess(List<HomeWorkByTopicBean> homeWorkByTopicBeans);

        void getBeforeFailure(int code, String msg);
    }
}
