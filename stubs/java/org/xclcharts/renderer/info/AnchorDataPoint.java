// Stand-in for XCLCharts' AnchorDataPoint (XCLCharts is not served): a marker for one data point of one series.
package org.xclcharts.renderer.info;

import org.xclcharts.renderer.XEnum;

public class AnchorDataPoint {
    private final int dataSeriesID;
    private final int dataChildID;
    private final XEnum.AnchorStyle style;
    private int alpha = 255;
    private int bgColor;

    public AnchorDataPoint(int dataSeriesID, int dataChildID, XEnum.AnchorStyle style) {
        this.dataSeriesID = dataSeriesID;
        this.dataChildID = dataChildID;
        this.style = style;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
