/*
 * Declares the callback contracts that the score view models use to hand request results back to
 * their views. Each nested interface pairs a success method, which carries the parsed result, with
 * a failure method that takes a code and a message.
 */
package com.renvirix.teacher.viewModel.score;

import com.renvirix.teacher.entity.ScoreAnalyseBean;
import com.renvirix.teacher.entity.ScoreInfoBean;
import com.renvirix.teacher.entity.StdScoreBean;
import com.renvirix.teacher.entity.StudentAnalyseBean;

import java.util.ArrayList;

public interface RecodingNavigator {
    //得到班级学生成绩列表
    interface StudentListNavigator{
        void getStdSuc(StdScoreBean data);
        void getStdFai(int code,String msg);
    }
    //得到学生成绩列表
    interface ScoreInfoNavigator{
        void getInfoSuc(ScoreInfoBean data);
        void getInfoFai(int code,String msg);
    }
    //保存成绩
    interface SaveInfoNavigator{
        void SaveSuccess();
        void SaveFailure(int code,String msg);
    }

    //上传图片
    interface UploadPicNavigator{
        /**
         * ScoreInfoViewModel fills uploadList with one entry per item it was given, in the order
         * the items were given.
         */
        void uploadSuccess(ArrayList<String> uploadList);
        void uploadFailure(int code,String msg);
    }
    //成绩综合分析
    interface ScoreAnalyseNavigator{
        void getInfoSuccess(ScoreAnalyseBean data);
        void getInfoFailure(int code,String msg);
    }


    //==============学生个人成绩分析
    interface StudentAnalyseNavigator{
        void getAnalyseSuc(StudentAnalyseBean data);
        void getAnalyseFai(int code,String msg);
    }
}
