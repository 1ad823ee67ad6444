/*
 * Fetches a class's student score list over HTTP and forwards the outcome to a registered
 * StudentListNavigator; the request runs on an IO thread and the callbacks arrive on the Android
 * main thread.
 */
package com.renvirix.teacher.viewModel.score;

import android.arch.lifecycle.ViewModel;

import com.renvirix.teacher.entity.StdScoreBean;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordingScoreViewModel extends ViewModel {
    private RecodingNavigator.StudentListNavigator stdNavigator;

    public void setStdNavigator(RecodingNavigator.StudentListNavigator stdNavigator) {
        this.stdNavigator = stdNavigator;
    }

    /**
     * The service call takes parttype before lessonNumber, the reverse of this method's
     * parameters. setStdNavigator must be called before the response arrives, because both
     * callbacks use stdNavigator without a null check.
     */
    public void stdList(String classId, String lessonNumber, String parttype) {
        HttpClient.Builder.getService().stdlistByLessonNumber(classId, parttype, lessonNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<StdScoreBean>() {
                    @Override
                    public void success(StdScoreBean data, int code) {
                        stdNavigator.getStdSuc(data);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        stdNavigator.getStdFai(code, msg);
                    }
                });

    }
}
