/*
 * Declares the callbacks through which SignInViewModel reports a lesson's student list, sign-in
 * results and lesson info to the view.
 */
package com.renvirix.teacher.viewModel.sign;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.entity.LessonIfoBean;
import com.renvirix.teacher.entity.LessonStudentBean;

import java.util.List;

public interface SignInNavigator {
    //得到班级学生列表
    interface LessonInfoNavigator {
        void getInfoSuccess(List<LessonStudentBean> data);

        void getInfoFailure(int code, String msg);
    }

    //签到结果
    interface LessonSignInNavigator {
        void signInSuccess(JSONObject data);

        /**
         * isAllAtt carries back the isAll flag that was given to SignInViewModel.sign, which is
         * never sent to the server.
         */
        void signInFaiulre(int code, String msg, boolean isAllAtt);
    }

    //得到某个班级的最新的课程号
    interface LessonNumberNavigator {
        void getLessonListSuccess(LessonIfoBean data);

        void getLessonFailure(int code, String msg);


    }
}
