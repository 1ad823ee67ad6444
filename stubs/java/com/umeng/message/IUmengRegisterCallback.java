// Stand-in for Umeng's IUmengRegisterCallback (Umeng is not served): the outcome of a push registration.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
