/*
 * Keeps one lazily created BaseApi behind double-checked locking on the volatile field, plus a
 * static ResultFilterInterceptor that BaseBean.handleAdFlag reads.
 */
package com.garritia.gartelin.upload.net;

import android.annotation.SuppressLint;

public class BaseApi {

    private static final String HEADER_CACHE_KEY = "Cache-Key";

    public static final String ERROR_NETWORK="ERROR_NETWORK";
    @SuppressLint("StaticFieldLeak")
    private static volatile BaseApi baseApi = null;

    private String cacheKey;
    private boolean cacheEnable;
    /**
     * Stays null until a caller assigns it, and while it is null, flagged responses are passed
     * over.
     */
    public static ResultFilterInterceptor resultFilterInterceptor;

    public static BaseApi getInstance() {
        if (baseApi == null) {

            synchronized (BaseApi.class) {
                if (baseApi == null) {
                    baseApi = new BaseApi();
                }
            }
        }
        return baseApi;
    }

    /**
     * 释放资源;
     */
    public static void release() {
        // Clearing the field makes the next getInstance build a fresh instance.
        baseApi = null;
    }

    private void logThrowableMsg(Throwable throwable) {
    }


}
