/*
 * Stores, reads, counts and deletes system message rows in systemmsg_tb, with one SystemMsgM
 * object per row. Each method gets its own connection from the shared helper, runs its statement
 * or query, and closes the connection before returning, so no connection stays open between calls.
 * create writes one row with execSQL, while insertBySql writes a whole list inside one transaction
 * using a compiled statement. findAll maps the rows for one recipient back into objects, newest
 * first, and getAllLins counts every row whatever its recipient.
 */
package com.renvirix.teacher.view.message.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvirix.teacher.view.message.SystemMsgModel;

import java.util.ArrayList;
import java.util.List;

public class DataSystemMsgAdapter {

    /**
     * Built once in the constructor, and every method opens and closes its connections through it.
     */
    private DatabaseHelper dbHelper;

    public DataSystemMsgAdapter(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * 向systemmsg_tb表插入数据
     *
     * @param systemMsgM
     */
    public void create(SystemMsgModel.SystemMsgM systemMsgM) {

        // _id is left out so SQLite assigns the autoincrement key, and the model's id is stored in
        // msgid; the order of the column list must match the order of args.
        String sql = "insert into systemmsg_tb(msgid,createTime,updateTime,createUser,updateUser,dataStatus,tos,froms,content,msgType,status,chatType)values(?,?,?,?,?,?,?,?,?,?,?,?)";
        Object[] args = {
                systemMsgM.id,systemMsgM.createTime, systemMsgM.updateTime, systemMsgM.createUser, systemMsgM.updateUser,
                systemMsgM.dataStatus, systemMsgM.tos, systemMsgM.froms, systemMsgM.content, systemMsgM.msgType,
                systemMsgM.status, systemMsgM.chatType };
        // 获取数据库连接
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(sql, args);
        db.close();
    }

    /**
     * 根据主键，从systemmsg_tb删除数据
     *
     * @param id
     */
    public void remove(int id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Matches the local autoincrement _id, not the server msgid.
        String sql = "delete from systemmsg_tb where _id = ?";
        Object[] args = { id };
        db.execSQL(sql, args);
        db.close();
    }

    /**
     * 清空数据
     */
    public void removeAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "delete from systemmsg_tb";
        db.execSQL(sql);
        db.close();
    }

    /**
     * 获取你的消息列表
     *
     * @param tos
     *
     * @return List<SystemMsgModel.SystemMsgM>
     */
    public List<SystemMsgModel.SystemMsgM> findAll( String tos) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // createTime is a text column, so desc sorts the strings lexically and follows time order
        // only when the stored strings sort that way.
        String sql = "select * from systemmsg_tb "+"where tos = ? "+"order by createTime desc";
        // String.valueOf turns a null tos into the text "null", so a null argument matches rows
        // holding that text rather than SQL NULL rows.
        Cursor cursor = db.rawQuery(sql, new String[]{ String.valueOf(tos) });
        List<SystemMsgModel.SystemMsgM> systemMsgMList=new ArrayList<SystemMsgModel.SystemMsgM>();
        // With no matching rows the loop never runs and an empty list is returned, not null.
        while (cursor.moveToNext()) {
            SystemMsgModel.SystemMsgM systemMsgM=new SystemMsgModel.SystemMsgM();
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the table.
            systemMsgM._id=cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            systemMsgM.id=cursor.getString(cursor.getColumnIndexOrThrow("msgid"));
            systemMsgM.createTime=cursor.getString(cursor.getColumnIndexOrThrow("createTime"));
            systemMsgM.updateTime=cursor.getString(cursor.getColumnIndexOrThrow("updateTime"));
            systemMsgM.createUser=cursor.getString(cursor.getColumnIndexOrThrow("createUser"));
            systemMsgM.updateUser=cursor.getString(cursor.getColumnIndexOrThrow("updateUser"));
            systemMsgM.dataStatus=cursor.getString(cursor.getColumnIndexOrThrow("dataStatus"));
            systemMsgM.tos=cursor.getString(cursor.getColumnIndexOrThrow("tos"));
            systemMsgM.froms=cursor.getString(cursor.getColumnIndexOrThrow("froms"));
            systemMsgM.content=cursor.getString(cursor.getColumnIndexOrThrow("content"));
            systemMsgM.msgType=cursor.getString(cursor.getColumnIndexOrThrow("msgType"));
            systemMsgM.status=cursor.getString(cursor.getColumnIndexOrThrow("status"));
            systemMsgM.chatType=cursor.getString(cursor.getColumnIndexOrThrow("chatType"));
            systemMsgMList.add(systemMsgM);
        }
        cursor.close();
        db.close();
        return systemMsgMList;
    }


    /**
     * 获取消息总条数
     *
     * @return 消息条数
     */
    public int getAllLins() {
        // Stays 0 only if the cursor yields no row, though count(*) always returns exactly one
        // row.
        int lines=0;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select count(*) as lines from systemmsg_tb";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            lines=cursor.getInt(cursor.getColumnIndexOrThrow("lines"));
        }
        cursor.close();
        db.close();
        return lines;
    }

    public boolean insertBySql(List<SystemMsgModel.SystemMsgM> list) {
        // A null or empty list returns false without opening the database.
        if (dbHelper == null || list==null || list.size()<=0 ) return false;

        SQLiteDatabase db = null;
        SQLiteStatement stat = null;
        try{

            db = dbHelper.getWritableDatabase();
            String sql = "insert into systemmsg_tb(msgid,createTime,updateTime,createUser,updateUser,dataStatus,tos,froms,content,msgType,status,chatType)values(?,?,?,?,?,?,?,?,?,?,?,?)";
            // Compiled once and rebound for each element, so placeholders 1 to 12 must follow the
            // same column order as the insert in create.
            stat = db.compileStatement(sql);
            // Every row commits together. Any early return or exception skips
            // setTransactionSuccessful, so endTransaction in finally rolls back all rows inserted
            // so far.
            db.beginTransaction();
            for(SystemMsgModel.SystemMsgM systemMsgM : list) {
                // bindString throws IllegalArgumentException for a null value, so one null field
                // in any element makes the method return false and discard the whole batch.
                stat.bindString(1, systemMsgM.getId());
                stat.bindString(2, systemMsgM.getCreateTime());
                stat.bindString(3,systemMsgM.getUpdateTime());
                stat.bindString(4,systemMsgM.getCreateUser());
                stat.bindString(5,systemMsgM.getUpdateUser());
                stat.bindString(6,systemMsgM.getDataStatus());
                stat.bindString(7,systemMsgM.getTos());
                stat.bindString(8,systemMsgM.getFroms());
                stat.bindString(9,systemMsgM.getContent());
                stat.bindString(10,systemMsgM.getMsgType());
                stat.bindString(11,systemMsgM.getStatus());
                stat.bindString(12,systemMsgM.getChatType());
                // executeInsert returns -1 when the insert fails, and returning here still runs
                // the finally block, which rolls back.
                if(stat.executeInsert() < 0L)
                    return false;
            }
            db.setTransactionSuccessful();
            return true;
        }catch (Exception e){
            return false;
        }finally {
            // db stays null only when getWritableDatabase threw, and then there is nothing to
            // close. Otherwise the statement is closed first, then the transaction is ended
            // (committed or rolled back), then the connection is closed.
            if ( db != null){
                try {
                    if (stat != null) stat.close();
                    db.endTransaction();
                    db.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
