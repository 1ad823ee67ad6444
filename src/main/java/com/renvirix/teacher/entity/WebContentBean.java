/*
 * Holds one question record from the list returned by HttpClient.getQuestion, with fields that
 * mirror the keys of the sample payload in the comment below. Its only behaviour is plain getters
 * and setters that store and return references unchanged. Text fields come in pairs, a plain one
 * and one suffixed _web, kept independently. Fields that the sample shows as null, arrays or
 * nested lists are typed Object, so readers must inspect the runtime type and handle null
 * themselves.
 */
package com.renvirix.teacher.entity;

import java.io.Serializable;

/**
 * Its fields are Strings, an int and Objects, so whether an instance actually serializes depends
 * on the runtime types stored in the Object fields, such as whatever the options field ends up
 * holding.
 */
public class WebContentBean implements Serializable {

    /**
     * id : 11326
     * grade_name : 初高中
     * subject : PHYSICS
     * subject_name : 物理
     * year : null
     * quest_type : C
     * quest_type_name : 单选题
     * quest_from_name : QUAN_GUO
     * optnum : null
     * degree_name : 基础
     * contents: $OTHERS_9$某质点在Ox轴上做直线运动，$OTHERS_1$ $OTHERS_10$ ，已知时刻$OTHERS_53$时质点的速度为$OTHERS_22$；则时刻$OTHERS_53$以后，内$OTHERS_24$时的能量；
     * contents_web : $\displaystyle 4 A{{m}_{2}}^{2}{{\omega }^{2}}$
     * options :
     * [
     *   "$1 A{{m}_{2}}^{2}{{\omega }^{2}}$",
     *   "$2 A{{m}_{2}}^{2}{{\omega }^{2}}$",
     *   "$3 A{{m}_{2}}^{2}{{\omega }^{2}}$",
     *   "$4 A{{m}_{2}}^{2}{{\omega }^{2}}$"
     * ]
     * options_web : null
     * answer : B
     * answer_web : null
     * analysis :
     *  根据简谐运动的位移---时间关系式知：振幅为A，角速度为ω，打那么A点离开平衡位置的最大距离为$\start{array}{l}{{1} \over {2}}\A{}\end{array} $，故选 B．；
     * analysis_web : null
     * remarks :
     * attached :
     * master_knowledge_name : 主知识点名
     * slave_knowledges : [18]
     * slave_knowledge_names : [
     *  "主知识点名 一级知识点名 二级知识点名 三级知识点名"
     * ]
     * pics :
     * [
     * ]
     * options_map : null
     * option_list :
     * [
     *  {
     *   "A":"111"
     *  },
     * null,
     * null,
     * null
     * ]
     */

    private int id;
    /**
     * The field names and their accessors (getGrade_name and so on) keep the underscored keys of
     * the sample, so a name-based JSON mapping matches them directly; renaming a field or accessor
     * would stop it matching.
     */
    private String grade_name;
    private String subject;
    private String subject_name;
    /**
     * Typed Object because the sample shows null here; optnum and options_map use the same typing,
     * so a later non-null value of any JSON shape is still accepted.
     */
    private Object year;
    private String quest_type;
    private String quest_type_name;
    private String quest_from_name;
    private Object optnum;
    private String degree_name;
    private String contents;
    /**
     * In the sample contents_web holds a formula string while answer_web, options_web and
     * analysis_web are null, so any _web field can be null even when its plain partner is filled.
     */
    private String contents_web;
    /**
     * In the sample this is an array of four strings, but as an Object its runtime type depends on
     * the mapper, so callers convert or cast it before indexing.
     */
    private Object options;
    private String options_web;
    private String answer;
    private String answer_web;
    private String analysis;
    private String analysis_web;
    private String remarks;
    private String attached;
    private String master_knowledge_name;
    private String slave_knowledges;
    private Object slave_knowledge_names;
    private Object pics;
    private Object options_map;
    /**
     * In the sample this list holds one map followed by null elements, so code that walks it must
     * allow for null entries.
     */
    private Object option_list;

    /**
     * Returns 0 when no id was ever set, because the field is a primitive int.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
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

    public Object getYear() {
        return year;
    }

    public void setYear(Object year) {
        this.year = year;
    }

    public String getQuest_type() {
        return quest_type;
    }

    public void setQuest_type(String quest_type) {
        this.quest_type = quest_type;
    }

    public String getQuest_type_name() {
        return quest_type_name;
    }

    public void setQuest_type_name(String quest_type_name) {
        this.quest_type_name = quest_type_name;
    }

    public String getQuest_from_name() {
        return quest_from_name;
    }

    public void setQuest_from_name(String quest_from_name) {
        this.quest_from_name = quest_from_name;
    }

    public Object getOptnum() {
        return optnum;
    }

    public void setOptnum(Object optnum) {
        this.optnum = optnum;
    }

    public String getDegree_name() {
        return degree_name;
    }

    public void setDegree_name(String degree_name) {
        this.degree_name = degree_name;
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

    public Object getOptions() {
        return options;
    }

    public void setOptions(Object options) {
        this.options = options;
    }

    public String getOptions_web() {
        return options_web;
    }

    public void setOptions_web(String options_web) {
        this.options_web = options_web;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_web() {
        return answer_web;
    }

    public void setAnswer_web(String answer_web) {
        this.answer_web = answer_web;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnalysis_web() {
        return analysis_web;
    }

    public void setAnalysis_web(String analysis_web) {
        this.analysis_web = analysis_web;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAttached() {
        return attached;
    }

    public void setAttached(String attached) {
        this.attached = attached;
    }

    public String getMaster_knowledge_name() {
        return master_knowledge_name;
    }

    public void setMaster_knowledge_name(String master_knowledge_name) {
        this.master_knowledge_name = master_knowledge_name;
    }

    public String getSlave_knowledges() {
        return slave_knowledges;
    }

    public void setSlave_knowledges(String slave_knowledges) {
        this.slave_knowledges = slave_knowledges;
    }

    public Object getSlave_knowledge_names() {
        return slave_knowledge_names;
    }

    public void setSlave_knowledge_names(Object slave_knowledge_names) {
        this.slave_knowledge_names = slave_knowledge_names;
    }

    public Object getPics() {
        return pics;
    }

    public void setPics(Object pics) {
        this.pics = pics;
    }

    public Object getOptions_map() {
        return options_map;
    }

    public void setOptions_map(Object options_map) {
        this.options_map = options_map;
    }

    public Object getOption_list() {
        return option_list;
    }

    public void setOption_list(Object option_list) {
        this.option_list = option_list;
    }
}
