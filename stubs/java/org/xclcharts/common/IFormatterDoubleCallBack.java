// Stand-in for XCLCharts' IFormatterDoubleCallBack (XCLCharts is not served): turns a chart value into the text shown for it.
package org.xclcharts.common;

public interface IFormatterDoubleCallBack {
    String doubleFormatter(Double value);
}
