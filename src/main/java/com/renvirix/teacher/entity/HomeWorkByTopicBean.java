/*
 * Describes one answer waiting for correction, as plain string fields with getters and setters and
 * no logic. The ids tie it to the question, test, class and student it belongs to. Every value,
 * counts included, is kept as the String it was given.
 */
package com.renvirix.teacher.entity;

/**
 * An answer in the correction queue; id is the answer id.
 */
public class HomeWorkByTopicBean {
    private String id;
    private String questionid;
    private String answer;
    private String answerresult;
    private String answertime;
    private String attached;
    private String classid;
    private String classname;
    /**
     * A String rather than a number, so a caller that needs the count must parse it and handle
     * null or non-numeric text.
     */
    private String correctnum;
    /**
     * Set separately from stdname; nothing here checks that the two belong to the same student.
     */
    private String stdid;
    private String stdname;
    /**
     * Null until set, like every field in this class.
     */
    private String testid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerresult() {
        return answerresult;
    }

    public void setAnswerresult(String answerresult) {
        this.answerresult = answerresult;
    }

    public String getAnswertime() {
        return answertime;
    }

    public void setAnswertime(String answertime) {
        this.answertime = answertime;
    }

    public String getAttached() {
        return attached;
    }

    public void setAttached(String attached) {
        this.attached = attached;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getCorrectnum() {
        return correctnum;
    }

    public void setCorrectnum(String correctnum) {
        this.correctnum = correctnum;
    }

    public String getStdid() {
        return stdid;
    }

    public void setStdid(String stdid) {
        this.stdid = stdid;
    }

    public String getStdname() {
        return stdname;
    }

    public void setStdname(String stdname) {
        this.stdname = stdname;
    }

    public String getTestid() {
        return testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }
}
