package com.gartelin.library_base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: from onCreate on, {@link #context} (and getContext()) is the
 * application context.
 */
public class BaseApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
