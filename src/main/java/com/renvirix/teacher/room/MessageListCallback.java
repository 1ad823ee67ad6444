/*
 * Callback that receives a loaded message list, or a signal that no data is available.
 */
package com.renvirix.teacher.room;

import java.util.List;

public interface MessageListCallback {

    void getData(List<MessageBean> messageBeanList);

    void onDataNotAvailable();

}
