package com.renvirix.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Immersive status bar for screens whose header runs under it.
 */
public class SmartStatusBarUtil {

    public static void immersive(Activity activity) {
        StatusBarUtil.setTransparent(activity);
    }

    /** Moves the view below the status bar by adding the bar's height to its top margin. */
    public static void setMargin(Context context, View view) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.topMargin += TDeviceUtils.getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
    }
}
