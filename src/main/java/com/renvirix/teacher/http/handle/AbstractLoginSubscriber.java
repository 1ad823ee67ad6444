/*
 * Splits each DataBaseResponse a request emits into two abstract callbacks and closes progress
 * dialogs when the stream ends. onNext passes the payload and code to success only for code 10000,
 * and passes the code and server message to failure otherwise. onError calls failure with code 0
 * and the exception message, then closes any progress dialog that is showing.
 */
package com.renvirix.teacher.http.handle;

import com.renvirix.teacher.entity.DataBaseResponse;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.wediget.view.ProgressManager;

import rx.Subscriber;

public abstract  class AbstractLoginSubscriber<T> extends Subscriber<DataBaseResponse<T>>{

    /**
     * 请求成功后 本地业务逻辑处理
     * @param data
     */
    public abstract void success(T data, int code);

    /**
     * 请求失败后 本地业务逻辑处理
     */
    public abstract void failure(int code,String msg);

    @Override
    public void onCompleted() {
        ProgressManager.closeCannelProgress();
    }

    @Override
    public void onError(final Throwable e) {
        failure(0,e.getMessage());
        if (ProgressManager.isProgressShowing()){
            ProgressManager.closeProgress();
            ProgressManager.closeCannelProgress();
        }
        LogUtils.e(e.getMessage());
    }

    @Override
    public void onNext(DataBaseResponse<T> _data) {
        if(_data.getCode() == 10000){
            success(_data.getData(),_data.getCode());
        }else {
            failure(_data.getCode(),_data.getMsg());
        }
    }
}
