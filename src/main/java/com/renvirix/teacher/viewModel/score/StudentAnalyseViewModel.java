/*
 * Fetches a single student's score analysis for a test and passes it to a StudentAnalyseNavigator;
 * the request runs on an IO thread and the callbacks run on the main thread.
 */
package com.renvirix.teacher.viewModel.score;

import android.arch.lifecycle.ViewModel;

import com.renvirix.teacher.entity.StudentAnalyseBean;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentAnalyseViewModel extends ViewModel {
    private RecodingNavigator.StudentAnalyseNavigator analyseNavigator;

    public void setAnalyseNavigator(RecodingNavigator.StudentAnalyseNavigator analyseNavigator) {
        this.analyseNavigator = analyseNavigator;
    }

    /**
     * Arguments are passed to getStudentAnalyse in the order classId, testId, stdId.
     * analyseNavigator must be set beforehand, since both callbacks use it without a null check.
     */
    public void getInfo(String classId, String stdId, String testId) {
        HttpClient.Builder.getService().getStudentAnalyse(classId,testId,stdId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<StudentAnalyseBean>() {
                    @Override
                    public void success(StudentAnalyseBean data, int code) {
                        analyseNavigator.getAnalyseSuc(data);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        analyseNavigator.getAnalyseFai(code, msg);

                    }
                });
    }
}
