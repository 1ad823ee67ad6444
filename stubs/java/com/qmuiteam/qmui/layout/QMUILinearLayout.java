// Stand-in for QMUI's QMUILinearLayout (QMUI is not served): a LinearLayout with round corners and a shadow.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public class QMUILinearLayout extends LinearLayout {
    private int mRadius;
    private float mShadowAlpha = 1f;

    public QMUILinearLayout(Context context) {
        this(context, null);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
                outline.setAlpha(mShadowAlpha);
            }
        });
    }

    /** hideRadiusSide 0 rounds every corner, which is all the callers ask for. */
    public void setRadius(int radius, int hideRadiusSide) {
        // hideRadiusSide is ignored in this stub, so every corner is rounded, while QMUI's layout
        // leaves the corners on the given side square when it is not 0.
        mRadius = radius;
        setClipToOutline(radius > 0);
        invalidateOutline();
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        mShadowAlpha = shadowAlpha;
        setElevation(shadowElevation);
        setRadius(radius, 0);
    }

    public void setShadowColor(int shadowColor) {
        if (Build.VERSION.SDK_INT >= 28) {
            setOutlineAmbientShadowColor(shadowColor);
            setOutlineSpotShadowColor(shadowColor);
        }
    }
}
