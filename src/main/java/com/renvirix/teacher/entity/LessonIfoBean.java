package com.renvirix.teacher.entity;

/**
 * One lesson of a class: its id, number, the class's lesson count and state (0 not started, 1 in progress, other finished).
 */
public class LessonIfoBean {
    private String id;
    private int number;
    private int classtotallesson;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getClasstotallesson() {
        return classtotallesson;
    }

    public void setClasstotallesson(int classtotallesson) {
        this.classtotallesson = classtotallesson;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
