/*
 * Shows toasts built on the application context that SysApp returns, keeping one shared
 * ToastCompat in a static field. Each call with non-empty text cancels the toast currently held,
 * then builds a new one, sets its duration and text, and shows it, so a new message replaces the
 * last one instead of waiting behind it.
 */
package com.renvirix.teacher.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.renvirix.teacher.app.SysApp;

import me.drakeet.support.toast.ToastCompat;

/**
 * Toast 工具类，使用 ToastCompat 封装以提高兼容性
 */
public class ToastUtil {

    /**
     * This is the only toast the class keeps, and every show method overwrites it, so the class
     * holds at most one toast at a time.
     */
    private static ToastCompat mToast;//使用ToastCompat，用法一样

    @SuppressLint("ShowToast")
    public static void showToast(String text) {
        // Null or empty text returns at once and leaves the current toast alone.
        if (!TextUtils.isEmpty(text)) {
            if (mToast == null) {
                mToast = ToastCompat.makeText(SysApp.getInstance(), text, Toast.LENGTH_SHORT);
            } else {
                // Cancelling before creating the replacement keeps the old message from staying on
                // screen under the new one.
                mToast.cancel();
                mToast = ToastCompat.makeText(SysApp.getInstance(), text, Toast.LENGTH_SHORT);
            }
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(text);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    @SuppressLint("ShowToast")
    public static void showCenterToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (mToast == null) {
                mToast = ToastCompat.makeText(SysApp.getInstance(), text, Toast.LENGTH_SHORT);
            } else {
                mToast.cancel();
                mToast = ToastCompat.makeText(SysApp.getInstance(), text, Toast.LENGTH_SHORT);
            }
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setText(text);
            mToast.show();
        }
    }

    @SuppressLint("ShowToast")
    public static void showToastLong(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (mToast == null) {
                mToast = ToastCompat.makeText(SysApp.getInstance(), text, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = ToastCompat.makeText(SysApp.getInstance(), text, Toast.LENGTH_LONG);
            }
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(text);
            // No gravity is set here, so the long toast keeps the position that makeText gives it
            // rather than the centre.
            mToast.show();
        }
    }
}
