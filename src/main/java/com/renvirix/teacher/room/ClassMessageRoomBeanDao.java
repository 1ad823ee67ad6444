/*
 * Declares the Room queries over the conversation table, which holds one row per groupId. Several
 * lookups and updates match a user pair in either direction (froms and tos swapped) or a row whose
 * groupId equals the tos argument, so one call covers both one-to-one and group rows. logicDelete
 * only sets isDelete and unRead, and the list queries filter on that flag. Methods returning
 * Flowable emit again whenever the table changes. Single-object methods yield the first matching
 * row, or null when none matches.
 */
package com.renvirix.teacher.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @desc 房间数据
 */
@Dao
public interface ClassMessageRoomBeanDao {


    /**
     * 根据froms和tos 获取数据
     *
     * @param froms
     * @param tos
     */
    @Query("SELECT * FROM ClassMessageRoomBean WHERE froms = :froms AND tos = :tos")
    List<ClassMessageRoomBean> findClassMessageRoomBeans(String froms, String tos);


    //按单聊双方或groupId获取数据
    @Query("SELECT * FROM ClassMessageRoomBean WHERE (froms = :froms AND tos = :tos) OR (froms = :tos AND tos = :froms)OR(groupId = :groupId)")
    ClassMessageRoomBean findExistRoomBean(String froms, String tos, String groupId);

    /**
     * 添加ClassMessageRoomBean 数据
     *
     * @param classmsgroombeans
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addClassMessageRoomBean(ClassMessageRoomBean classmsgroombeans);


    /**
     * 更新ClassMessageRoomBean 数据
     *
     * @param classmsgroombeans
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateClassMessageRoomBean(ClassMessageRoomBean classmsgroombeans);


    /**
     * 逻辑删除
     *
     * @param froms
     * @param tos
     */
    @Query("UPDATE ClassMessageRoomBean SET isDelete = :isDelete,unRead = :unRead  where  (froms = :froms AND tos = :tos) OR (froms = :tos AND tos = :froms)OR(groupId = :tos)")
    void logicDelete(String froms, String tos, int isDelete, int unRead);

    /**
     * 更新数字
     *
     * @param froms
     * @param tos
     */
    @Query("UPDATE ClassMessageRoomBean SET unRead = :unRead  where  (froms = :froms AND tos = :tos) OR (froms = :tos AND tos = :froms)OR(groupId = :tos)")
    void updateUnRead(String froms, String tos, int unRead);


    /**
     * 更新ClassMessageRoomBean 数据
     *
     * @param classmsgroombeans
     */
    @Update
    int updateClassMessageRoomBeanResult(ClassMessageRoomBean classmsgroombeans);

    /**
     * 删除数据
     *
     * @param classMessageRoomBean
     */
    @Delete
    void deleteClassMessageRoomBean(ClassMessageRoomBean classMessageRoomBean);


    /**
     * @desc 查询单聊
     */
    @Query("SELECT * FROM ClassMessageRoomBean WHERE (froms = :froms AND tos = :tos) OR (froms = :tos AND tos = :froms)OR(groupId = :tos)")
    ClassMessageRoomBean findSingleBean(String froms, String tos);

    /**
     * @desc 查询群聊
     */
    @Query("SELECT * FROM ClassMessageRoomBean WHERE groupId = :groupId")
    Flowable<List<ClassMessageRoomBean>> findGroupAll(String groupId);


    /**
     * @desc 查询群聊
     */
    @Query("SELECT * FROM ClassMessageRoomBean WHERE (groupId = :groupId)")
    ClassMessageRoomBean findSingleGroupBean(String groupId);

    /**
     * @desc 查询单聊
     */
    @Query("SELECT * FROM ClassMessageRoomBean WHERE (froms = :froms AND tos = :tos) OR (froms = :tos AND tos = :froms)")
    Flowable<List<ClassMessageRoomBean>> findToMenberAll(String froms, String tos);


    /**
     * @desc 按userId和isDelete查询list
     */
    @Query("SELECT * FROM ClassMessageRoomBean where (userId =:userId and isDelete = :isDelete)order by lastMsgTime desc")
    Flowable<List<ClassMessageRoomBean>> findAllList(String userId, int isDelete);


    /**
     * @desc 查询所有数据
     */
    @Query("SELECT * FROM ClassMessageRoomBean ")
    Flowable<List<ClassMessageRoomBean>> findAll();

    /**
     * One-shot snapshot of every row, the synchronous counterpart of findAll, with no user or
     * delete filter.
     */
    @Query("SELECT * FROM ClassMessageRoomBean ")
    List<ClassMessageRoomBean> findAllData();


    /**
     * Has no WHERE or ORDER BY, so it returns whichever row SQLite yields first, or null on an
     * empty table.
     */
    @Query("SELECT * FROM ClassMessageRoomBean")
    ClassMessageRoomBean findSingleBean();


    /**
     * Same filter and order as findAllList, but runs once and returns a plain list. The text
     * ordering of lastMsgTime decides which row comes first.
     */
    @Query("SELECT * FROM ClassMessageRoomBean where(userId =:userId and isDelete = :isDelete) order by lastMsgTime desc")
    List<ClassMessageRoomBean> selectNoDeleteAllData(String userId, int isDelete);

    /**
     * @desc 查询所有数据
     */
    @Query("SELECT * FROM ClassMessageRoomBean where userId =:userId order by lastMsgTime desc")
    List<ClassMessageRoomBean> selectAllData(String userId);

    /**
     * Sums unRead over all of this user's rows, including logically deleted ones, since isDelete
     * is not filtered. The stream re-emits on every table change.
     */
    @Query("SELECT SUM(unRead) FROM ClassMessageRoomBean  where userId =:userId ")//查询所有未读
    Flowable<Integer> getAllUnRead(String userId);


    /**
     * Same sum as getAllUnRead, computed once and returned directly instead of as a stream.
     */
    @Query("SELECT SUM(unRead) FROM ClassMessageRoomBean  where userId =:userId ")//查询所有未读
    int getAllUnReadNew(String userId);

    /**
     * 删除全部数据
     */
    @Query("DELETE FROM ClassMessageRoomBean")
    int deleteAll();

}
