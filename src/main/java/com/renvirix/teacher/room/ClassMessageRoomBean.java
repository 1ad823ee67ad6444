/*
 * Maps one chat conversation row to a Room table keyed by groupId, and also serves as a
 * Serializable item and a QMUI section model. Most accessors are plain. getGroupName and
 * getGroupImage pick display values by chatType: for a one-to-one ("U") row they show the party
 * other than the teacher id stored in SPUtils, and otherwise the group's own fields. setTos falls
 * back to groupId, so the order in which those two are set matters. getComparePeriod and
 * isSameItem supply a period rank for sorting and a week-based identity for section matching.
 */
package com.renvirix.teacher.room;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.SPUtils;
import com.qmuiteam.qmui.widget.section.QMUISection;

import java.io.Serializable;

/**
 * Room builds the table from the annotated fields. Because groupId is the primary key, a REPLACE
 * insert from the DAO overwrites any row with the same groupId.
 */
@Entity(tableName = "ClassMessageRoomBean")
public class ClassMessageRoomBean implements Serializable, QMUISection.Model<ClassMessageRoomBean> {


    /**
     * Reads the fields directly, so groupName and groupImage appear raw, not as the
     * chatType-dependent getters return them. String fields are quoted, while the ints unRead and
     * isDelete are not.
     */
    @Override
    public String toString() {
        return "ClassMessageRoomBean{" +
                "userId='" + userId + '\'' +
                ", week='" + week + '\'' +
                ", groupOwner='" + groupOwner + '\'' +
                ", groupImage='" + groupImage + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", classId='" + classId + '\'' +
                ", period='" + period + '\'' +
                ", unReadCount='" + unReadCount + '\'' +
                ", subject='" + subject + '\'' +
                ", lastAckMsgId='" + lastAckMsgId + '\'' +
                ", lastAckTime='" + lastAckTime + '\'' +
                ", id='" + id + '\'' +
                ", lastMsgContent='" + lastMsgContent + '\'' +
                ", groupName='" + groupName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", groupId='" + groupId + '\'' +
                ", userName='" + userName + '\'' +
                ", lastMsgTime='" + lastMsgTime + '\'' +
                ", dataStatus='" + dataStatus + '\'' +
                ", chatType='" + chatType + '\'' +
                ", froms='" + froms + '\'' +
                ", tos='" + tos + '\'' +
                ", unRead=" + unRead +
                ", lastMessage='" + lastMessage + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", fromGroup='" + fromGroup + '\'' +
                ", fromName='" + fromName + '\'' +
                ", tosName='" + tosName + '\'' +
                ", tosImage='" + tosImage + '\'' +
                ", fromImage='" + fromImage + '\'' +
                ", createUser='" + createUser + '\'' +
                ", isDelete=" + isDelete +
                '}';
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getFromGroup() {
        return fromGroup;
    }

    public void setFromGroup(String fromGroup) {
        this.fromGroup = fromGroup;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getTosName() {
        return tosName;
    }

    public void setTosName(String tosName) {
        this.tosName = tosName;
    }

    public String getTosImage() {
        return tosImage;
    }

    public void setTosImage(String tosImage) {
        this.tosImage = tosImage;
    }

    public String getFromImage() {
        return fromImage;
    }

    public void setFromImage(String fromImage) {
        this.fromImage = fromImage;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @ColumnInfo(name = "updateUser")
    private String updateUser;

    @ColumnInfo(name = "fromGroup")
    private String fromGroup;

    /**
     * In one-to-one rows, getGroupName and getGroupImage return these sender and receiver names
     * and images instead of groupName and groupImage.
     */
    @ColumnInfo(name = "fromName")
    private String fromName;

    @ColumnInfo(name = "tosName")
    private String tosName;

    @ColumnInfo(name = "tosImage")
    private String tosImage;

    @ColumnInfo(name = "fromImage")
    private String fromImage;

    @ColumnInfo(name = "createUser")
    private String createUser;

    /**
     * Logical-delete flag. The DAO's logicDelete writes it, and findAllList and
     * selectNoDeleteAllData return only rows whose flag equals the value passed in.
     */
    @ColumnInfo(name = "isDelete")
    private int isDelete;


    /**
     * Int unread counter. This is the column that the DAO's updateUnRead, logicDelete and SUM
     * queries use, not the String unReadCount.
     */
    @ColumnInfo(name = "unRead")
    private int unRead;

    @ColumnInfo(name = "lastMessage")
    private String lastMessage;

    @ColumnInfo(name = "froms")
    private String froms;

    @ColumnInfo(name = "tos")
    private String tos;

    /**
     * Defaults to "G". Only "U" switches the name and image getters to the one-to-one branch, and
     * a null value would make those getters throw on equals.
     */
    @ColumnInfo(name = "chatType")
    private String chatType = "G";

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getFroms() {
        return froms;
    }

    public void setFroms(String froms) {
        this.froms = froms;
    }

    public String getTos() {
        return tos;
    }

    /**
     * setTos replaces an empty tos (as judged by BaseTools.stringIsEmpty) with the current
     * groupId, so set groupId first. With groupId "g1", setTos("") stores "g1"; called before
     * setGroupId, it stores null.
     */
    public void setTos(String tos) {
        if (BaseTools.stringIsEmpty(tos))
            this.tos = groupId;
        else {
            this.tos = tos;
        }
    }


    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    //用户id
    @ColumnInfo(name = "userId")
    private String userId;

    /**
     * Starts as "" so that getWeek can call trim without a null check; setWeek(null) would break
     * that.
     */
    @ColumnInfo(name = "week")
    private String week = "";

    @ColumnInfo(name = "groupOwner")
    private String groupOwner;

    @ColumnInfo(name = "groupImage")
    private String groupImage;

    @ColumnInfo(name = "updateTime")
    private String updateTime;

    @ColumnInfo(name = "classId")
    private String classId;

    @ColumnInfo(name = "period")
    private String period;

    /**
     * Kept as text and separate from the int unRead; none of the DAO's update queries writes it.
     */
    @ColumnInfo(name = "unReadCount")
    private String unReadCount;

    @ColumnInfo(name = "subject")
    private String subject;

    @ColumnInfo(name = "lastAckMsgId")
    private String lastAckMsgId;

    @ColumnInfo(name = "lastAckTime")
    private String lastAckTime;

    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "lastMsgContent")
    private String lastMsgContent;

    @ColumnInfo(name = "groupName")
    private String groupName;

    @ColumnInfo(name = "createTime")
    private String createTime;

    /**
     * Room requires a non-null primary key, and there is one row per groupId. Several DAO queries
     * also match groupId against their tos argument.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "groupId")
    private String groupId;

    @ColumnInfo(name = "userName")
    private String userName;

    /**
     * Stored as text, so the DAO's order by lastMsgTime desc compares strings. Newest-first holds
     * only when all values share one sortable format.
     */
    @ColumnInfo(name = "lastMsgTime")
    private String lastMsgTime;

    @ColumnInfo(name = "dataStatus")
    private String dataStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A blank week such as "  " is rewritten to "" and stored back. A non-blank value is returned
     * untrimmed, so " Mon " stays " Mon ".
     */
    public String getWeek() {
        if (BaseTools.stringIsEmpty(week.trim())) {
            week = "";
        }
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(String groupOwner) {
        this.groupOwner = groupOwner;
    }

    public String getGroupImage() {
        // For one-to-one rows, froms is compared with the teacherId saved in SPUtils (default "").
        // If the teacher sent the row, tosImage belongs to the other party; otherwise fromImage
        // does. froms must be non-null in this branch.
        if (chatType.equals("U")) {//单聊显示对方头像

            if (froms.equals(SPUtils.getString("teacherId", ""))) {
                return tosImage;
            } else {
                return fromImage;
            }
        } else {
            return groupImage;
        }
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLastAckMsgId() {
        return lastAckMsgId;
    }

    public void setLastAckMsgId(String lastAckMsgId) {
        this.lastAckMsgId = lastAckMsgId;
    }

    public String getLastAckTime() {
        return lastAckTime;
    }

    public void setLastAckTime(String lastAckTime) {
        this.lastAckTime = lastAckTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastMsgContent() {
        return lastMsgContent;
    }

    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public String getGroupName() {
        // Same choice as getGroupImage: tosName when froms equals the stored teacherId, fromName
        // otherwise. Group rows return groupName unchanged.
        if (chatType.equals("U")) {//单聊显示对方名字

            if (froms.equals(SPUtils.getString("teacherId", ""))) {
                return tosName;
            } else {
                return fromName;
            }
        } else {
            return groupName;
        }

    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }


    //排序用：上午 > 下午 > 晚上 > 其他
    public Integer getComparePeriod() {

        // Comparing from the literal side keeps a null period from throwing. Null or any unlisted
        // label ranks 0, below all three named periods.
        if ("上午".equals(getPeriod())) {
            return 3;
        } else if ("下午".equals(getPeriod())) {
            return 2;
        } else if ("晚上".equals(getPeriod())) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public ClassMessageRoomBean cloneForDiff() {
        return null;
    }

    /**
     * Rows count as the same section item when their week strings are equal. The reference check
     * makes two null weeks equal, while a null week against a non-null one is unequal.
     */
    @Override
    public boolean isSameItem(ClassMessageRoomBean other) {
        return week == other.week || week != null && week.equals(other.week);
    }

    @Override
    public boolean isSameContent(ClassMessageRoomBean other) {
        return true;
    }


}
