/*
 * A callback that is given an unread count as an int and returns an int result.
 */
package com.renvirix.teacher.room;

public interface UnReadCallback {

    int getUnRead(int unRead);
}
