/*
 * Declares a single callback that receives a result of type T.
 */
package com.renvirix.teacher.http.handle;

public interface ResponseSuccess<T> {

    public void success(T t);
}
