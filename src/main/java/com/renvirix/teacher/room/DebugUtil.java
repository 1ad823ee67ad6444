package com.renvirix.teacher.room;

import android.util.Log;

/**
 * Error log of the local message store.
 */
public class DebugUtil {
    private static final String TAG = "MsgDataBase";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
