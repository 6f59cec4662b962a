/*
 * Static helpers for a looping banner: a start position near 500 that lines up with page 0, a
 * mapping from a virtual position to a page index, dp-to-px conversion, and a debug flag.
 */
package com.gartelin.library_base.utils;

import android.content.res.Resources;

public class BannerUtils {
    private final static String TAG = "BVP";
    private static boolean debugMode = false;

    public  static int getOriginalPosition(int size) {
        // Rounds 500 down to a multiple of size, e.g. size 3 gives 500 - 2 = 498, which maps to
        // page 0; size 0 throws ArithmeticException.
        return 500 - 500 % size;
    }

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void setDebugMode(boolean debugMode) {
        BannerUtils.debugMode = debugMode;
    }

    public static int getRealPosition(int position , int pageSize) {
        if (pageSize == 0)
            return 0;
        // Adding pageSize first lets -1 wrap to the last page, e.g. (4 + -1) % 4 = 3; positions
        // below -pageSize still come out negative.
        return (pageSize + position) % pageSize;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void log(String msg) {
        if(isDebugMode()) {
            log(TAG, msg);
        }
    }

    public static void log(String tag , String msg) {
        isDebugMode();
    }

}
