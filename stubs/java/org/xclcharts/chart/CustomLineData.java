// Stand-in for XCLCharts' CustomLineData (XCLCharts is not served): a reference line across the plot at one value.
package org.xclcharts.chart;

import org.xclcharts.renderer.XEnum;

public class CustomLineData {
    final String label;
    final double value;
    final int color;
    final int lineWidth;
    XEnum.DotStyle cap;
    int labelOffset;
    XEnum.LineStyle lineStyle = XEnum.LineStyle.SOLID;

    public CustomLineData(String label, double value, int color, int lineWidth) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.lineWidth = lineWidth;
    }

    public void setCustomLineCap(XEnum.DotStyle cap) {
        this.cap = cap;
    }

    public void setLabelOffset(int labelOffset) {
        this.labelOffset = labelOffset;
    }

    public void setLineStyle(XEnum.LineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }
}
