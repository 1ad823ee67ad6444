/*
 * Gson target for the system message reply. The top level holds status fields and a data list of
 * SystemMsgM rows, the same row type that DataSystemMsgAdapter inserts and returns. Each row's
 * content field is itself a JSON string, which getContentModel parses lazily into ContentModel.
 */
package com.renvirix.teacher.view.message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SystemMsgModel {

    /*接口返回是否成功*/
    public boolean success;
    /*接口返回code值*/
    public String code;
    /*消息*/
    public String msg;

    public String type;

    /**
     * Starts as an empty list, so a reply without a data key still yields a non-null list. An
     * explicit JSON null replaces it with null, which the fragment checks for.
     */
    public List<SystemMsgM> data = new ArrayList<>();


    public static class SystemMsgM {

        /**
         * _id is the local row key used for deletion, while id is the server message id sent as
         * lastAckMsgId.
         */
        public int _id;
        public String id;
        public String createTime;
        public String updateTime;
        public String createUser;
        public String updateUser;
        public String dataStatus;
        public String tos;
        public String froms;
        public String content;
        public String msgType;
        public String status;
        public String chatType;

        /**
         * This getter and the string getters below turn a null field into an empty string.
         */
        public String getId() {
            return id == null ? "" : id;
        }
        public int get_id(){
            return _id;
        }

        public String getCreateTime() {
            return createTime == null ? "":createTime;
        }

        public String getUpdateTime() {
            return updateTime == null ? "":updateTime;
        }

        public String getCreateUser() {
            return createUser == null ? "":createUser;
        }

        public String getUpdateUser() {
            return updateUser == null ? "":updateUser;
        }

        public String getDataStatus() {
            return dataStatus == null ? "":dataStatus;
        }

        public String getTos() {
            return tos == null ? "":tos;
        }

        public String getFroms() {
            return froms == null ? "":froms;
        }

        public String getContent() {
            return content == null ? "":content;
        }

        public String getMsgType() {
            return msgType == null ? "":msgType;
        }

        public String getStatus() {
            return status == null ? "":status;
        }

        public String getChatType() {
            return chatType == null ? "":chatType;
        }

        /**
         * Caches the parse result that getContentModel fills on its first call.
         */
        public ContentModel contentModel;

        // content 为 JSON 字符串，首次访问时解析为 ContentModel
        public ContentModel getContentModel() {

            // Parses at most once per row, and malformed JSON makes Gson throw to the caller. If a
            // parse yields null, the cache stays empty: this call returns a new empty ContentModel
            // and the next call parses again.
            if (contentModel == null && content != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<ContentModel>() {
                }.getType();
                contentModel = gson.fromJson(content, type);
            }
            return contentModel == null ? new ContentModel():contentModel;
        }
    }

    /**
     * Fields are filled from the content JSON by matching names; any name absent from that JSON
     * stays null.
     */
    public static class ContentModel {

        public String orderId;
        public String content;
        public String title;
        public String teacher;
        public String courseId;
        public String time;
        public String className;
        public String msgTime;
        public String originClassName;
        public String destClassName;
        public String oriNum;
        public String address;
        public String chagneArea;
        public String destNum;

    }

}
