// Stand-in for XCLCharts' PieChart (XCLCharts is not served): a pie chart; the app never gives it slices, so it has nothing to draw.
package org.xclcharts.chart;

import android.graphics.Canvas;

import org.xclcharts.renderer.XChart;

public class PieChart extends XChart {
    @Override
    public void render(Canvas canvas) {
    }
}
