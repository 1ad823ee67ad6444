/*
 * Holds the figures of one analysed test as plain properties, with no computation of its own. The
 * scores are kept as Strings, the counts as ints, and the ranking as a list of RankListBean rows.
 * Nothing here checks that the counts, the ranking and the question list agree with each other.
 */
package com.renvirix.teacher.entity;

import java.util.List;

/**
 * A test's analysis: average, full marks and failed counts, the ranking and the per-question difficulty.
 */
public class ScoreAnalyseBean {
    /**
     * Both scores are kept as text, so a caller doing arithmetic has to parse them, and that parse
     * fails on null or non-numeric values.
     */
    private String aveScore;
    private String totalScore;
    /**
     * The int counts read 0 until set, which can't be told apart from a real zero.
     */
    private int fullCount;
    private int failedCount;
    private List<RankListBean> rankList;
    /**
     * The elements are boxed Integers, so an element may be null and unboxing it would throw.
     */
    private List<Integer> questionHardList;

    public String getAveScore() {
        return aveScore;
    }

    public void setAveScore(String aveScore) {
        this.aveScore = aveScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public int getFullCount() {
        return fullCount;
    }

    public void setFullCount(int fullCount) {
        this.fullCount = fullCount;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public List<RankListBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankListBean> rankList) {
        this.rankList = rankList;
    }

    public List<Integer> getQuestionHardList() {
        return questionHardList;
    }

    public void setQuestionHardList(List<Integer> questionHardList) {
        this.questionHardList = questionHardList;
    }

    /**
     * The rank is an int while the score stays a String; the list order is whatever the setter was
     * given, and nothing sorts it by rank.
     */
    public static class RankListBean {
        private String name;
        private int rank;
        private String score;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
