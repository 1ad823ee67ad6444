package com.renvirix.teacher.contants;

public class Constans {
    /**
     * Tab titles of HomeworkActivity, in the order of its fragments: by student, then by topic.
     */
    public static final String[] HOME_WORK_TAB_TITLES = {"按人批改", "按题批改"};
}
