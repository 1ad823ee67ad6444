/*
 * Wraps a question count and a list of per-student score rows as Serializable beans. DataBean rows
 * hold ints for score, stdid and classid, and Strings for testid, answertime, stdname and
 * inputStatus. Every other row field is typed Object, so its runtime type depends on whatever
 * fills it, and callers must check or cast it before use. The accessors only store and return
 * values, with no defaults beyond null and 0.
 */
package com.renvirix.teacher.entity;

import java.io.Serializable;
import java.util.List;

public class StdScoreBean implements Serializable {

    /**
     * Defaults to 0 and is set independently; nothing here keeps it equal to data.size() or to any
     * count taken from the rows.
     */
    private int questCount;
    /**
     * Null until setData is called. The setter keeps the list reference it is given, so outside
     * changes to that list show through getData.
     */
    private List<DataBean> data;

    public int getQuestCount() {
        return questCount;
    }

    public void setQuestCount(int questCount) {
        this.questCount = questCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested row type. Serializing it succeeds only when every value held in its Object
     * fields is itself Serializable, because Java serialization writes each field's runtime value.
     */
    public static class DataBean implements Serializable{

        /**
         * Typed Object, so a number, a String or a nested structure may land here; read it with an
         * instanceof check rather than a blind cast.
         */
        private Object id;
        private String testid;
        private Object questionid;
        private Object notebookid;
        private Object answer;
        private Object answerresult;
        private String answertime;
        private Object answerstate;
        private Object attached;
        private Object pics;
        private Object collected;
        /**
         * score, stdid and classid are ints, so a row where one was never set reads 0, which can't
         * be told apart from a real 0.
         */
        private int score;
        private Object correctnum;
        private Object correctattached;
        private Object correctpics;
        private int stdid;
        private String stdname;
        private Object starttime;
        private int classid;
        private Object courseid;
        private Object classname;
        private Object name;
        private Object number;
        private Object voiurl;
        private Object size;
        private Object remark;
        /**
         * Kept as text; no code here limits it to a fixed set of values.
         */
        private String inputStatus;
        /**
         * question and classes are Object too, so nested data they hold is reached only by casting
         * to whatever type the filler stored.
         */
        private Object question;
        private Object classes;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getTestid() {
            return testid;
        }

        public void setTestid(String testid) {
            this.testid = testid;
        }

        public Object getQuestionid() {
            return questionid;
        }

        public void setQuestionid(Object questionid) {
            this.questionid = questionid;
        }

        public Object getNotebookid() {
            return notebookid;
        }

        public void setNotebookid(Object notebookid) {
            this.notebookid = notebookid;
        }

        public Object getAnswer() {
            return answer;
        }

        public void setAnswer(Object answer) {
            this.answer = answer;
        }

        public Object getAnswerresult() {
            return answerresult;
        }

        public void setAnswerresult(Object answerresult) {
            this.answerresult = answerresult;
        }

        public String getAnswertime() {
            return answertime;
        }

        public void setAnswertime(String answertime) {
            this.answertime = answertime;
        }

        public Object getAnswerstate() {
            return answerstate;
        }

        public void setAnswerstate(Object answerstate) {
            this.answerstate = answerstate;
        }

        public Object getAttached() {
            return attached;
        }

        public void setAttached(Object attached) {
            this.attached = attached;
        }

        public Object getPics() {
            return pics;
        }

        public void setPics(Object pics) {
            this.pics = pics;
        }

        public Object getCollected() {
            return collected;
        }

        public void setCollected(Object collected) {
            this.collected = collected;
        }

        /**
         * Returns 0 when no score was set.
         */
        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public Object getCorrectnum() {
            return correctnum;
        }

        public void setCorrectnum(Object correctnum) {
            this.correctnum = correctnum;
        }

        public Object getCorrectattached() {
            return correctattached;
        }

        public void setCorrectattached(Object correctattached) {
            this.correctattached = correctattached;
        }

        public Object getCorrectpics() {
            return correctpics;
        }

        public void setCorrectpics(Object correctpics) {
            this.correctpics = correctpics;
        }

        public int getStdid() {
            return stdid;
        }

        public void setStdid(int stdid) {
            this.stdid = stdid;
        }

        public String getStdname() {
            return stdname;
        }

        public void setStdname(String stdname) {
            this.stdname = stdname;
        }

        /**
         * Typed Object while answertime is a String, so callers must handle the two time values
         * differently.
         */
        public Object getStarttime() {
            return starttime;
        }

        public void setStarttime(Object starttime) {
            this.starttime = starttime;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public Object getCourseid() {
            return courseid;
        }

        public void setCourseid(Object courseid) {
            this.courseid = courseid;
        }

        public Object getClassname() {
            return classname;
        }

        public void setClassname(Object classname) {
            this.classname = classname;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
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

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getInputStatus() {
            return inputStatus;
        }

        public void setInputStatus(String inputStatus) {
            this.inputStatus = inputStatus;
        }

        public Object getQuestion() {
            return question;
        }

        public void setQuestion(Object question) {
            this.question = question;
        }

        /**
         * Returns the raw Object with no conversion; it may be null.
         */
        public Object getClasses() {
            return classes;
        }

        public void setClasses(Object classes) {
            this.classes = classes;
        }
    }
}
