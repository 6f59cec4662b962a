/*
 * Builds one shared OkHttpClient from a lazily made builder with fixed timeouts, a 32-connection
 * pool and signing and logging interceptors. resetDnsOfOkHttpClient adds a disk cache to the
 * builder only when the network check passes, then builds the client only if none exists yet. A
 * cache added after the first build therefore never reaches the returned client.
 */
package com.garritia.gartelin.upload.net;

import com.gartelin.library_base.BaseContext;
import com.gartelin.library_base.http.interceptor.ApiSignInterceptor;
import com.gartelin.library_base.http.interceptor.NetworkLogInterceptor;
import com.gartelin.library_base.utils.CommonUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class OkHttpClientHelper {

    public static OkHttpClient.Builder okHttpClientBuilder;
    public static OkHttpClient okHttpClient;

    private static int times_changeDns;
    public static int countInitOkHttpClient;
    public static final int MaxCountInitOkHttpClient = 10;


    public static OkHttpClient.Builder getOkHttpClientBuilder(){
        if(okHttpClientBuilder == null){
            okHttpClientBuilder = new OkHttpClient.Builder();

            okHttpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
            okHttpClientBuilder.writeTimeout(30,TimeUnit.SECONDS);

            // Keeps up to 32 idle connections, each for up to 5 minutes without use.
            okHttpClientBuilder.connectionPool( new ConnectionPool( 32, 5, TimeUnit.MINUTES) );

            okHttpClientBuilder.retryOnConnectionFailure(true);

            // Application interceptors run in the order added, so the logging interceptor sees the
            // request as the signing one passes it on.
            okHttpClientBuilder.addInterceptor(new ApiSignInterceptor());
            okHttpClientBuilder.addInterceptor(new NetworkLogInterceptor());
        }

        return okHttpClientBuilder;
    }

    /**
     * 有网络时为builder设置缓存，client只创建一次。
     * @return
     */
    public synchronized static OkHttpClient resetDnsOfOkHttpClient() {
        if (okHttpClientBuilder == null) {
            okHttpClientBuilder= getOkHttpClientBuilder();
        }
        if (!CommonUtil.checkNetState()) {
            if (okHttpClient == null) {
                okHttpClient = okHttpClientBuilder.build();
            }
            return okHttpClient;
        }

        File cacheDir = new File(BaseContext.getAppContext().getCacheDir(), "okhttpcache");
        // 10 * 1024 = 10240 bytes, so the cache holds about 10 KB.
        int MAX_CACHE_SIZE = 10 * 1024;
        Cache cache = new Cache(cacheDir, MAX_CACHE_SIZE);
        okHttpClientBuilder.cache(cache);
        if (okHttpClient == null) {
            okHttpClient = okHttpClientBuilder.build();
        }
        return okHttpClient;
    }
}
