// Stand-in for QMUI's QQFace (QMUI is not served): a face's name and drawable.
package com.qmuiteam.qmui.qqface;

public class QQFace {
    private final String name;
    private final int res;

    public QQFace(String name, int res) {
        this.name = name;
        this.res = res;
    }

    public String getName() { return name; }

    public int getRes() { return res; }
}
