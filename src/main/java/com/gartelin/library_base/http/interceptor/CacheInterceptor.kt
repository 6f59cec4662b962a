/*
 * Rewrites caching directives around each call based on connectivity: offline requests are forced
 * to the cache, and responses get a Cache-Control header chosen by a second connectivity check.
 */
package com.gartelin.library_base.http.interceptor

import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.utils.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CacheInterceptor(private var day: Int = 7): Interceptor {


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // One hour, in seconds, for online responses.
        val maxAge = 3600
        // With the default day of 7 this is 604800 seconds of allowed staleness.
        val maxStale = 60 * 60 * 24 * day

        var request = chain.request()

        if (!NetworkUtil.isNetworkAvailable(BaseApplication.context)) {
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE) //如果没有网络，则进行缓存优先
                .build()
        }
        val originalResponse = chain.proceed(request)
        return if (NetworkUtil.isNetworkAvailable(BaseApplication.context)) {
            originalResponse.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=$maxAge")
                .build()
        } else {
            originalResponse.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .build()
        }
    }

}
