/*
 * Draws one rounded bar per entry of questionList with the XCL-Charts library, labelling each bar
 * with its 1-based question number. Construction fills the labels, then the data series, then the
 * styling, and all three read questionList and maxScore, so these must be set before initView
 * runs. The three constructors that take no list leave questionList empty and maxScore 0. At the
 * end of initView a background thread paces a short animation and posts each chart change to the
 * UI thread, and the last step applies the final styling in drawLast. render draws the bar chart
 * and then the pie chart on the same canvas.
 */
package com.renvirix.teacher.wediget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarChart;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.CustomLineData;
import org.xclcharts.chart.PieChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.AnchorDataPoint;
import org.xclcharts.renderer.line.PlotDot;

/**
 * Implements Runnable so the view itself is the body of the animation thread started in initView.
 */
public class BarChartView extends BaseChartView implements Runnable {
    private String TAG = "BarChartView";

    /**
     * The bar chart that gets all the configuration; after construction it is only changed inside
     * runnables posted to the main looper.
     */
    private BarChart chart = new BarChart();

    /**
     * One value per question; each becomes one bar and one label, and a null element makes
     * chartDataSet throw when it unboxes it.
     */
    private List<Integer> questionList = new ArrayList<Integer>();
    private List<String> chartLabels = new ArrayList<String>();
    /**
     * Holds the single series built by chartDataSet; triggerClick looks series up here by data ID.
     */
    private List<BarData> chartData = new ArrayList<BarData>();
    /**
     * Tooltip paint and dot, reused on every click instead of being built per click.
     */
    Paint mPaintToolTip = new Paint(Paint.ANTI_ALIAS_FLAG);
    PlotDot mDotToolTip = new PlotDot();

    /**
     * drawLast appends one dashed line here and hands the list to the chart.
     */
    private List<CustomLineData> mCustomLineDataset = new ArrayList<CustomLineData>();

    private int colorORACLE = Color.rgb(57, 165, 245);
    private int colorTitalAxes = Color.rgb(235, 244, 255);
    private int colorPlotArea = Color.rgb(255, 255, 255);

    private PieChart chartPie = new PieChart();
    private ArrayList<PieData> chartDataPie = new ArrayList<PieData>();
    /**
     * Drives the data axis, the animation and the dashed line: for example 10 gives an axis from 0
     * to 12 in 5 steps, 10 animation steps and a line at 5.
     */
    private int maxScore;

