// Stand-in for QMUI's QMUIDeviceHelper (QMUI is not served): tells whether the phone runs MIUI.
package com.qmuiteam.qmui.util;

import android.text.TextUtils;

public class QMUIDeviceHelper {
    private static Boolean sMIUI;

    /** MIUI phones set the system property ro.miui.ui.version.name. */
    public static boolean isMIUI() {
        if (sMIUI == null) {
            String name = "";
            try {
                Class<?> props = Class.forName("android.os.SystemProperties");
                name = (String) props.getMethod("get", String.class, String.class).invoke(null, "ro.miui.ui.version.name", "");
            } catch (Exception ignored) {
            }
            sMIUI = !TextUtils.isEmpty(name);
        }
        return sMIUI;
    }
}
