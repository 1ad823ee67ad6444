// Stand-in for XCLCharts' BarData (XCLCharts is not served): one series of bar values with its key and colours.
package org.xclcharts.chart;

import java.util.List;

public class BarData {
    final String key;
    final List<Double> dataSet;
    final List<Integer> dataColor;
    final int color;

    public BarData(String key, List<Double> dataSet, List<Integer> dataColor, int color) {
        this.key = key;
        this.dataSet = dataSet;
        this.dataColor = dataColor;
        this.color = color;
    }

    public String getKey() {
        return key;
    }

    public List<Double> getDataSet() {
        return dataSet;
    }

    public int getColor() {
        return color;
    }
}
