/*
 * A LinearLayout that switches itself to a software layer when built and, on each draw, sets a
 * normal blur mask filter with a radius of 50 px on its own paint after the default drawing.
 */
package com.renvirix.teacher.wediget.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LightShadowLayout extends LinearLayout {

    private Paint mPaint;

    public LightShadowLayout(Context context) {
        this(context, null);
    }

    public LightShadowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightShadowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains to this one, so the software layer is always set.
        init();
    }

    void init() {
        mPaint = new Paint();
        //阴影效果需要软件绘制，关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));
    }
}
