// Stand-in for XCLCharts' BarPosition (XCLCharts is not served): where one drawn bar is, and which series and item it shows.
package org.xclcharts.event.click;

import android.graphics.RectF;

public class BarPosition {
    private final int dataID;
    private final int dataChildID;
    private final RectF rectF;

    public BarPosition(int dataID, int dataChildID, RectF rectF) {
        this.dataID = dataID;
        this.dataChildID = dataChildID;
        this.rectF = rectF;
    }

    public int getDataID() {
        return dataID;
    }

    public int getDataChildID() {
        return dataChildID;
    }

    public RectF getRectF() {
        return rectF;
    }
}
