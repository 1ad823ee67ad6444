/*
 * A callback whose handlers return a boolean for a single message, a single room bean or missing
 * data, plus a void handler for a list of messages.
 */
package com.renvirix.teacher.room;

import java.util.List;

/**
 * 数据库查询数据的回调二级
 */
public interface UserStatusCallback {

    boolean getData(MessageBean dataBean);

    boolean getData(ClassMessageRoomBean dataBean);

    void getAllData(List<MessageBean> dataBean);

    boolean onDataNotAvailable();
}
