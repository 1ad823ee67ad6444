/*
 * Groups four dictionary lists whose elements all extend DictItem, so each list can feed a picker
 * directly. The subclasses add no members and differ only by type, as BranchSchoolBean does too.
 */
package com.renvirix.teacher.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The filter dictionaries of the class list: years, course types, grades and class levels.
 */
public class FilterBean {
    /**
     * Each list is null until set, and the getters return the stored list rather than a copy.
     */
    private List<YEARBean> YEAR;
    private List<COURSETYPEBean> COURSE_TYPE;
    private List<GRADEBean> GRADE;
    private List<CLASSLEVELBean> CLASS_LEVEL;

    public List<YEARBean> getYEAR() {
        return YEAR;
    }

    public void setYEAR(List<YEARBean> YEAR) {
        this.YEAR = YEAR;
    }

    public List<COURSETYPEBean> getCOURSE_TYPE() {
        return COURSE_TYPE;
    }

    public void setCOURSE_TYPE(List<COURSETYPEBean> COURSE_TYPE) {
        this.COURSE_TYPE = COURSE_TYPE;
    }

    public List<GRADEBean> getGRADE() {
        return GRADE;
    }

    public void setGRADE(List<GRADEBean> GRADE) {
        this.GRADE = GRADE;
    }

    public List<CLASSLEVELBean> getCLASS_LEVEL() {
        return CLASS_LEVEL;
    }

    public void setCLASS_LEVEL(List<CLASSLEVELBean> CLASS_LEVEL) {
        this.CLASS_LEVEL = CLASS_LEVEL;
    }

    /** A dictionary entry (id and text) as the pickers list it. */
    public static class DictItem implements IPickerViewData {
        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Returns text unchanged, so an entry with no text gives the picker null.
         */
        @Override
        public String getPickerViewText() {
            return text;
        }
    }

    /**
     * An empty subclass with the same id and text as DictItem, used only for its type.
     */
    public static class YEARBean extends DictItem {
    }

    public static class COURSETYPEBean extends DictItem {
    }

    public static class GRADEBean extends DictItem {
    }

    public static class CLASSLEVELBean extends DictItem {
    }
}
