/*
 * Reads the bar heights from the platform's own dimension resources and compares usable with real
 * display metrics to detect a navigation bar. It measures the visible window frame to tell whether
 * the soft keyboard is up. The other methods show or hide the keyboard through the input method
 * service, or offer a dialog that opens this package's system settings page.
 */
package com.renvirix.teacher.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Device facts (bar heights, screen, soft keyboard) and the app-settings prompt.
 */
public class TDeviceUtils {

    private static int androidDimen(Context context, String name) {
        // Looked up by name in the "android" package; an id of 0 means the resource is absent, and
        // the result is then 0 pixels.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return androidDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return androidDimen(context, "navigation_bar_height");
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /** True when no navigation bar takes screen space (real and usable heights are equal). */
    public static boolean isHideNavigationBar(Activity activity) {
        DisplayMetrics usable = new DisplayMetrics();
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        // getRealMetrics counts the navigation bar and getMetrics does not. For example, a real
        // height of 2340 against a usable height of 2200 gives false.
        return real.heightPixels <= usable.heightPixels && real.widthPixels <= usable.widthPixels;
    }

    /** True when the soft keyboard covers part of the window. */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect r = new Rect();
        decor.getWindowVisibleDisplayFrame(r);
        // For example, with a decor height of 2000 and a visible bottom of 1200, the 800 hidden
        // pixels exceed 500, so the result is true.
        return decor.getHeight() - r.bottom > decor.getHeight() / 4;
    }

    public static void showSoftInput(Context context, View view) {
        // Takes focus first, because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view must be attached, since its window token names the window whose keyboard is
            // hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Asks, with the given title and message, to open the app's settings page to grant permissions. */
    public static void getAppDetailSettingIntent(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    // NEW_TASK lets a context that is not an activity start the settings page.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }
}
