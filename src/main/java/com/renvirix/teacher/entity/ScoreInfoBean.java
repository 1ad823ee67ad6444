/*
 * Holds one student's saved results as independent properties with getters and setters and no
 * logic. The three lists are separate references, and nothing here keeps their lengths or
 * positions aligned. The remark and subject are single Strings.
 */
package com.renvirix.teacher.entity;

import java.util.List;

/**
 * A student's saved test scores, short comments, paper photos and remark.
 */
public class ScoreInfoBean {
    /**
     * Each list stays null until its setter runs, so callers iterating it have to handle null.
     */
    private List<String> shortcomment;
    private List<String> scoreList;
    private List<String> testPaperUrlList;
    private String remark;
    private String subject;

    public List<String> getShortcomment() {
        return shortcomment;
    }

    public void setShortcomment(List<String> shortcomment) {
        this.shortcomment = shortcomment;
    }

    public List<String> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<String> scoreList) {
        this.scoreList = scoreList;
    }

    public List<String> getTestPaperUrlList() {
        return testPaperUrlList;
    }

    public void setTestPaperUrlList(List<String> testPaperUrlList) {
        this.testPaperUrlList = testPaperUrlList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
