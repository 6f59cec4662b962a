/*
 * Adds a fixed set of query parameters, taken from BuildConfigHelper, to each request that passes
 * through GlobalParamsInterceptor. The interceptor has effect only once it is added to an OkHttp
 * client.
 */
package com.gartelin.library_base.network

import com.gartelin.library_base.utils.BuildConfigHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

abstract class BaseApiService {
    companion object {

    }


    // 公共的参数都要添加，此处封装进 全局拦截器
    class GlobalParamsInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // addQueryParameter appends rather than replaces, so a URL that already carries appid
            // ends up with two appid values.
            val originalRequest  = chain.request()
            // 生成新的HttpUrl对象
            val authorizedUrl = originalRequest.url
                .newBuilder()
                .addQueryParameter("appid", BuildConfigHelper.appId.toString())
                .addQueryParameter("osid", BuildConfigHelper.osId.toString())
                .addQueryParameter("cid", BuildConfigHelper.cid.toString())
                .addQueryParameter("pid", BuildConfigHelper.pid.toString())
                .addQueryParameter("eid", BuildConfigHelper.eid.toString())
                .addQueryParameter("version", BuildConfigHelper.versionName)
                .addQueryParameter("versionCode", BuildConfigHelper.versionCode.toString())
                .addQueryParameter("debug", BuildConfigHelper.isDebug.toString())
                .build()
            // Only the URL changes; the method, headers and body are copied from the original
            // request.
            val request: Request = originalRequest.newBuilder().url(authorizedUrl).build()
            // Hands the rewritten request to the next interceptor in the chain and returns its
            // response unchanged.
            return chain.proceed(request)
        }
    }

}
