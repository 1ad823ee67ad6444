/*
 * Room queries for individual chat messages. Paged reads take the newest 15 matching rows in an
 * inner query, optionally before a createDate cursor, and reverse them so callers get
 * oldest-first. One-to-one queries match froms and tos in both directions, while group queries
 * match on tos. updateBean finds a message by localCreateTime and froms and overwrites its
 * server-assigned fields.
 */
package com.renvirix.teacher.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface MessageBeanDao {

    /**
     * Insert a message in the database.
     *
     * @param messageBean the message to be inserted.
     */
    @Insert
    void addMessageBean(MessageBean messageBean);


    /**
     * Pass the createDate of the oldest message shown. The strict < excludes that message itself
     * and returns up to 15 older ones in ascending order. Repeating with the new oldest createDate
     * pages further back, and fewer than 15 rows means the start was reached.
     */
    @Query("SELECT * FROM(SELECT * FROM MessageBean WHERE ((froms = :froms AND tos = :tos) OR (froms = :tos AND tos = :froms)) AND createDate < :createDate order by createDate desc  LIMIT 15) ORDER BY createDate asc")
    List<MessageBean> findToMemberMsgHistory(String froms, String tos, long createDate);

    /**
     * @desc 查询两个人之间的聊天记录
     */
    @Query("SELECT * FROM(SELECT * FROM MessageBean WHERE (froms = :froms AND tos = :tos) OR (froms = :tos AND tos = :froms) ORDER BY createDate desc LIMIT 15 )  ORDER BY createDate asc")
    List<MessageBean> findToMemberMsgFirst(String froms, String tos);


    //查询群中 createDate 之前的15条数据
    @Query("SELECT * FROM (SELECT * FROM MessageBean WHERE (tos = :tos AND createDate < :createDate) order by createDate desc LIMIT 15) order by createDate asc")
    List<MessageBean> getHistoryMsg(long createDate, String tos);

    //查询群中 最新的15条数据
    @Query("SELECT * FROM (SELECT * FROM MessageBean WHERE tos = :tos order by createDate desc  LIMIT 15) order by createDate asc")
    List<MessageBean> getFirstMsg(String tos);


    /**
     * Returns the SQLite rowid. The REPLACE strategy applies only on a primary-key or unique
     * conflict declared on MessageBean.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertMessageBean(MessageBean messageBean);

    //更新的时候 按照localCreateTime和froms查询更新
    @Query("UPDATE MessageBean SET id = :id , createTime = :createTime , loading = :loading,createDate = :createDate,voiceUrl = :voiceUrl, imgUrl =:imgUrl,imageWidth = :imageWidth,voiceSecond = :voiceSecond, imageHeight =:imageHeight where (localCreateTime = :localCreateTime and froms = :froms)")
    int updateBean(String id, String createTime, String localCreateTime, String froms, int loading, long createDate, String voiceUrl, String imgUrl, float imageWidth, float voiceSecond, int imageHeight);

    //更新
    @Query("UPDATE MessageBean SET userName = :userName , userImage = :userImage  where  froms = :froms")
    int updateUserNameBean(String userName, String userImage, String froms);

    //单条删除 按照id删除
    @Query("DELETE   FROM MessageBean where id = :id")
    int deleteSingleData(String id);

    /**
     * 查询当前房间的消息
     *
     * @param tos
     * @param me
     * @return 查询出的最后一条消息
     */
    @Query("SELECT * FROM MessageBean WHERE (tos = :tos) or (froms = :tos AND tos = :me)order by createDate desc LIMIT 1")
    MessageBean findLastAckBean(String tos, String me);

    /**
     * Has no LIMIT, but the single-object return takes the first row: the newest group message
     * with loading 0, across all groups.
     */
    @Query("SELECT * FROM MessageBean where (loading = 0 and chatType = 'G') order by createDate  desc")
    MessageBean findGroupLastBean();

    /**
     * Sorts by the createTime text, not by createDate, and returns the first row. It is newest
     * only if createTime values order correctly as strings.
     */
    @Query("SELECT * FROM MessageBean WHERE (froms = :froms AND tos = :tos) OR (froms = :tos AND tos = :froms) ORDER BY createTime desc  ")
    MessageBean findMemberFirstBean(String froms, String tos);

    /**
     * Same match as findMemberFirstBean in ascending createTime order, so the first row is the
     * earliest by that text.
     */
    @Query("SELECT * FROM MessageBean WHERE (froms = :froms AND tos = :tos) OR (froms = :tos AND tos = :froms) ORDER BY createTime asc ")
    MessageBean findMemberFinalBean(String froms, String tos);


    /**
     * Newest message addressed to this group by createDate, or null if there are none.
     */
    @Query("SELECT * FROM MessageBean WHERE (tos = :tos) order by createDate desc LIMIT 1")
    MessageBean findGroupFirstBean(String tos);


    /**
     * Oldest message addressed to this group by createDate, or null if there are none.
     */
    @Query("SELECT * FROM MessageBean WHERE (tos = :tos) order by createDate asc LIMIT 1")
    MessageBean findGroupFinalBean(String tos);


    /**
     * Newest message exchanged between the two users in either direction, by createDate.
     */
    @Query("SELECT * FROM MessageBean WHERE (tos = :tos AND froms = :froms) or (froms = :tos AND tos = :froms)order by createDate desc LIMIT 1")
    MessageBean findMemberLastAckBean(String froms, String tos);


    /**
     * @desc 查询单条数据
     */
    @Query("SELECT * FROM MessageBean")
    MessageBean findSingleBean();


    /**
     * Query all the messages of a room.
     *
     * @return the messages with the given roomId.
     */
    @Query("SELECT * FROM MessageBean WHERE roomId = :roomId")
    Flowable<List<MessageBean>> findAll(String roomId);

    /**
     * 根据roomId 获取数据
     *
     * @param roomId
     */
    @Query("SELECT * FROM MessageBean WHERE roomId = :roomId")
    List<MessageBean> findMessageBeans(String roomId);

    /**
     * 根据froms和tos 获取数据
     *
     * @param froms
     * @param tos
     */
    @Query("SELECT * FROM MessageBean WHERE froms = :froms AND tos = :tos")
    List<MessageBean> findMessageBeans(String froms, String tos);

    /**
     * 删除全部消息
     */
    @Query("DELETE FROM MessageBean")
    int deleteAll();

}
