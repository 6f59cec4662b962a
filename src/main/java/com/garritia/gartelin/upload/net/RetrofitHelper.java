/*
 * Lazily creates one RetrofitHelper under a lock object, and getServer turns service interfaces
 * into Retrofit implementations. resetApp runs from the constructor and again when getServer finds
 * no Retrofit. Its body here is empty, so the Retrofit comes from setResetServer unless a subclass
 * overrides resetApp.
 */
package com.garritia.gartelin.upload.net;

import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

public class RetrofitHelper {

    protected static volatile RetrofitHelper helper = null;
    protected final static byte[] thisLock = new byte[0];
    private volatile Retrofit mRetrofit = null;

    /**
     * Pages are marked false rather than removed, so a lookup tells a destroyed page (false) from
     * an unknown one (null).
     */
    public static ConcurrentHashMap<String, Boolean> actLiveMap = new ConcurrentHashMap<>();// 存放页面存活标识
    public RetrofitHelper() {
        resetApp();
    }

    public static boolean initFinish;

    public static RetrofitHelper getInstance() {
        if (helper == null) {
            synchronized (thisLock) {
                if (helper == null) {
                    helper = new RetrofitHelper();
                }
            }
        }
        return helper;
    }

    public static void markPageAlive(String tag) {
        actLiveMap.put(tag,true);
    }
    public static void markPageDestroyed(String tag) {
        actLiveMap.put(tag,false);
    }


    public <T> T getServer(Class<T> client) {
        if (mRetrofit == null) {
            resetApp();
        }
        return this.mRetrofit.create(client);
    }

    public String getServerDomain() {
        return "";
    }

    public void resetApp() {

    }


    public void setResetServer(Retrofit retrofit) {
        mRetrofit = retrofit;
    }
}
