package com.renvirix.teacher.utils;

import android.content.Context;

import com.renvirix.teacher.app.SysApp;

/**
 * dp to pixels, and the display width, from the application's display metrics.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        return dip2px(SysApp.getInstance(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getDisplayWidth() {
        return SysApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
