/*
 * A callback with overloads for one room bean, one message or a list of messages, plus a no-data
 * signal.
 */
package com.renvirix.teacher.room;

import java.util.List;

public interface UserDataCallback {
    void getData(ClassMessageRoomBean dataBean);

    void getData(MessageBean dataBean);

    void getData(List<MessageBean> dataBean);

    void onDataNotAvailable();
}
