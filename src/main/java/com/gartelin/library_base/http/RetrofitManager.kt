/*
 * Builds Retrofit service proxies that all share one lazily created OkHttpClient. That client runs
 * the signing and logging interceptors and uses 30-second timeouts. Each getService call makes a
 * fresh Retrofit around that client and falls back to a base URL read once from IpManager. The
 * cookie jar and the delegating trust manager are public members built independently of the
 * client.
 */
package com.gartelin.library_base.http

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.data.local.IpManager
import com.gartelin.library_base.http.interceptor.ApiSignInterceptor
import com.gartelin.library_base.http.interceptor.NetworkLogInterceptor
import com.gartelin.library_base.utils.LogUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object RetrofitManager {
    /**
     * Lazily created on first access: cookies are held in memory and persisted to
     * SharedPreferences through BaseApplication.context, so that context must already be set by
     * then.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(BaseApplication.context))
    }

    /**
     * Evaluated once when the object is initialised, so later IpManager changes do not alter this
     * default; callers pass baseUrl to override it per service.
     */
    private val BASE_URL: String = IpManager.getDefaultIP()
    
    private const val TIME_OUT_SECONDS = 10

    /**
     * A TrustManagerFactory initialised with a null KeyStore uses the platform's default trust
     * store; first throws NoSuchElementException if no X509TrustManager is returned.
     */
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    /**
     * Every check forwards to defaultTrustManager, so the first certificate check triggers the
     * lazy factory lookup and then behaves exactly like the platform default.
     */
    val systemTrustManagers = arrayOf<TrustManager>(object : X509TrustManager {
        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }
    })

    /**
     * Built on the first getService call. Application interceptors run in the order added, so
     * signing rewrites the body before NetworkLogInterceptor sees the request.
     */
    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .addInterceptor(ApiSignInterceptor())
            .addInterceptor(NetworkLogInterceptor())
        builder.connectTimeout(
            30L, TimeUnit.SECONDS
        ).readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
    }

    /**
     * A new Retrofit is created on every call, but all share the same client and its connections;
     * Retrofit requires the chosen base URL to end with "/".
     */
    fun <T> getService(serviceClass: Class<T>, baseUrl: String? = null): T {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(baseUrl ?: BASE_URL)
            .build().create(serviceClass)
    }
    
    /**
     * 测试网络日志拦截器
     */
    fun testNetworkLog() {
        // Writes a marker line through LogUtil, then delegates to NetworkLogInterceptor.testLog.
        LogUtil.d("RetrofitManager", "🧪 测试网络日志拦截器")
        NetworkLogInterceptor.testLog()
    }
}
