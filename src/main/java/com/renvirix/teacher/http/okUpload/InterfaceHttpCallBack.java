/*
 * Two-way result callback: success takes any object, error takes a message.
 */
package com.renvirix.teacher.http.okUpload;

public interface InterfaceHttpCallBack {

    void success(Object obj);

    void error(String msg);
}
