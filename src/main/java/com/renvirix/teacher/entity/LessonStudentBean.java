/*
 * Carries one student's attendance row as plain fields with getters and setters and no logic.
 */
package com.renvirix.teacher.entity;

/**
 * A student of a lesson with the sign-in (state) and sign-out (outstate) status.
 */
public class LessonStudentBean {
    private String stdid;
    private String username;
    /**
     * signtime and unsigntime are free-form strings; nothing here parses them or checks that one
     * comes before the other.
     */
    private String signtime;
    private String unsigntime;
    /**
     * The only numeric field, so a fresh bean reads 0 here, while state and outstate stay null
     * until set.
     */
    private int changestatus;
    /**
     * A String, so its values are not limited to any fixed set here.
     */
    private String state;
    private String outstate;

    public String getStdid() {
        return stdid;
    }

    public void setStdid(String stdid) {
        this.stdid = stdid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getUnsigntime() {
        return unsigntime;
    }

    public void setUnsigntime(String unsigntime) {
        this.unsigntime = unsigntime;
    }

    public int getChangestatus() {
        return changestatus;
    }

    public void setChangestatus(int changestatus) {
        this.changestatus = changestatus;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOutstate() {
        return outstate;
    }

    public void setOutstate(String outstate) {
        this.outstate = outstate;
    }
}
