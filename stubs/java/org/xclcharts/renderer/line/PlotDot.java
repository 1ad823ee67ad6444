// Stand-in for XCLCharts' PlotDot (XCLCharts is not served): the colour and shape of a marker dot.
package org.xclcharts.renderer.line;

import android.graphics.Color;

import org.xclcharts.renderer.XEnum;

public class PlotDot {
    private int color = Color.BLACK;
    private XEnum.DotStyle dotStyle = XEnum.DotStyle.DOT;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDotStyle(XEnum.DotStyle dotStyle) {
        this.dotStyle = dotStyle;
    }

    public XEnum.DotStyle getDotStyle() {
        return dotStyle;
    }
}
