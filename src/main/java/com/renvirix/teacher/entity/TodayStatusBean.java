/*
 * Carries one day's list of lessons, each a LessonsBean of text and int properties with getters
 * and setters. Only LessonsBean is Serializable, so single lessons can be written with Java
 * serialization, for example into a Bundle, while the outer bean cannot. No method here filters,
 * sorts or validates the lessons.
 */
package com.renvirix.teacher.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The teacher's lessons of one day.
 */
public class TodayStatusBean {
    /**
     * This stays null until setLessons runs, and the list order is kept as given.
     */
    private List<LessonsBean> lessons;

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    public void setLessons(List<LessonsBean> lessons) {
        this.lessons = lessons;
    }

    /**
     * The class implements Serializable without declaring a serialVersionUID, so one is derived
     * from the class shape, and changing the fields changes it.
     */
    public static class LessonsBean implements Serializable {
        /**
         * The String id and the int classid are separate values; nothing links or checks one
         * against the other.
         */
        private String id;
        private String class_name;
        private String schoolAreaName;
        private String classroomNum;
        /**
         * The start time is kept as text, and no parsing or formatting happens here.
         */
        private String starttimeStr;
        private int classid;
        /**
         * The int fields read 0 until set, which looks the same as a real zero.
         */
        private int classtotallesson;
        private int number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getSchoolAreaName() {
            return schoolAreaName;
        }

        public void setSchoolAreaName(String schoolAreaName) {
            this.schoolAreaName = schoolAreaName;
        }

        public String getClassroomNum() {
            return classroomNum;
        }

        public void setClassroomNum(String classroomNum) {
            this.classroomNum = classroomNum;
        }

        public String getStarttimeStr() {
            return starttimeStr;
        }

        public void setStarttimeStr(String starttimeStr) {
            this.starttimeStr = starttimeStr;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public int getClasstotallesson() {
            return classtotallesson;
        }

        public void setClasstotallesson(int classtotallesson) {
            this.classtotallesson = classtotallesson;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
