/*
 * Plain data holder that Gson fills from an upload reply: a string code and msg, plus a nested
 * UploadFile describing the stored file. The fields are public and unannotated, so Gson maps JSON
 * keys to them by their exact names.
 */
package com.renvirix.teacher.http.okUpload;

/**
 * 文件上传Model
 */

public class UploadFileModel {

    /**
     * Kept as a string; UploadHeadHttp compares it with "10000" to decide success.
     */
    public String code;
    public String msg;
    public UploadFile data;



    @Override
    public String toString() {
        return "UploadFileModel{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + String.valueOf(data) +
                '}';
    }

    public static class UploadFile {

        public String name;
        public String oldname;
        public String aliasname;
        public String filetype;
        public String suffix;
        public String domain;
        public String contextpath;
        public String score;
        public String remark;
        /**
         * Numeric, unlike the other fields, so a non-numeric size in the JSON makes Gson fail the
         * whole parse.
         */
        public int size;

        public String answerid;

        public String shortcomment;
        public String subject;

        @Override
        public String toString() {
            return "UploadFile{" +
                    "name='" + name + '\'' +
                    ", oldname='" + oldname + '\'' +
                    ", aliasname='" + aliasname + '\'' +
                    ", filetype='" + filetype + '\'' +
                    ", suffix='" + suffix + '\'' +
                    ", domain='" + domain + '\'' +
                    ", contextpath='" + contextpath + '\'' +
                    ", score='" + score + '\'' +
                    ", remark='" + remark + '\'' +
                    ", size=" + size +
                    ", answerid='" + answerid + '\'' +
                    ", shortcomment='" + shortcomment + '\'' +
                    ", subject='" + subject + '\'' +
                    '}';
        }
    }

}
