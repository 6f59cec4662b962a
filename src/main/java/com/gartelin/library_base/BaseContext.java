/*
 * Holds one process-wide Context in a static field; getAppContext returns null until setAppContext
 * has been called.
 */
package com.gartelin.library_base;

import android.annotation.SuppressLint;
import android.content.Context;

public class BaseContext {

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    public static Context getAppContext() {
        return mContext;
    }

    public static void setAppContext(Context context) {
        mContext = context;
    }

}
