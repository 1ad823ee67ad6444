/*
 * Sends a username and password to the login service on the io scheduler. It then reports the
 * resulting MainData, or the error code and message, on the main thread to the
 * LoginNavigator.Login set through setLogin.
 */
package com.renvirix.teacher.viewModel.login;

import android.arch.lifecycle.ViewModel;

import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModel extends ViewModel {
    private LoginNavigator.Login login;


    public void setLogin(LoginNavigator.Login login) {
        this.login = login;
    }

    public void login(String username, String password) {
        // Always passes the third login argument as a fixed empty string from this method.
        HttpClient.Builder.getService().login(username, password, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<MainData>() {
                    @Override
                    public void success(MainData baseResponse, int code) {
                        // Requires setLogin to have been called before the response arrives,
                        // because both callbacks dereference login.
                        login.loginSuccess(baseResponse);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        login.loginFailure(code, msg);
                    }
                });
    }

}
