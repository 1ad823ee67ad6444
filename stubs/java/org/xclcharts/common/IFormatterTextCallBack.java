// Stand-in for XCLCharts' IFormatterTextCallBack (XCLCharts is not served): turns an axis label into the text shown for it.
package org.xclcharts.common;

public interface IFormatterTextCallBack {
    String textFormatter(String value);
}
