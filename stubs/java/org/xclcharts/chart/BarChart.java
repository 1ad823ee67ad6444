// Stand-in for XCLCharts' BarChart (XCLCharts is not served): draws bars with their values, a data axis, a category axis with labels, grid, reference lines, legend, focus and tool tip.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.line.PlotDot;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out and paints a bar chart with plain Canvas calls. render fills the backgrounds and gives
 * each category one slot, sized by the larger of the category count and the longest series.
 * Clipped and shifted by the pan offset, it then draws the grid, the category axis and the bars.
 * Unshifted, it then draws the reference lines, the data axis, the legend, the focus rectangle,
 * the tool tip and the border. On each render, drawBars rebuilds the list of bar rectangles with
 * the pan offset added, and getPositionRecord searches that list. The nested setting classes only
 * hold values that render reads.
 */
public class BarChart extends XChart {
    private static final float TICK = 8f;

    private final DataAxis dataAxis = new DataAxis();
    private final CategoryAxis categoryAxis = new CategoryAxis();
    private final PlotGrid plotGrid = new PlotGrid();
    private final PlotArea plotArea = new PlotArea();
    private final PlotLegend plotLegend = new PlotLegend();
    private final Bar bar = new Bar();
    private final Border border = new Border();
    private final ClipExt clipExt = new ClipExt();
    private final ToolTip toolTip = new ToolTip();
    private final DyLine dyLine = new DyLine();
    private final Paint focusPaint = paint(Color.YELLOW, 0);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BarPosition> positions = new ArrayList<>();
    private List<BarData> dataSource = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private List<CustomLineData> customLines = new ArrayList<>();
    private IFormatterDoubleCallBack itemLabelFormatter;
    private XEnum.BarCenterStyle barCenterStyle = XEnum.BarCenterStyle.SPACE;
    private boolean applyBackground;
    private XEnum.Direction backgroundDirection = XEnum.Direction.VERTICAL;
    private int backgroundStart = Color.WHITE, backgroundEnd = Color.WHITE;
    private boolean roundBorder;
    private RectF focusRect;
    private boolean panEnabled = true;
    private XEnum.PanMode panMode = XEnum.PanMode.HORIZONTAL;
    private float panX;

    public BarChart() {
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(2);
    }

