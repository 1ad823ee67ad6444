/*
 * Requests the combined score analysis for a class, lesson number and part type, and delivers it
 * to a ScoreAnalyseNavigator on the main thread after the call runs on an IO scheduler.
 */
package com.renvirix.teacher.viewModel.score;

import android.arch.lifecycle.ViewModel;

import com.renvirix.teacher.entity.ScoreAnalyseBean;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreAnalyseViewModel extends ViewModel {

    private RecodingNavigator.ScoreAnalyseNavigator navigator;

    public void setNavigator(RecodingNavigator.ScoreAnalyseNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Arguments go to getScoreAnalyse in the order classId, parttype, lessonNumber. The navigator
     * must be set before the reply arrives, since both success and failure call it without a null
     * check.
     */
    public void getInfo(int classId, int lessonNumber, int parttype) {
        HttpClient.Builder.getService().getScoreAnalyse(classId, parttype, lessonNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<ScoreAnalyseBean>() {
                    @Override
                    public void success(ScoreAnalyseBean data, int code) {
                        navigator.getInfoSuccess(data);
                    }

                    @Override
                    public void failure(int code, String msg) {

                        navigator.getInfoFailure(code, msg);

                    }
                });

    }
}
