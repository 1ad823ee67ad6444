/*
 * Defines the SQLite database ftmsg.db at version 1 and creates its two tables the first time it
 * is opened: systemmsg_tb for system messages and usergroup_tb for group chat entries. Every
 * column except the autoincrement _id is text, so times and counts are stored as strings. Because
 * onUpgrade has an empty body, raising VERSION leaves the existing tables and their data
 * unchanged.
 */
package com.renvirix.teacher.view.message.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "ftmsg.db";
    /**
     * Passed to the superclass; when it is higher than the version stored in an existing file,
     * onUpgrade runs instead of onCreate.
     */
    private static final int VERSION = 1;

    private static final String DROP_TABLE_NOTE = "drop table if exists systemmsg_tb";
    /**系统消息表**/
    private static final String CREATE_TABLE_SYSTEMMSG = "CREATE TABLE systemmsg_tb(_id integer primary key autoincrement,"
            + "msgid text," +
            "createTime text," +
            "updateTime text," +
            "createUser text," +
            "updateUser text," +
            "dataStatus text," +
            "tos text," +
            "froms text," +
            "content text," +
            "msgType text," +
            "status text,"+
            "chatType text)";

    //用户群组聊
    private static final String CREATE_TABLE_USERGROUPS = "CREATE TABLE usergroup_tb(_id integer primary key autoincrement,"
            + "id text," +
            "createTime text," +
            "updateTime text," +
            "createUser text," +
            "updateUser text," +
            "dataStatus text," +
            "groupName text," +
            "groupOwner text," +
            "groupImage text," +
            "classId text," +
            "subject text," +
            "week text," +
            "period text," +
            "groupId text,"+
            "lastMsgTime text,"+
            "lastMsgContent text,"+
            "unReadCount text," +
            "userId text," +
            "userName text," +
            "lastAckMsgId text,"+
            "lastAckTime text)";
    public DatabaseHelper(Context context) {
        // A null cursor factory makes queries use the default cursor.
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so editing these statements has no
        // effect on devices that already have the file.
        db.execSQL(CREATE_TABLE_SYSTEMMSG);
        db.execSQL(CREATE_TABLE_USERGROUPS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
