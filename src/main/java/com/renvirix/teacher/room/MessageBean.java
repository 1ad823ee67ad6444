/*
 * Room entity for the MessageBean table. Each private field becomes a column that Room reads and
 * writes through the matching getter and setter, and the bean holds no logic. MsgDataBase lists it
 * among its entities, so adding, removing or renaming a field changes the schema and needs a
 * version bump there. Because that database migrates destructively, a version bump drops the
 * stored messages.
 */
package com.renvirix.teacher.room;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One chat message, stored locally; keyId is the local row key, id the server's message id.
 */
@Entity(tableName = "MessageBean")
public class MessageBean {
    /**
     * With autoGenerate, a keyId of 0 at insert counts as unset and SQLite assigns the next row
     * id. The object passed to insert keeps keyId 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int keyId;
    /**
     * This String is separate from keyId and has no unique constraint here, so several rows may
     * carry the same id.
     */
    private String id;
    /**
     * createTime and localCreateTime are stored as text and createDate as an integer column;
     * nothing in this class keeps them consistent with each other.
     */
    private String createTime;
    private String chatType;
    private String content;
    /**
     * Like the other int fields, this is 0 until set.
     */
    private int voiceSecond;
    private String imgUrl;
    /**
     * The two URL fields and the two path fields are independent columns; nothing here derives one
     * from another.
     */
    private String voiceUrl;
    private String platform;
    /**
     * The float fields are stored as REAL columns and default to 0.
     */
    private float imageWidth;
    private float imageHeight;
    private String froms;
    /**
     * type is an int and msgType a String; they are separate columns, and nothing here relates
     * them.
     */
    private int type;
    private String tos;
    private String msgType;
    private String toName;
    private String userImage;
    private String userName;
    private String imagePath;
    private String voicePath;
    private String roomId;
    private String localCreateTime;
    private long createDate;
    /**
     * An int column that defaults to 0; this class gives its values no meaning.
     */
    private int loading;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVoiceSecond() {
        return voiceSecond;
    }

    public void setVoiceSecond(int voiceSecond) {
        this.voiceSecond = voiceSecond;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getFroms() {
        return froms;
    }

    public void setFroms(String froms) {
        this.froms = froms;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTos() {
        return tos;
    }

    public void setTos(String tos) {
        this.tos = tos;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getLocalCreateTime() {
        return localCreateTime;
    }

    public void setLocalCreateTime(String localCreateTime) {
        this.localCreateTime = localCreateTime;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getLoading() {
        return loading;
    }

    public void setLoading(int loading) {
        this.loading = loading;
    }
}