    public BarChartView(Context context) {
        super(context);
        //构造一个View时，就开始生成标签和数据，并配置显示效果
        initView();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public BarChartView(Context context, List<Integer> questionList, int maxScore) {
        super(context);
        //构造一个View时，就开始生成标签和数据，并配置显示效果
        this.questionList.clear();
        // addAll copies the caller's elements into this view's own list, so the caller's list can
        // change later without touching the bars.
        this.questionList.addAll(questionList);
        this.maxScore = maxScore;
        initView();
    }

    /**
     * Order matters: chartRender passes chartLabels and chartData to the chart, so both must be
     * filled before it runs, and the thread starts only after all configuration is done.
     */
    private void initView() {
        //分类轴标签集合

        chartLabels();
        //数据源
        chartDataSet();
        //图所在的 Render
        chartRender();

        //綁定手势滑动事件
        this.bindTouch(this, chart);
        this.bindTouch(this, chartPie);
        new Thread(this).start();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // setChartRange is given the full new size, so the chart follows every layout change of
        // the view.
        super.onSizeChanged(w, h, oldw, oldh);
        //设置图表的Left,Top,Right,Bottom 距离所占整个视图(或者说父容器)的Left,Top, Right,Bottom 的距离比例
        chart.setChartRange(w, h);

    }

    /**
     * Any exception is printed and swallowed, which leaves the chart only partly styled.
     */
    private void chartRender() {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb = getBarLnDefaultSpadding();
            // Keeps the base class's left, right and bottom padding but forces the top padding to
            // 0.
            chart.setPadding(ltrb[0],
                    0,
                    ltrb[2],
                    ltrb[3]);
            chart.setDataSource(chartData);

            //设置分类轴
            chart.setCategories(chartLabels);

            // The axis ends 2 units above maxScore, and the step count uses integer division:
            // maxScore 7 gives an axis of 0 to 9 in 3 steps, and maxScore 1 or 0 gives 0 steps.
            chart.getDataAxis().setAxisMax(maxScore + 2);
            chart.getDataAxis().setAxisMin(0);
            chart.getDataAxis().setAxisSteps(maxScore / 2);
            //设置轴的颜色
            chart.getDataAxis().getAxisPaint().setColor(colorTitalAxes);
            chart.getCategoryAxis().getAxisPaint().setColor(colorTitalAxes);
            chart.getDataAxis().getTickMarksPaint().setColor(colorTitalAxes);
            chart.getCategoryAxis().getTickMarksPaint().setColor(colorTitalAxes);
            chart.getCategoryAxis().getTickLabelPaint().setColor(colorTitalAxes);

            //设置轴的线的宽度
            chart.getCategoryAxis().getAxisPaint().setStrokeWidth(2.f);
            chart.getDataAxis().getAxisPaint().setStrokeWidth(2.f);

            //设置标签的字体大小
            chart.getCategoryAxis().getTickLabelPaint().setTextSize(DensityUtil.dip2px(11f));
            //定义坐标轴显示的位置
            chart.getCategoryAxis().setVerticalTickPosition(XEnum.VerticalAlign.BOTTOM);
            chart.getCategoryAxis().setAxisLineStyle(XEnum.AxisLineStyle.NONE);
            chart.getCategoryAxis().setTickLabelMargin(DensityUtil.dip2px(18f));

            //隐藏左边的轴刻度,隐藏Y轴上刻度值
            chart.getDataAxis().setDetailModeSteps(0f);
            //隐藏水平网格
            chart.getPlotGrid().hideHorizontalLines();
            //隐藏垂直网格
            chart.getPlotGrid().hideVerticalLines();
            //隐藏轮换的背景色彩(双色相间的背景色彩)
            chart.getPlotGrid().hideEvenRowBgColor();
            chart.getPlotGrid().hideOddRowBgColor();
            //隐藏数据轴刻度线及刻度值显示
            chart.getDataAxis().hideTickMarks();
            chart.getDataAxis().hideFirstTick();
            //tik标志时候隐藏
            chart.getDataAxis().hideAxisLabels();
            // Each axis label arrives as text, is parsed as a double and is printed with no
            // decimals, for example "7.0" becomes "7".
            chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {
                @Override
                public String textFormatter(String s) {
                    //轴默认小数实数类型进行显示,由用户自己进行格式化
                    Double tmp = Double.parseDouble(s);
                    DecimalFormat df = new DecimalFormat("#0");
                    String label = df.format(tmp).toString();
                    return label;
                }
            });

            //显示BarItem 的顶部数值
            chart.getBar().setItemLabelVisible(true);
            //BarItem的 顶部数值显示风格
            chart.getBar().setItemLabelStyle(XEnum.ItemLabelStyle.NORMAL);
            chart.getBar().getItemLabelPaint().setColor(Color.rgb(92, 92, 92));
            chart.getBar().getItemLabelPaint().setTextSize(20f);
            // This radius of 32 holds only during the animation; drawLast lowers it to 3.
            chart.getBar().setBarRoundRadius(32);
            chart.getBar().setBarStyle(XEnum.BarStyle.ROUNDBAR);
            chart.getCategoryAxis().hideTickMarks();
            chart.getCategoryAxis().getTickLabelPaint().setColor(Color.rgb(119, 119, 119));
            //设置柱子所占的比例
            chart.getBar().setBarTickSpacePercent(0.4f);
            // The data axis stays hidden until drawLast shows it on the last animation step.
            chart.getDataAxis().hide();
            //这个设置要在渲染前设置
            chart.disableHighPrecision();
            // Same no-decimal format for the value shown on top of each bar, for example 4.0
            // becomes "4".
            chart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
                @Override
                public String doubleFormatter(Double aDouble) {
                    DecimalFormat df = new DecimalFormat("#0");
                    String label = df.format(aDouble).toString();
                    return label;
                }
            });

            //隐藏图例
            chart.getPlotLegend().hide();
            // Extends the clip region 150 px above the plot area.
            chart.getClipExt().setExtTop(150.f);

            chart.setBarCenterStyle(XEnum.BarCenterStyle.TICKMARKS);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one series in which every int value becomes a double and every bar gets the same blue
     * as colorORACLE; an empty questionList gives a series with no points.
     */
    private void chartDataSet() {
        //图表的数据点集合1
        List<Double> dataSeriesA = new ArrayList<Double>();
        //图表的数据点集合1颜色显示
        List<Integer> dataColorA = new LinkedList<Integer>();
        for (int i = 0; i < questionList.size(); i++) {
            dataSeriesA.add((double) (int) questionList.get(i));
            dataColorA.add(Color.rgb(57, 165, 245));
        }
        // The series key is empty, so triggerClick's tooltip shows an empty name next to its dot.
        chartData.add(new BarData("", dataSeriesA, dataColorA, colorORACLE));

    }

    /**
     * Labels use i + 1, so the first element is labelled as question 1, and the converted number
     * sits between the 第 and 题 text.
     */
    private void chartLabels() {
        for (int i = 0; i < questionList.size(); i++) {
            chartLabels.add("第" + BaseTools.cvt(i + 1, true) + "题");
        }
    }

    @Override
    public void render(Canvas canvas) {
        // If the bar chart throws, the error is logged and the pie chart is not drawn for that
        // frame.
        try {
            chart.render(canvas);
            chartPie.render(canvas);
        } catch (Exception e) {

            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void run() {
        // Runs on the background thread; any exception only sets the interrupt flag on that
        // thread, which then ends.
        try {
            chartAnimation();
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Takes maxScore steps 100 ms apart, e.g. maxScore 10 takes about one second. With maxScore 0
     * or below the loop never runs, drawLast is never called and the data axis stays hidden. The
     * timing runs off the UI thread, while chart changes are posted to the UI thread and redrawn there.
     */
    private void chartAnimation() {
        try {
            // Posts go to the main looper because chart changes and invalidate must happen on the
            // UI thread, while this loop sleeps on the background thread.
            final Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    chart.getDataAxis().hide();
                    chart.getPlotLegend().hide();
                }
            });
            // The default padding is read once here, and every posted step reuses it.
            final int[] ltrb = getBarLnDefaultSpadding();
            for (int i = maxScore; i > 0; i--) {
                Thread.sleep(100);
                // Only the last pass, with i equal to 1, sets this flag, so drawLast runs at most
                // once per animation.
                final boolean last = (1 == i);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each step sets the left padding to 12 dp and keeps the default right and
                        // bottom padding.
                        chart.setPadding(DensityUtil.dip2px(12f), 0,
                                ltrb[2],
                                ltrb[3]);
                        if (last) {
                            drawLast();
                        }
                        invalidate();
                    }
                });
            }
        } catch (Exception e) {
            // An interrupt during sleep ends the loop early, and then drawLast never runs.
            Thread.currentThread().interrupt();
        }

    }

    /**
     * Final styling, run once on the UI thread from the last animation step.
     */
    private void drawLast() {
        int baseW = 15;
        // Widens the plot area by 15 for each question, for example 8 questions add 120.
        chart.getPlotArea().extWidth(questionList.size() * baseW);
        // With four or fewer questions, panning is turned off before the horizontal pan mode is
        // set.
        if (questionList.size() <= 4)
            chart.disablePanMode();
        chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);
        chart.disableScale();
        chart.getDataAxis().show();
        chart.getPlotLegend().show();
        List<AnchorDataPoint> ad = new ArrayList<AnchorDataPoint>();
        AnchorDataPoint an1 = new AnchorDataPoint(2, 0, XEnum.AnchorStyle.CIRCLE);
        an1.setAlpha(200);
        an1.setBgColor(Color.rgb(57, 165, 245));
        AnchorDataPoint an2 = new AnchorDataPoint(1, 1, XEnum.AnchorStyle.CIRCLE);
        an2.setBgColor(Color.GRAY);
        AnchorDataPoint an3 = new AnchorDataPoint(0, 2, XEnum.AnchorStyle.RECT);
        an3.setBgColor(Color.rgb(57, 165, 245));
        AnchorDataPoint an4 = new AnchorDataPoint(0, 1, XEnum.AnchorStyle.CAPRECT);
        an4.setBgColor(Color.rgb(57, 165, 245));
        chart.setApplyBackgroundColor(true);
        chart.setBackgroundColor(XEnum.Direction.VERTICAL, 0, 0);
        chart.getBorder().setBorderLineColor(0);
        chart.getBorder().getLinePaint().setStrokeWidth(0);
        chart.getBar().setBarMaxPxWidth(DensityUtil.dip2px(24f));
        chart.getPlotArea().setBackgroundColor(true, 0);
        // Lowers the bar corner radius from 32 to 3 for the final look.
        chart.getBar().setBarRoundRadius(3);
        chart.getBar().setBarStyle(XEnum.BarStyle.ROUNDBAR);
        chart.getPlotArea().setApplayGradient(true);
        chart.showRoundBorder();


        // maxScore / 2 is integer division done before the cast, so maxScore 7 puts the dashed
        // line at 3.0, not 3.5.
        CustomLineData line4 = new CustomLineData("", (double) (maxScore / 2), Color.rgb(235, 244, 255), 2);
        //设置自定义线样式
        line4.setCustomLineCap(XEnum.DotStyle.PRISMATIC);
        line4.setLabelOffset(0);
        line4.setLineStyle(XEnum.LineStyle.DASH);
        mCustomLineDataset.add(line4);
        // Passes the whole list to the chart, so every line added so far is drawn.
        chart.setCustomLines(mCustomLineDataset);
    }


    /**
     * Stops the parent from intercepting this event so that drags reach the chart's horizontal pan
     * and do not scroll the container.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //处理拖动事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Moves the dynamic line to the touch point, then shows a tooltip and a focus rectangle only
     * if item-click listening is on and the touch hits a bar.
     */
    private void triggerClick(float x, float y) {
        //第一Y轴上的事件触发，如果定义了Y2轴，这里需要调用另一个函数

        if (chart.getDyLineVisible()) {
            chart.getDyLine().setCurrentXY(x, y);

        }

        // While item clicks are not being listened to, only the dynamic line is refreshed, and
        // only when it reports that it needs a redraw.
        if (!chart.getListenItemClickStatus()) {
            if (this.chart.getDyLineVisible()) {
                //刷帧，才显示
                //在视图中显示 数据标识项
                if (this.chart.getDyLine().isInvalidate())
                    invalidate();
            }
            return;
        }

        BarPosition record = chart.getPositionRecord(x, y);
        if (null == record) {
            if (this.chart.getDyLineVisible())
                //强制刷新才显示
                invalidate();
            return;
        }
        // Both IDs are range-checked before lookup; with the single series here, only data ID 0
        // and child IDs below questionList.size() pass.
        if (record.getDataID() < chartData.size()) {
            BarData bData = chartData.get(record.getDataID());
            if (record.getDataChildID() < bData.getDataSet().size()) {
                Double bValue = bData.getDataSet().get(record.getDataChildID());

                chart.showFocusRectF(record.getRectF());
                chart.getFocusPaint().setStyle(Paint.Style.STROKE);
                chart.getFocusPaint().setStrokeWidth(3);
                chart.getFocusPaint().setColor(Color.GREEN);

                mPaintToolTip.setAntiAlias(true);
                mPaintToolTip.setColor(bData.getColor());


                mDotToolTip.setDotStyle(XEnum.DotStyle.RECT);
                mDotToolTip.setColor(Color.BLUE);

                chart.getToolTip().setCurrentXY(x, y);
                chart.getToolTip().setStyle(XEnum.DyInfoStyle.ROUNDRECT);
                chart.getToolTip().addToolTip(mDotToolTip, bData.getKey(), mPaintToolTip);
                // The second tooltip row shows the raw double, for example 4.0 shows as "数量:4.0".
                chart.getToolTip().addToolTip("数量:" + Double.toString(bValue), mPaintToolTip);

                chart.getToolTip().getBackgroundPaint().setAlpha(100);
                chart.getToolTip().setAlign(Paint.Align.CENTER);
                chart.getToolTip().setInfoStyle(XEnum.DyInfoStyle.CIRCLE);

                invalidate();
            }
        }
    }

    /**
     * Refills the pie list from fixed entries, clearing it first so that repeated calls do not
     * duplicate slices.
     */
    private void chartPieDataSet() {
        chartDataPie.clear();
        chartDataPie.add(new PieData("ORACLE", "27%", 27, colorORACLE));
        chartDataPie.add(new PieData("SQL Server", "8%", 8, colorORACLE));
        chartDataPie.add(new PieData("MySQL", "42%", 42, colorORACLE));
        chartDataPie.add(new PieData("其它", "23%", 23, colorORACLE));
    }
}