    private static Paint paint(int color, float textSize) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        if (textSize > 0) p.setTextSize(textSize);
        return p;
    }

    public static class Axis {
        boolean visible = true, tickMarksVisible = true;
        final Paint axisPaint = paint(Color.BLACK, 0);
        final Paint tickMarksPaint = paint(Color.BLACK, 0);
        final Paint tickLabelPaint = paint(Color.DKGRAY, 22f);

        public Paint getAxisPaint() {
            return axisPaint;
        }

        public Paint getTickMarksPaint() {
            return tickMarksPaint;
        }

        public Paint getTickLabelPaint() {
            return tickLabelPaint;
        }

        public void hideTickMarks() {
            tickMarksVisible = false;
        }

        public void hide() {
            visible = false;
        }

        public void show() {
            visible = true;
        }
    }

    public static class DataAxis extends Axis {
        double min, max = 100, steps = 10, detailSteps;
        boolean firstTickVisible = true, labelsVisible = true;
        IFormatterTextCallBack labelFormatter;

        public void setAxisMax(double max) {
            this.max = max;
        }

        public void setAxisMin(double min) {
            this.min = min;
        }

        /** The value between two labelled ticks. */
        public void setAxisSteps(double steps) {
            this.steps = steps;
        }

        /** The value between two small unlabelled ticks; 0 draws none. */
        public void setDetailModeSteps(double detailSteps) {
            this.detailSteps = detailSteps;
        }

        public void hideFirstTick() {
            firstTickVisible = false;
        }

        public void hideAxisLabels() {
            labelsVisible = false;
        }

        public void setLabelFormatter(IFormatterTextCallBack formatter) {
            labelFormatter = formatter;
        }

        double top() {
            return max > min ? max : min + 1;
        }

        List<Double> ticks() {
            List<Double> list = new ArrayList<>();
            double span = top() - min;
            double step = steps > 0 && span / steps <= 500 ? steps : span;
            for (int i = 0; min + i * step <= top() + step * 1e-6; i++) list.add(min + i * step);
            return list;
        }
    }

    public static class CategoryAxis extends Axis {
        XEnum.VerticalAlign tickPosition = XEnum.VerticalAlign.BOTTOM;
        XEnum.AxisLineStyle lineStyle = XEnum.AxisLineStyle.LINE;
        float labelMargin = 10;

        public void setVerticalTickPosition(XEnum.VerticalAlign position) {
            tickPosition = position;
        }

        public void setAxisLineStyle(XEnum.AxisLineStyle style) {
            lineStyle = style;
        }

        public void setTickLabelMargin(float margin) {
            labelMargin = margin;
        }
    }

    public static class PlotGrid {
        boolean horizontal = true, vertical = true, oddRows = true, evenRows = true;
        final Paint linePaint = paint(0xFFE0E0E0, 0);

        public void hideHorizontalLines() {
            horizontal = false;
        }

        public void hideVerticalLines() {
            vertical = false;
        }

        public void hideOddRowBgColor() {
            oddRows = false;
        }

        public void hideEvenRowBgColor() {
            evenRows = false;
        }
    }

    public static class PlotArea {
        float ext;
        boolean background, gradient;
        int color = Color.WHITE;

        /** Widens the plot by px beyond the view; the chart pans to reach it. */
        public void extWidth(float px) {
            ext = Math.max(0, px);
        }

        public void setBackgroundColor(boolean visible, int color) {
            background = visible;
            this.color = color;
        }

        /** Fades the plot background from its colour at the top to clear at the bottom. */
        public void setApplayGradient(boolean gradient) {
            this.gradient = gradient;
        }
    }

    public static class PlotLegend {
        boolean visible = true;

        public void show() {
            visible = true;
        }

        public void hide() {
            visible = false;
        }
    }

    public static class Bar {
        boolean itemLabelVisible;
        XEnum.ItemLabelStyle itemLabelStyle = XEnum.ItemLabelStyle.NORMAL;
        XEnum.BarStyle style = XEnum.BarStyle.FILL;
        float roundRadius, tickSpacePercent = 0.7f, maxPxWidth = Float.MAX_VALUE;
        final Paint itemLabelPaint = paint(Color.BLACK, 20f);

        public void setItemLabelVisible(boolean visible) {
            itemLabelVisible = visible;
        }

        public void setItemLabelStyle(XEnum.ItemLabelStyle style) {
            itemLabelStyle = style;
        }

        public Paint getItemLabelPaint() {
            return itemLabelPaint;
        }

        public void setBarRoundRadius(int radius) {
            roundRadius = radius;
        }

        public void setBarStyle(XEnum.BarStyle style) {
            this.style = style;
        }

        /** Share of each category's width that its bars fill. */
        public void setBarTickSpacePercent(float percent) {
            tickSpacePercent = percent;
        }

        public void setBarMaxPxWidth(float px) {
            maxPxWidth = px;
        }
    }

    public static class Border {
        final Paint linePaint = paint(Color.GRAY, 0);

        Border() {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2);
        }

        public void setBorderLineColor(int color) {
            linePaint.setColor(color);
        }

        public Paint getLinePaint() {
            return linePaint;
        }
    }

    public static class ClipExt {
        float extTop;

        /** Lets drawing reach this far above the plot area, for values over the tallest bars. */
        public void setExtTop(float extTop) {
            this.extTop = extTop;
        }
    }

    public static class ToolTip {
        float x, y;
        XEnum.DyInfoStyle style = XEnum.DyInfoStyle.RECT;
        Paint.Align align = Paint.Align.LEFT;
        final Paint backgroundPaint = paint(0xFFFFFFE0, 0);
        final List<PlotDot> dots = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();

        /** Places the tip and starts a new one: the lines added after this are shown there. */
        public void setCurrentXY(float x, float y) {
            this.x = x;
            this.y = y;
            dots.clear();
            texts.clear();
            paints.clear();
        }

        public void setStyle(XEnum.DyInfoStyle style) {
            this.style = style;
        }

        public void setInfoStyle(XEnum.DyInfoStyle style) {
            this.style = style;
        }

        public void addToolTip(PlotDot dot, String text, Paint paint) {
            dots.add(dot);
            texts.add(text == null ? "" : text);
            paints.add(paint);
        }

        public void addToolTip(String text, Paint paint) {
            addToolTip(null, text, paint);
        }

        public Paint getBackgroundPaint() {
            return backgroundPaint;
        }

        public void setAlign(Paint.Align align) {
            this.align = align;
        }
    }

    /** Where a cross-hair line would point; nothing in this chart turns the line on. */
    public static class DyLine {
        float x, y;
        boolean moved;

        public void setCurrentXY(float x, float y) {
            moved = x != this.x || y != this.y;
            this.x = x;
            this.y = y;
        }

        public boolean isInvalidate() {
            return moved;
        }
    }

    public DataAxis getDataAxis() {
        return dataAxis;
    }

    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }

    public PlotGrid getPlotGrid() {
        return plotGrid;
    }

    public PlotArea getPlotArea() {
        return plotArea;
    }

    public PlotLegend getPlotLegend() {
        return plotLegend;
    }

    public Bar getBar() {
        return bar;
    }

    public Border getBorder() {
        return border;
    }

    public ClipExt getClipExt() {
        return clipExt;
    }

    public ToolTip getToolTip() {
        return toolTip;
    }

    public DyLine getDyLine() {
        return dyLine;
    }

    /**
     * This stub always returns false, so callers never draw the cross-hair. In XCLCharts this
     * returns the flag that showDyLine sets.
     */
    public boolean getDyLineVisible() {
        return false;
    }

    /** Bar positions are always recorded, so clicks can always be matched to a bar. */
    public boolean getListenItemClickStatus() {
        // In XCLCharts this returns false until ActiveListenItemClick is called. This stub has no
        // such method and always returns true.
        return true;
    }

    public Paint getFocusPaint() {
        return focusPaint;
    }

    public void setDataSource(List<BarData> dataSource) {
        this.dataSource = dataSource;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setCustomLines(List<CustomLineData> customLines) {
        this.customLines = customLines;
    }

    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
        itemLabelFormatter = formatter;
    }

    public void setBarCenterStyle(XEnum.BarCenterStyle style) {
        barCenterStyle = style;
    }

    /** Positions are computed in plain float here, so there is no high-precision mode to leave. */
    public void disableHighPrecision() {
    }

    /** This chart has no zoom, so scaling is always off. */
    public void disableScale() {
    }

    public void disablePanMode() {
        panEnabled = false;
        panX = 0;
    }

    public void setPlotPanMode(XEnum.PanMode mode) {
        panMode = mode;
    }

    @Override
    public boolean pan(float dx) {
        if (!panEnabled || panMode != XEnum.PanMode.HORIZONTAL) return false;
        float x = Math.max(-plotArea.ext, Math.min(0, panX + dx));
        boolean moved = x != panX;
        panX = x;
        return moved;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackground = apply;
    }

    public void setBackgroundColor(XEnum.Direction direction, int startColor, int endColor) {
        backgroundDirection = direction;
        backgroundStart = startColor;
        backgroundEnd = endColor;
    }

    public void showRoundBorder() {
        roundBorder = true;
    }

    public void showFocusRectF(RectF rect) {
        focusRect = rect == null ? null : new RectF(rect);
    }

    /** The bar drawn last at this point of the view, or null. */
    public BarPosition getPositionRecord(float x, float y) {
        for (BarPosition p : positions) {
            if (p.getRectF().contains(x, y)) return p;
        }
        return null;
    }

    private float yOf(RectF plot, double v) {
        double min = dataAxis.min, max = dataAxis.top();
        double c = Math.max(min, Math.min(max, v));
        return (float) (plot.bottom - (c - min) / (max - min) * plot.height());
    }

    @Override
    public void render(Canvas canvas) {
        if (width <= 0 || height <= 0) return;
        if (applyBackground) {
            boolean vertical = backgroundDirection == XEnum.Direction.VERTICAL;
            Paint p = new Paint();
            p.setShader(new LinearGradient(0, 0, vertical ? 0 : width, vertical ? height : 0,
                    backgroundStart, backgroundEnd, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, height, p);
        }
        RectF plot = new RectF(left, top, width - right, height - bottom);
        if (plot.width() <= 0 || plot.height() <= 0) return;
        if (plotArea.background) {
            Paint p = new Paint();
            if (plotArea.gradient) {
                p.setShader(new LinearGradient(0, plot.top, 0, plot.bottom, plotArea.color,
                        plotArea.color & 0x00FFFFFF, Shader.TileMode.CLAMP));
            } else {
                p.setColor(plotArea.color);
            }
            canvas.drawRect(plot, p);
        }
        int n = categories.size();
        for (BarData d : dataSource) n = Math.max(n, d.dataSet.size());
        float contentWidth = plot.width() + plotArea.ext;
        float slot = contentWidth / Math.max(1, n);

        canvas.save();
        canvas.clipRect(plot.left, Math.max(0, plot.top - clipExt.extTop), plot.right, height);
        canvas.translate(panX, 0);
        drawGrid(canvas, plot, contentWidth, slot, n);
        drawCategoryAxis(canvas, plot, contentWidth, slot, n);
        drawBars(canvas, plot, slot);
        canvas.restore();

        for (CustomLineData line : customLines) drawCustomLine(canvas, plot, line);
        drawDataAxis(canvas, plot);
        if (plotLegend.visible) drawLegend(canvas);
        if (focusRect != null) canvas.drawRect(focusRect, focusPaint);
        drawToolTip(canvas);
        if (roundBorder) {
            float h = border.linePaint.getStrokeWidth() / 2;
            canvas.drawRoundRect(new RectF(h, h, width - h, height - h), 15, 15, border.linePaint);
        }
    }

    private void drawGrid(Canvas canvas, RectF plot, float contentWidth, float slot, int n) {
        List<Double> ticks = dataAxis.ticks();
        float end = plot.left + contentWidth;
        for (int i = 1; i < ticks.size(); i++) {
            float y0 = yOf(plot, ticks.get(i - 1)), y1 = yOf(plot, ticks.get(i));
            boolean odd = i % 2 == 1;
            if (odd ? plotGrid.oddRows : plotGrid.evenRows) {
                paint.setColor(odd ? 0xFFF5F5F5 : 0xFFFFFFFF);
                canvas.drawRect(plot.left, y1, end, y0, paint);
            }
            if (plotGrid.horizontal) canvas.drawLine(plot.left, y1, end, y1, plotGrid.linePaint);
        }
        if (plotGrid.vertical) {
            for (int i = 1; i < n; i++) {
                float x = plot.left + slot * i;
                canvas.drawLine(x, plot.top, x, plot.bottom, plotGrid.linePaint);
            }
        }
    }

    private void drawCategoryAxis(Canvas canvas, RectF plot, float contentWidth, float slot, int n) {
        CategoryAxis axis = categoryAxis;
        if (!axis.visible) return;
        if (axis.lineStyle != XEnum.AxisLineStyle.NONE) {
            canvas.drawLine(plot.left, plot.bottom, plot.left + contentWidth, plot.bottom, axis.axisPaint);
        }
        float dir = axis.tickPosition == XEnum.VerticalAlign.BOTTOM ? 1 : -1;
        if (axis.tickMarksVisible) {
            boolean under = barCenterStyle == XEnum.BarCenterStyle.TICKMARKS;
            for (int i = 0; i < (under ? n : n + 1); i++) {
                float x = plot.left + slot * (under ? i + 0.5f : i);
                canvas.drawLine(x, plot.bottom, x, plot.bottom + dir * TICK, axis.tickMarksPaint);
            }
        }
        Paint p = axis.tickLabelPaint;
        p.setTextAlign(Paint.Align.CENTER);
        float baseline = plot.bottom + dir * axis.labelMargin - (p.ascent() + p.descent()) / 2;
        for (int i = 0; i < categories.size(); i++) {
            canvas.drawText(categories.get(i), plot.left + slot * (i + 0.5f), baseline, p);
        }
    }

    private void drawBars(Canvas canvas, RectF plot, float slot) {
        positions.clear();
        int series = dataSource.size();
        if (series == 0) return;
        float barWidth = Math.min(slot * bar.tickSpacePercent / series, bar.maxPxWidth);
        Paint label = bar.itemLabelPaint;
        label.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < series; s++) {
            BarData d = dataSource.get(s);
            for (int i = 0; i < d.dataSet.size(); i++) {
                Double v = d.dataSet.get(i);
                if (v == null) continue;
                float l = plot.left + slot * (i + 0.5f) - barWidth * series / 2 + barWidth * s;
                RectF r = new RectF(l, yOf(plot, v), l + barWidth, plot.bottom);
                paint.setColor(d.dataColor != null && i < d.dataColor.size() ? d.dataColor.get(i) : d.color);
                if (bar.style == XEnum.BarStyle.ROUNDBAR) {
                    canvas.drawRoundRect(r, bar.roundRadius, bar.roundRadius, paint);
                } else {
                    canvas.drawRect(r, paint);
                }
                positions.add(new BarPosition(s, i, new RectF(r.left + panX, r.top, r.right + panX, r.bottom)));
                if (bar.itemLabelVisible) {
                    String text = itemLabelFormatter != null ? itemLabelFormatter.doubleFormatter(v) : Double.toString(v);
                    float y = bar.itemLabelStyle == XEnum.ItemLabelStyle.INNER ? r.top - label.ascent() + 4 : r.top - 6;
                    canvas.drawText(text, r.centerX(), y, label);
                }
            }
        }
    }

    private void drawCustomLine(Canvas canvas, RectF plot, CustomLineData line) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(line.color);
        p.setStrokeWidth(line.lineWidth);
        p.setStyle(Paint.Style.STROKE);
        if (line.lineStyle == XEnum.LineStyle.DASH) p.setPathEffect(new DashPathEffect(new float[]{12, 6}, 0));
        float y = yOf(plot, line.value);
        Path path = new Path();
        path.moveTo(plot.left, y);
        path.lineTo(plot.right, y);
        canvas.drawPath(path, p);
        p.setPathEffect(null);
        p.setStyle(Paint.Style.FILL);
        if (line.cap != null) drawDot(canvas, line.cap, plot.right, y, 3 + line.lineWidth, p);
        if (line.label != null && !line.label.isEmpty()) {
            p.setTextSize(22f);
            canvas.drawText(line.label, plot.left + line.labelOffset, y - 4, p);
        }
    }

    private static void drawDot(Canvas canvas, XEnum.DotStyle style, float x, float y, float r, Paint p) {
        if (style == XEnum.DotStyle.RECT) {
            canvas.drawRect(x - r, y - r, x + r, y + r, p);
        } else if (style == XEnum.DotStyle.PRISMATIC) {
            Path path = new Path();
            path.moveTo(x, y - r);
            path.lineTo(x + r, y);
            path.lineTo(x, y + r);
            path.lineTo(x - r, y);
            path.close();
            canvas.drawPath(path, p);
        } else {
            canvas.drawCircle(x, y, r, p);
        }
    }

    private void drawDataAxis(Canvas canvas, RectF plot) {
        DataAxis axis = dataAxis;
        if (!axis.visible) return;
        canvas.drawLine(plot.left, plot.bottom, plot.left, plot.top, axis.axisPaint);
        if (axis.tickMarksVisible && axis.detailSteps > 0 && (axis.top() - axis.min) / axis.detailSteps <= 500) {
            for (double v = axis.min; v <= axis.top(); v += axis.detailSteps) {
                float y = yOf(plot, v);
                canvas.drawLine(plot.left - TICK / 2, y, plot.left, y, axis.tickMarksPaint);
            }
        }
        Paint p = axis.tickLabelPaint;
        p.setTextAlign(Paint.Align.RIGHT);
        for (double v : axis.ticks()) {
            if (!axis.firstTickVisible && v == axis.min) continue;
            float y = yOf(plot, v);
            if (axis.tickMarksVisible) canvas.drawLine(plot.left - TICK, y, plot.left, y, axis.tickMarksPaint);
            if (axis.labelsVisible) {
                String text = Double.toString(v);
                if (axis.labelFormatter != null) text = axis.labelFormatter.textFormatter(text);
                canvas.drawText(text, plot.left - TICK - 4, y - (p.ascent() + p.descent()) / 2, p);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        Paint text = categoryAxis.tickLabelPaint;
        text.setTextAlign(Paint.Align.LEFT);
        float size = text.getTextSize();
        float x = left;
        for (BarData d : dataSource) {
            if (d.key == null || d.key.isEmpty()) continue;
            paint.setColor(d.color);
            canvas.drawRect(x, 4, x + size, 4 + size, paint);
            canvas.drawText(d.key, x + size * 1.4f, 4 + size * 0.85f, text);
            x += size * 2.4f + text.measureText(d.key);
        }
    }

    private void drawToolTip(Canvas canvas) {
        ToolTip tip = toolTip;
        if (tip.texts.isEmpty()) return;
        float pad = 8, lineHeight = 0, boxWidth = 0;
        float[] widths = new float[tip.texts.size()];
        for (int i = 0; i < widths.length; i++) {
            Paint p = tip.paints.get(i);
            lineHeight = Math.max(lineHeight, p.getFontSpacing());
            widths[i] = p.measureText(tip.texts.get(i)) + (tip.dots.get(i) != null ? p.getTextSize() : 0);
            boxWidth = Math.max(boxWidth, widths[i]);
        }
        boxWidth += 2 * pad;
        float boxHeight = lineHeight * widths.length + 2 * pad;
        float l = Math.max(0, Math.min(width - boxWidth, tip.x - boxWidth / 2));
        float t = Math.max(0, tip.y - boxHeight - 10);
        RectF box = new RectF(l, t, l + boxWidth, t + boxHeight);
        if (tip.style == XEnum.DyInfoStyle.CIRCLE) {
            canvas.drawCircle(box.centerX(), box.centerY(), Math.max(boxWidth, boxHeight) / 2, tip.backgroundPaint);
        } else if (tip.style == XEnum.DyInfoStyle.ROUNDRECT) {
            canvas.drawRoundRect(box, 8, 8, tip.backgroundPaint);
        } else {
            canvas.drawRect(box, tip.backgroundPaint);
        }
        for (int i = 0; i < widths.length; i++) {
            Paint p = new Paint(tip.paints.get(i));
            p.setTextAlign(Paint.Align.LEFT);
            float x = tip.align == Paint.Align.LEFT ? box.left + pad
                    : tip.align == Paint.Align.RIGHT ? box.right - pad - widths[i] : box.centerX() - widths[i] / 2;
            float baseline = box.top + pad + lineHeight * (i + 1) - p.descent();
            PlotDot dot = tip.dots.get(i);
            if (dot != null) {
                float r = p.getTextSize() * 0.3f;
                Paint dp = paint(dot.getColor(), 0);
                drawDot(canvas, dot.getDotStyle(), x + r, baseline - r, r, dp);
                x += p.getTextSize();
            }
            canvas.drawText(tip.texts.get(i), x, baseline, p);
        }
    }
}
