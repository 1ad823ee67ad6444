// Stand-in for XCLCharts' XEnum (XCLCharts is not served): the chart style choices.
package org.xclcharts.renderer;

public class XEnum {
    public enum AnchorStyle { RECT, CAPRECT, CIRCLE }

    public enum AxisLineStyle { LINE, NONE }

    /** Whether category ticks sit under the bars or in the spaces between them. */
    public enum BarCenterStyle { SPACE, TICKMARKS }

    public enum BarStyle { FILL, ROUNDBAR }

    public enum Direction { VERTICAL, HORIZONTAL }

    public enum DotStyle { DOT, RECT, PRISMATIC }

    public enum DyInfoStyle { RECT, ROUNDRECT, CIRCLE }

    /** Bar value above the bar, or inside its top. */
    public enum ItemLabelStyle { NORMAL, INNER }

    public enum LineStyle { SOLID, DASH }

    public enum PanMode { HORIZONTAL }

    /** Side of the category axis that its ticks and labels go. */
    public enum VerticalAlign { TOP, BOTTOM }
}
