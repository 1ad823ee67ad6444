/*
 * Holds the teacher's id, name, icon, class ids and branch school id as strings. The class is
 * Serializable, so these fields are written through Java serialization when the object is stored,
 * for example as an Intent extra.
 */
package com.renvirix.teacher.entity;

import java.io.Serializable;

/**
 * The logged-in teacher.
 */
public class MainData implements Serializable {
    private String id;
    private String name;
    private String icon;
    /**
     * One String rather than a list; any splitting into separate ids is up to the caller.
     */
    private String classIds;
    private String branch_school_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getBranch_school_id() {
        return branch_school_id;
    }

    public void setBranch_school_id(String branch_school_id) {
        this.branch_school_id = branch_school_id;
    }
}
