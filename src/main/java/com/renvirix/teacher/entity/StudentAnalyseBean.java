/*
 * Carries the result of HttpClient.getStudentAnalyse, which arrives wrapped in a DataBaseResponse:
 * a list of nested DataBean records plus a separate list of strings. Both classes are plain
 * holders with no logic. Every setter stores the given reference and every getter hands that same
 * reference back, so changing a list obtained from getData or getTestPaperUrlList also changes it
 * inside the bean. Nothing is computed or checked here, so nulls, empty lists and unset values
 * reach whatever reads the bean unchanged.
 */
package com.renvirix.teacher.entity;

import java.io.Serializable;
import java.util.List;

public class StudentAnalyseBean implements Serializable {

    /**
     * Until setData runs, getData returns null rather than an empty list, so callers check for
     * null before iterating.
     */
    private List<DataBean> data;

    /**
     * Kept apart from data, and this class does nothing to tie an index in this list to an index
     * in data; it follows the same null-until-set rule as data.
     */
    private List<String> testPaperUrlList;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<String> getTestPaperUrlList() {
        return testPaperUrlList;
    }

    public void setTestPaperUrlList(List<String> testPaperUrlList) {
        this.testPaperUrlList = testPaperUrlList;
    }

    /**
     * Static, so instances exist without an outer StudentAnalyseBean and are tied to one only by
     * being placed in its data list.
     */
    public static class DataBean {
      /**
       * A primitive int, so it reads 0 until setId is called, and an unset id cannot be told apart
       * from a real 0; correctnum and classid behave the same way.
       */
      private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * This and the other Object-typed fields below accept any value a mapper or caller
         * supplies (a number, a string, a map or null), so readers must check the runtime type
         * before casting.
         */
        private Object stdid;
        private String contents;
        private Object questionid;
        private Object answerresult;
        private Object attached;
        /**
         * Each plain text field has a counterpart ending in web (contents/contentsweb,
         * answer/answerweb, analysis/analysisweb); the bean stores the two independently and never
         * derives one from the other.
         */
        private String contentsweb;
        private String answer;
        private String answerweb;
        private String analysis;
        private String analysisweb;
        private Object remarks;
        private Object targetid;
        private String contextpath;
        private String domain;
        /**
         * This value and aveScore, classRank, scoreSum, stdNumSum, stdScore and stdScoreSum are
         * all Strings, so any arithmetic or sorting on them must parse them first, and a blank or
         * non-numeric text fails at that parse, not in this bean.
         */
        private String score;
        private Object classname;
        private Object lessonnum;
        private String stdname;
        private Object starttime;
        private String answerid;
        private Object testid;
        private int correctnum;
        private int classid;
        private Object voiurl;
        private Object size;
        private String aveScore;
        private String classRank;
        private String scoreSum;
        private String stdNumSum;
        private String stdScore;
        private String stdScoreSum;

        public Object getStdid() {
            return stdid;
        }

        public void setStdid(Object stdid) {
            this.stdid = stdid;
        }

        public Object getQuestionid() {
            return questionid;
        }

        public void setQuestionid(Object questionid) {
            this.questionid = questionid;
        }

        public Object getAnswerresult() {
            return answerresult;
        }

        public void setAnswerresult(Object answerresult) {
            this.answerresult = answerresult;
        }

        public Object getAttached() {
            return attached;
        }

        public void setAttached(Object attached) {
            this.attached = attached;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getContentsweb() {
            return contentsweb;
        }

        public void setContentsweb(String contentsweb) {
            this.contentsweb = contentsweb;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnswerweb() {
            return answerweb;
        }

        public void setAnswerweb(String answerweb) {
            this.answerweb = answerweb;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getAnalysisweb() {
            return analysisweb;
        }

        public void setAnalysisweb(String analysisweb) {
            this.analysisweb = analysisweb;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getTargetid() {
            return targetid;
        }

        public void setTargetid(Object targetid) {
            this.targetid = targetid;
        }

        public String getContextpath() {
            return contextpath;
        }

        public void setContextpath(String contextpath) {
            this.contextpath = contextpath;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public Object getClassname() {
            return classname;
        }

        public void setClassname(Object classname) {
            this.classname = classname;
        }

        public Object getLessonnum() {
            return lessonnum;
        }

        public void setLessonnum(Object lessonnum) {
            this.lessonnum = lessonnum;
        }

        public String getStdname() {
            return stdname;
        }

        public void setStdname(String stdname) {
            this.stdname = stdname;
        }

        public Object getStarttime() {
            return starttime;
        }

        public void setStarttime(Object starttime) {
            this.starttime = starttime;
        }

        public String getAnswerid() {
            return answerid;
        }

        public void setAnswerid(String answerid) {
            this.answerid = answerid;
        }

        public Object getTestid() {
            return testid;
        }

        public void setTestid(Object testid) {
            this.testid = testid;
        }

        public int getCorrectnum() {
            return correctnum;
        }

        public void setCorrectnum(int correctnum) {
            this.correctnum = correctnum;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public Object getVoiurl() {
            return voiurl;
        }

        public void setVoiurl(Object voiurl) {
            this.voiurl = voiurl;
        }

        public Object getSize() {
            return size;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        public String getAveScore() {
            return aveScore;
        }

        public void setAveScore(String aveScore) {
            this.aveScore = aveScore;
        }

        public String getClassRank() {
            return classRank;
        }

        public void setClassRank(String classRank) {
            this.classRank = classRank;
        }


        public String getScoreSum() {
            return scoreSum;
        }

        public void setScoreSum(String scoreSum) {
            this.scoreSum = scoreSum;
        }


        public String getStdScore() {
            return stdScore;
        }

        public void setStdScore(String stdScore) {
            this.stdScore = stdScore;
        }

        public String getStdScoreSum() {
            return stdScoreSum;
        }

        public void setStdScoreSum(String stdScoreSum) {
            this.stdScoreSum = stdScoreSum;
        }

        public String getStdNumSum() {
            return stdNumSum;
        }

        public void setStdNumSum(String stdNumSum) {
            this.stdNumSum = stdNumSum;
        }

        /**
         * Reads the parttype field declared after these accessors; Java resolves fields wherever
         * they sit in the class body, so moving the declaration changes nothing.
         */
        public String getParttype() {
            return parttype;
        }

        public void setParttype(String parttype) {
            this.parttype = parttype;
        }

        private String parttype;



    }
}
