/*
 * Holds one class record as a Serializable bean of mostly String fields plus the ints year,
 * termtype and classlevel, so it can be passed whole between components and used as a QMUI section
 * model. The only logic is the yearClassType label. The getter derives it once from year and
 * BaseTools.getClassType(termtype) and stores it in the field. isSameItem then compares that
 * stored field when QMUI's section diffing matches items. Because isSameItem reads the field
 * directly, each bean needs its label set or derived, through the getter or the setter, before a
 * list of them is diffed.
 */
package com.renvirix.teacher.entity;

import com.renvirix.teacher.utils.BaseTools;
import com.qmuiteam.qmui.widget.section.QMUISection;

import java.io.Serializable;

/**
 * Implements QMUISection.Model with itself as the type parameter, so a section adapter can compare
 * two ClassManagerBean instances; item identity rests on yearClassType alone.
 */
public class ClassManagerBean   implements Serializable , QMUISection.Model<ClassManagerBean> {

    /**
     * Most values, including ones with count-like or id-like names, are kept as raw Strings;
     * nothing in this class parses, trims or validates them, and a null set here comes straight
     * back from the getter.
     */
    private String course_name;
    private String course_img;
    private String id;
    private String orderid;
    private String name;
    private String teacher_name;
    private String class_date;
    private String school_area_name;
    private String start_time;
    private String end_time;
    private String class_level_name;
    private String class_level_code;
    private String haswork;
    private String updateuserid;
    private String assistant_name;
    private String stdnum;
    private String grade;
    private String grade_name;
    private String curr_lesson;
    private String total_lesson;
    private String really_value;
    private String stay_paytime;
    private String subject;
    private String subject_name;
    private String s_type;
    private String status;
    private String courseid;
    private String classid;
    private String laseendtime;
    private String jcfee;
    private String hasjcfee;
    private String orderstatus;
    private String hasenter;
    private String finish;
    private String roomnum;
    /**
     * Stays 0 until setYear is called, so a label derived before that starts with "0-".
     */
    private int year;
    /**
     * Passed to BaseTools.getClassType to build the part of the label after the hyphen; like year
     * it defaults to 0.
     */
    private int termtype;
    /**
     * Read and written only through its own accessors; the label is built from the int termtype,
     * not from this name.
     */
    private String termtypeName;
    /**
     * An int kept apart from class_level_name and class_level_code; no code here links the three.
     */
    private int classlevel;
    private String frequency;
    private String createime;
    private String assistName;
    private String assistPhone;
    private String refundNum;
    private String allowclose;
    private String unrevise;
    private String tkcount;
    private String zbcount;
    private String hasenterList;
    private String hasrefundList;
    private String show_str;///课程名称
    private String time_Long;///时长
    private String start_time_str;///课程内容
    private String end_time_str;///场次
    /**
     * Null until the getter or the setter runs. Once filled, it is not rebuilt from year and
     * termtype, so it acts as a cached value that isSameItem compares.
     */
    private String yearClassType;///开班时间与班期
    /**
     * Derives the label on first use. When the field is empty by BaseTools.stringIsEmpty, it
     * becomes year, a hyphen, then BaseTools.getClassType(termtype); with year 2023 that is
     * "2023-" followed by whatever getClassType returns for termtype. Later calls return the
     * stored value even if year or termtype changed in between.
     */
    public String getYearClassType(){
        if(BaseTools.stringIsEmpty(yearClassType)){
            yearClassType=year+"-"+ BaseTools.getClassType(termtype);
            // Passes the freshly built, non-empty value back through the setter, which takes its
            // else branch and stores it unchanged.
            setYearClassType(yearClassType);
        }
        return  yearClassType;
    }
    /**
     * An empty argument rebuilds the label from the current year and termtype, which lets callers
     * refresh it after changing either. Any other value replaces the label verbatim, even one not
     * in year-hyphen-term form.
     */
    public void setYearClassType(String s){
        if(BaseTools.stringIsEmpty(s)){
            yearClassType=year+"-"+ BaseTools.getClassType(termtype);
        }else{
            yearClassType=s;
        }
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getClass_date() {
        return class_date;
    }

    public void setClass_date(String class_date) {
        this.class_date = class_date;
    }

    public String getSchool_area_name() {
        return school_area_name;
    }

    public void setSchool_area_name(String school_area_name) {
        this.school_area_name = school_area_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getClass_level_name() {
        return class_level_name;
    }

    public void setClass_level_name(String class_level_name) {
        this.class_level_name = class_level_name;
    }

    public String getClass_level_code() {
        return class_level_code;
    }

    public void setClass_level_code(String class_level_code) {
        this.class_level_code = class_level_code;
    }

    public String getHaswork() {
        return haswork;
    }

    public void setHaswork(String haswork) {
        this.haswork = haswork;
    }

    public String getUpdateuserid() {
        return updateuserid;
    }

    public void setUpdateuserid(String updateuserid) {
        this.updateuserid = updateuserid;
    }

    public String getAssistant_name() {
        return assistant_name;
    }

    public void setAssistant_name(String assistant_name) {
        this.assistant_name = assistant_name;
    }

    public String getStdnum() {
        return stdnum;
    }

    public void setStdnum(String stdnum) {
        this.stdnum = stdnum;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getCurr_lesson() {
        return curr_lesson;
    }

    public void setCurr_lesson(String curr_lesson) {
        this.curr_lesson = curr_lesson;
    }

    public String getTotal_lesson() {
        return total_lesson;
    }

    public void setTotal_lesson(String total_lesson) {
        this.total_lesson = total_lesson;
    }

    public String getReally_value() {
        return really_value;
    }

    public void setReally_value(String really_value) {
        this.really_value = really_value;
    }

    public String getStay_paytime() {
        return stay_paytime;
    }

    public void setStay_paytime(String stay_paytime) {
        this.stay_paytime = stay_paytime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getS_type() {
        return s_type;
    }

    public void setS_type(String s_type) {
        this.s_type = s_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getLaseendtime() {
        return laseendtime;
    }

    public void setLaseendtime(String laseendtime) {
        this.laseendtime = laseendtime;
    }

    public String getJcfee() {
        return jcfee;
    }

    public void setJcfee(String jcfee) {
        this.jcfee = jcfee;
    }

    public String getHasjcfee() {
        return hasjcfee;
    }

    public void setHasjcfee(String hasjcfee) {
        this.hasjcfee = hasjcfee;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getHasenter() {
        return hasenter;
    }

    public void setHasenter(String hasenter) {
        this.hasenter = hasenter;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public int getYear() {
        return year;
    }

    /**
     * Does not touch yearClassType; a label derived earlier keeps the old year until
     * setYearClassType is called with an empty value.
     */
    public void setYear(int year) {
        this.year = year;
    }

    public int getTermtype() {
        return termtype;
    }

    /**
     * Like setYear, this leaves an already derived yearClassType unchanged.
     */
    public void setTermtype(int termtype) {
        this.termtype = termtype;
    }

    public String getTermtypeName() {
        return termtypeName;
    }

    public void setTermtypeName(String termtypeName) {
        this.termtypeName = termtypeName;
    }

    public int getClasslevel() {
        return classlevel;
    }

    public void setClasslevel(int classlevel) {
        this.classlevel = classlevel;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getCreateime() {
        return createime;
    }

    public void setCreateime(String createime) {
        this.createime = createime;
    }

    public String getAssistName() {
        return assistName;
    }

    public void setAssistName(String assistName) {
        this.assistName = assistName;
    }

    public String getAssistPhone() {
        return assistPhone;
    }

    public void setAssistPhone(String assistPhone) {
        this.assistPhone = assistPhone;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(String refundNum) {
        this.refundNum = refundNum;
    }

    public String getAllowclose() {
        return allowclose;
    }

    public void setAllowclose(String allowclose) {
        this.allowclose = allowclose;
    }

    public String getUnrevise() {
        return unrevise;
    }

    public void setUnrevise(String unrevise) {
        this.unrevise = unrevise;
    }

    public String getTkcount() {
        return tkcount;
    }

    public void setTkcount(String tkcount) {
        this.tkcount = tkcount;
    }

    public String getZbcount() {
        return zbcount;
    }

    public void setZbcount(String zbcount) {
        this.zbcount = zbcount;
    }

    public String getHasenterList() {
        return hasenterList;
    }

    public void setHasenterList(String hasenterList) {
        this.hasenterList = hasenterList;
    }

    public String getHasrefundList() {
        return hasrefundList;
    }

    public void setHasrefundList(String hasrefundList) {
        this.hasrefundList = hasrefundList;
    }

    /**
     * A plain store kept separate from start_time; nothing here formats one from the other.
     */
    public String getStart_time_str() {
        return start_time_str;
    }

    public void setStart_time_str(String start_time_str) {
        this.start_time_str = start_time_str;
    }

    public String getShow_str() {
        return show_str;
    }

    public void setShow_str(String show_str) {
        this.show_str = show_str;
    }

    public String getTime_Long() {
        return time_Long;
    }

    public void setTime_Long(String time_Long) {
        this.time_Long = time_Long;
    }

    public String getEnd_time_str() {
        return end_time_str;
    }

    public void setEnd_time_str(String end_time_str) {
        this.end_time_str = end_time_str;
    }

    @Override
    public ClassManagerBean cloneForDiff() {
        return null;
    }

    @Override
    public boolean isSameItem(ClassManagerBean other) {
        // Two beans match when their stored labels are both null or equal by String.equals; the ==
        // test covers the both-null case and the same-instance case without calling equals. It
        // reads the other bean's field rather than its getter, so a bean whose label was never
        // derived counts as null here and matches only other such beans.
        return this.yearClassType == other.yearClassType || (this.yearClassType != null && this.yearClassType.equals(other.yearClassType));
    }

    @Override
    public boolean isSameContent(ClassManagerBean other) {
        return true;
    }
}
