/*
 * Room database over the MessageBean and ClassMessageRoomBean tables, exposing one DAO for each.
 * getInstance keeps a single instance bound to the current SysApp object and rebuilds it when that
 * object changes. It is synchronized, so concurrent callers cannot build two instances.
 */
package com.renvirix.teacher.room;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.renvirix.teacher.app.SysApp;

/**
 * The chat store: messages and rooms (schema version 9, implemented by MsgDataBase_Impl). One
 * instance per application; a new application instance opens it anew.
 */
@Database(entities = {MessageBean.class, ClassMessageRoomBean.class}, version = 9, exportSchema = false)
public abstract class MsgDataBase extends RoomDatabase {
    private static final String DB_NAME = "teacher_msg.db";
    private static MsgDataBase sInstance;
    // This records which application object built sInstance, and it is compared by reference.
    private static Context sContext;

    public abstract MessageBeanDao waitDao();

    public abstract ClassMessageRoomBeanDao classDao();

    public static synchronized MsgDataBase getInstance() {
        Context context = SysApp.getInstance();
        // When SysApp.getInstance() returns a different object, the old database is closed before
        // a new one is built on the new context.
        if (sInstance == null || sContext != context) {
            if (sInstance != null) {
                sInstance.close();
            }
            sContext = context;
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
            // stored version differs from 9 and no migration exists, which loses the saved
            // messages.
            sInstance = Room.databaseBuilder(context, MsgDataBase.class, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return sInstance;
    }
}
