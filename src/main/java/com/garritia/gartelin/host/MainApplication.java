/*
 * Runs Umeng pre-initialization with an app key and channel at application start, before any
 * activity; push registration itself waits for consent in MainActivity.
 */
package com.garritia.gartelin.host;

import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import io.flutter.app.FlutterApplication;

/**
 * MainApplication - 专为友盟SDK定制的Application
 *
 */

public class MainApplication extends FlutterApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // 请勿在App启动时执行友盟SDK初始化逻辑，避免App合规风险
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "101");
        Log.i("UMLog", "onCreate@MainActivity " + BuildConfig.BUILD_TYPE);

    }

}
