/*
 * Top-level HttpLoggingInterceptor sending every line to LogUtil.d, logging full headers and
 * bodies.
 */
package com.gartelin.library_base.http.interceptor

import com.gartelin.library_base.utils.LogUtil
import okhttp3.logging.HttpLoggingInterceptor

val logInterceptor = HttpLoggingInterceptor{
    LogUtil.d(it)
}.also {
    it.level = HttpLoggingInterceptor.Level.BODY
}
