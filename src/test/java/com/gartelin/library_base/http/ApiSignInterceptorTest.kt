/*
 * Checks what @ApiSign does to a POST. A non-empty body is rewritten as a header-and-body
 * envelope, with the body keys sorted and the header signed, while an empty body goes out as {}.
 * Also checks the Cache-Control that CacheInterceptor sets on and off the network.
 */
package com.gartelin.library_base.http

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.gartelin.library_base.http.interceptor.CacheInterceptor
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class ApiSignInterceptorTest {

    /** A device has an ANDROID_ID, which the signed header carries; Robolectric leaves it unset. */
    @Before
    fun setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4068")
    }

    /**
     * Gives the MD5 of the text's bytes in hex; BigInteger(1, …) reads the digest as positive, and
     * %032x pads leading zeros back to 32 digits.
     */
    private fun md5(text: String) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    @Test
    fun postBodyLeavesSortedAndSignedInsideTheEnvelope() {
        LocalServer(LocalServer.envelope(0, "ok", "null")).use { server ->
            val api = RetrofitManager.getService(TestApi::class.java, server.url)
            api.raw(mapOf("userId" to "5", "pageIndex" to 1, "albumId" to "12")).execute()

            val sent = server.lastBody!!
            // The keys were passed as userId, pageIndex, albumId and must come out in alphabetical
            // order, with pageIndex still a number.
            val params = """{"albumId":"12","pageIndex":1,"userId":"5"}"""
            assertTrue(sent, sent.contains(""""body":$params"""))
            val header = JsonParser.parseString(sent).asJsonObject["header"].asJsonObject
            fun h(name: String) = header[name].asString
            assertTrue(h("timeStamp").matches(Regex("\\d{14}")))
            assertTrue(h("messageID").startsWith(h("timeStamp")))
            // The sign is the MD5 of messageID, timeStamp, the sign key and the sorted body JSON
            // joined in that order, so any change to key order or spacing changes it.
            assertEquals(md5(h("messageID") + h("timeStamp") + "YOUR_SIGN_SECRET" + params), h("sign"))
            assertEquals(listOf("206", "10205", "1", "2", "com.garritia.gartelin"),
                listOf(h("version"), h("companyId"), h("terminal"), h("channel"), h("pName")))
            assertFalse(h("did").isEmpty())
            assertTrue(header.has("imei") && header.has("ua") && header.has("width"))
        }
    }

    @Test
    fun emptyBodyGoesUnsigned() {
        LocalServer(LocalServer.envelope(0, "ok", "null")).use { server ->
            RetrofitManager.getService(TestApi::class.java, server.url).raw(emptyMap()).execute()
            // With nothing to sign, the body is sent as it is, with no envelope.
            assertEquals("{}", server.lastBody)
        }
    }

    @Test
    fun cacheInterceptorMarksOnlineRepliesFreshForAnHourAndOfflineOnesStaleForDays() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        fun cacheControl(url: String) = OkHttpClient.Builder().addInterceptor(CacheInterceptor()).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.header("Cache-Control") }
        LocalServer(LocalServer.envelope(0, "ok", "null")).use { server ->
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
                ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            // With the internet capability the reply may be cached for 3600 s, one hour; with no
            // capabilities only a cached copy is used, up to 604800 s stale, which is 7 × 86 400
            // s, a week.
            assertEquals("public, max-age=3600", cacheControl(server.url))
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
            assertEquals("public, only-if-cached, max-stale=604800", cacheControl(server.url))
        }
    }
}
