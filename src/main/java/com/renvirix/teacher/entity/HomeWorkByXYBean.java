/*
 * Carries one homework answer record as a Serializable bean: class and term details, question and
 * answer text, correction fields, student and lesson ids, and a nested list of AttachmentsBean
 * file records. Every scalar value is a String, including ones with score-like and count-like
 * names, and the accessors store and return them unchanged, so any parsing is left to callers.
 * Serializing a whole record also needs the List implementation held in attachments and each
 * AttachmentsBean in it to be Serializable, which the nested class declares.
 */
package com.renvirix.teacher.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class HomeWorkByXYBean implements Serializable {
    private String classid;//课程(班级)表的主键，关联
    private String termtype;//学期
    private String coursetypename;//课程类别
    private String classname;//班级名称
    /**
     * contents and contents_web are two separate Strings; nothing here derives one from the other.
     */
    private String contents;
    private String contents_web;
    /**
     * answer and answerresult are stored independently; no code here compares them.
     */
    private String answer;
    private String answerresult;

    private String attached;
    /**
     * Kept as text like testscore and uncount; callers must parse it before doing arithmetic, and
     * a null passes straight through.
     */
    private String correctnum;
    private String teacher;
    private String testid;
    private String testscore;
    private String uncount;
    private String stdid;
    private String lessonid;
    private String stdname;
    private String phone;
    private String answertime;
    private String answerid;
    private String questionid;
    /**
     * Null until setAttachments is called. The setter keeps the list reference it is given, so
     * later changes to that list show through getAttachments.
     */
    private List<AttachmentsBean> attachments;


    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getTermtype() {
        return termtype;
    }

    public void setTermtype(String termtype) {
        this.termtype = termtype;
    }

    public String getCoursetypename() {
        return coursetypename;
    }

    public void setCoursetypename(String coursetypename) {
        this.coursetypename = coursetypename;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getStdid() {
        return stdid;
    }

    public void setStdid(String stdid) {
        this.stdid = stdid;
    }

    public String getLessonid() {
        return lessonid;
    }

    public void setLessonid(String lessonid) {
        this.lessonid = lessonid;
    }

    public String getStdname() {
        return stdname;
    }

    public void setStdname(String stdname) {
        this.stdname = stdname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAnswertime() {
        return answertime;
    }

    public void setAnswertime(String answertime) {
        this.answertime = answertime;
    }

    public String getAnswerid() {
        return answerid;
    }

    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getContents_web() {
        return contents_web;
    }

    public void setContents_web(String contents_web) {
        this.contents_web = contents_web;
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

    public String getAttached() {
        return attached;
    }

    public void setAttached(String attached) {
        this.attached = attached;
    }

    public String getCorrectnum() {
        return correctnum;
    }

    public void setCorrectnum(String correctnum) {
        this.correctnum = correctnum;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTestid() {
        return testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    public String getTestscore() {
        return testscore;
    }

    public void setTestscore(String testscore) {
        this.testscore = testscore;
    }

    public String getUncount() {
        return uncount;
    }

    public void setUncount(String uncount) {
        this.uncount = uncount;
    }

    /**
     * Returns the stored reference, which is null rather than an empty list when nothing was set.
     */
    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * A static nested class, so entries need no enclosing HomeWorkByXYBean instance and can be
     * serialized on their own; as in the outer bean, every field is a String left null until set.
     */
    public static class AttachmentsBean implements Serializable{

        /**
         * attached_domain, domain and contextpath are kept apart; the class joins them into no
         * path or address.
         */
        private String attached_domain;
        private String contextpath;
        private String domain;
        private String id;
        private String name;
        private String oldname;
        /**
         * The size is text, not a number; nothing here parses or checks it.
         */
        private String size;
        private String datastatus;
        private String targetid;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDatastatus() {
            return datastatus;
        }

        public void setDatastatus(String datastatus) {
            this.datastatus = datastatus;
        }

        public String getTargetid() {
            return targetid;
        }

        public void setTargetid(String targetid) {
            this.targetid = targetid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAttached_domain() {
            return attached_domain;
        }

        public void setAttached_domain(String attached_domain) {
            this.attached_domain = attached_domain;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOldname() {
            return oldname;
        }

        public void setOldname(String oldname) {
            this.oldname = oldname;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getContextpath() {
            return contextpath;
        }

        public void setContextpath(String contextpath) {
            this.contextpath = contextpath;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
