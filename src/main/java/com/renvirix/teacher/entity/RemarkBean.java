/*
 * Holds a message string and a list of id/comment pairs, with getters and setters only; DataBean
 * is the element type of that list and has no behaviour of its own.
 */
package com.renvirix.teacher.entity;

import java.util.List;

/**
 * The teacher's quick comments.
 */
public class RemarkBean {
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        // Returns the stored list itself, which is null until setData is called.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Both fields are Strings, so the id is kept as text and never parsed here.
     */
    public static class DataBean {
        private String id;
        private String comment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
