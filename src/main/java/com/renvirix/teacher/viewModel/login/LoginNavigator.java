/*
 * Callback for LoginModel.login that receives either the logged-in MainData or a failure code and
 * message.
 */
package com.renvirix.teacher.viewModel.login;

import com.renvirix.teacher.entity.MainData;

public interface LoginNavigator {
    public interface Login{
        void loginSuccess(MainData mainData);
        void loginFailure(int code,String msg);
    }
}
