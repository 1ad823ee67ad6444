package com.renvirix.teacher.entity;

/**
 * A school area of the branch school, as the campus filter lists it.
 */
public class BranchSchoolBean extends FilterBean.DictItem {
}
