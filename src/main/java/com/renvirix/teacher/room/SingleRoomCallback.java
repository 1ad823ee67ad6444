/*
 * A callback that receives one ClassMessageRoomBean or a notice that no data is available.
 */
package com.renvirix.teacher.room;

public interface SingleRoomCallback {
    void getData(ClassMessageRoomBean roomBean);

    void onDataNotAvailable();

}
