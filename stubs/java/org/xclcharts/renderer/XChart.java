// Stand-in for XCLCharts' chart base (XCLCharts is not served): the chart's size, padding, panning and drawing.
package org.xclcharts.renderer;

import android.graphics.Canvas;

public abstract class XChart {
    protected float width, height, left, top, right, bottom;

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Space kept around the plot area for the axes and their labels. */
    public void setPadding(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Moves the plot dx pixels sideways where the chart allows panning; true when it moved. */
    public boolean pan(float dx) {
        return false;
    }

    public abstract void render(Canvas canvas);
}
