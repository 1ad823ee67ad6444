/*
 * Wires the message and conversation data sources to the shared MsgDataBase, handing each a new
 * AppExecutors and its DAO from waitDao or classDao.
 */
package com.renvirix.teacher.room;

public class Injection {

    public static MessageBaseSource get() {
        MsgDataBase instance = MsgDataBase.getInstance();
        return MessageBaseSource.getInstance(new AppExecutors(), instance.waitDao());
    }

    public static ClassMessageRoomBaseSource getRoom() {
        MsgDataBase instance = MsgDataBase.getInstance();
        return ClassMessageRoomBaseSource.getInstance(new AppExecutors(), instance.classDao());
    }


}
