/*
 * A callback that receives a list of ClassMessageRoomBean rows or a signal that none are
 * available.
 */
package com.renvirix.teacher.room;

import java.util.List;

public interface RoomListCallback {

    void getData(List<ClassMessageRoomBean> roomBean);

    void onDataNotAvailable();

}
