package com.gartelin.library_base.utils;

import android.util.Log;

/**
 * Log output; without a tag, lines go out under {@link #TAG}.
 */
public class LogUtil {
    private static final String TAG = "Gartelin";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
