/*
 * A callback whose two handlers both return a MessageBean, whether data is passed in or none is
 * available.
 */
package com.renvirix.teacher.room;

public interface UserDataDetailCallback {

    MessageBean getData(MessageBean dataBean);


    MessageBean onDataNotAvailable();
}
