package com.renvirix.teacher.wediget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.xclcharts.renderer.XChart;

import java.util.ArrayList;
import java.util.List;

/**
 * View that draws its charts through render(Canvas) and pans the bound charts with a sideways drag.
 */
public abstract class BaseChartView extends View {

    private final List<XChart> mTouchCharts = new ArrayList<>();
    private float mLastX;

    public BaseChartView(Context context) {
        super(context);
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void render(Canvas canvas);

    /** Lets drags on the view pan the chart. */
    public void bindTouch(View view, XChart chart) {
        mTouchCharts.add(chart);
    }

    /** Default left, top, right and bottom padding of a bar or line chart, in px. */
    protected int[] getBarLnDefaultSpadding() {
        float d = getResources().getDisplayMetrics().density;
        return new int[]{(int) (40 * d), (int) (60 * d), (int) (20 * d), (int) (40 * d)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            boolean moved = false;
            for (XChart chart : mTouchCharts) {
                moved |= chart.pan(event.getX() - mLastX);
            }
            if (moved) {
                invalidate();
            }
        }
        mLastX = event.getX();
        return true;
    }
}
