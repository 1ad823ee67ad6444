/*
 * Holds one answer as plain fields with getters and setters and no logic; each value is stored and
 * returned as given.
 */
package com.renvirix.teacher.entity;

import java.util.List;

/**
 * One student's answer: picture urls, state and the stored correction (score, remark, voice url and its length in seconds).
 */
public class AnswerBean {
    private String stdname;
    private String answertime;
    private String classname;
    private String remark;
    /**
     * Kept as a String, like every correction field except score, so any check for an empty voice
     * note is left to the caller.
     */
    private String voiurl;
    /**
     * A String, so callers parse the number themselves; nothing here keeps it in step with voiurl.
     */
    private String size;
    /**
     * Null until set; the getter hands out the same list reference, so changes made through it
     * change this bean.
     */
    private List<String> pics;
    private String answerstate;
    /**
     * An int, so a fresh bean reads 0 and an unset score cannot be told apart from a real zero.
     */
    private int score;

    public String getStdname() {
        return stdname;
    }

    public void setStdname(String stdname) {
        this.stdname = stdname;
    }

    public String getAnswertime() {
        return answertime;
    }

    public void setAnswertime(String answertime) {
        this.answertime = answertime;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVoiurl() {
        return voiurl;
    }

    public void setVoiurl(String voiurl) {
        this.voiurl = voiurl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getAnswerstate() {
        return answerstate;
    }

    public void setAnswerstate(String answerstate) {
        this.answerstate = answerstate;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
