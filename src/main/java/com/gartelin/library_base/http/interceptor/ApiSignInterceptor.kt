/*
 * Rewrites the JSON body of POST requests whose Retrofit method carries @ApiSign into a wrapper
 * object holding the parameters and a signed metadata header. Requests that are not POST, lack the
 * annotation or an Invocation tag, have no body, or parse to a null or empty map are sent
 * unchanged. The rewrite parses the body into a map, sorts it by key and builds the header from
 * it. The header's MD5 signature covers the message ID, the timestamp, a fixed secret and the
 * sorted parameters. The message-ID counter is per-instance state guarded by @Synchronized, and
 * every call also refreshes the shared locale fields in BaseConstant.
 */
package com.gartelin.library_base.http.interceptor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.BaseContext
import com.gartelin.library_base.constant.BaseConstant
import com.gartelin.library_base.http.ApiSign
import com.gartelin.library_base.utils.CommonUtil
import com.gartelin.library_base.utils.HkSecurityUtil
import com.gartelin.library_base.utils.JsonUtil
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import retrofit2.Invocation
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap

class ApiSignInterceptor : Interceptor {
    @SuppressLint("SimpleDateFormat")
    private fun createSignApiHeader(sortMap: TreeMap<String, Any>): Map<String, String> {
        // Gives 14 digits from year down to second in the device's default time zone, so two
        // requests in the same second share a timestamp.
        val timestamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date(System.currentTimeMillis()))
        // The serial suffix keeps message IDs distinct within a second: the timestamp followed by
        // "1", then the same timestamp followed by "2".
        val uuid = timestamp + getSerialCode()
        // The signature input is concatenated in a fixed order: message ID, timestamp, secret,
        // then the JSON of the key-sorted map.
        val all = uuid + timestamp + "YOUR_SIGN_SECRET" + JsonUtil.toJson(sortMap)
        val sign = HkSecurityUtil.md5String(all)
        val headerMap = HashMap<String, String>()
        headerMap["messageID"] = uuid
        headerMap["timeStamp"] = timestamp
        headerMap["sign"] = sign
        headerMap["version"] = "206"

        val telephonyManager =
            BaseContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Below Android 10 the telephony device ID is used, falling back to ANDROID_ID when it is
        // null. Any exception, such as a SecurityException without READ_PHONE_STATE, also falls
        // back to ANDROID_ID.
        val imei: String = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 对于 Android 10 以上版本，READ_PHONE_STATE 权限不再用于访问设备的 IMEI、IMSI 等敏感信息
                Settings.Secure.getString(
                    BaseContext.getAppContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } else {
                // 对于较低的 Android 版本，获取设备的 IMEI
                telephonyManager.deviceId
                    ?: Settings.Secure.getString(
                        BaseContext.getAppContext().contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
            }
        } catch (e: Exception) {
            Settings.Secure.getString(
                BaseContext.getAppContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        headerMap["imei"] = imei
        headerMap["ua"] =
            "Android/" + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + Build.MANUFACTURER
        headerMap["companyId"] = "10205"
        headerMap["did"] = CommonUtil.getDid(BaseContext.getAppContext())
        headerMap["andoridId"] = Settings.Secure.getString(
            BaseApplication.context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        headerMap["deviceId"] = Build.MODEL
        headerMap["pName"] = BaseApplication.context.packageName
        // Screen size is read from the shared BaseConstant fields at the moment each request is
        // signed.
        headerMap["width"] = BaseConstant.sScreenW.toString()
        headerMap["height"] = BaseConstant.sScreenH.toString()
        headerMap["terminal"] = "1"
        headerMap["channel"] = "2"
        return headerMap
    }

    private fun createSignApiParams(
        params: MutableMap<String, Any>,
        mediaType: MediaType?
    ): RequestBody? {
        // A null result tells intercept to send the original request untouched.
        if (params.isEmpty()) {
            return null
        } else {
            // 利用TreeMap由小到大排序（key）
            val sortedParams = TreeMap(params)
            val signParams: MutableMap<String, Any> = HashMap()
            signParams["body"] = sortedParams
            // The header is computed from the same sorted map that goes into "body", so the
            // signature covers exactly the parameters being sent.
            signParams["header"] = createSignApiHeader(sortedParams)

            // 转 RequestBody
            val signParamsStrJson = Gson().toJson(signParams)
            // The original content type is kept. The result looks like
            // {"body":{"a":2,"b":1},"header":{...}}, with the order of "body" and "header"
            // unspecified because signParams is a HashMap.
            return RequestBody.create(mediaType, signParamsStrJson)
        }
    }

    /**
     * A per-instance counter running from 1 to 9999999999: once it reaches 10000000000 it resets,
     * and that call returns "1".
     */
    var sSerialNum: Long = 1
    /**
     * Synchronized so concurrent requests on OkHttp threads never read and increment the same
     * value.
     */
    @Synchronized
    fun getSerialCode(): String {
        if (sSerialNum > 9999999999L) {
            sSerialNum = 1
        }
        val temp = sSerialNum.toString()
        sSerialNum++
        return temp
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Copies the current default locale into BaseConstant on every request so other code
        // reading those fields sees the latest language and country.
        val locale: Locale = Locale.getDefault()
        val languageCode = locale.language
        val countryCode = locale.country
        if (BaseConstant.sLanguageCode != languageCode || BaseConstant.sCountryCode != countryCode) {
            BaseConstant.sLanguageCode = languageCode
            BaseConstant.sCountryCode = countryCode
        }

        val request = chain.request()
        // Retrofit tags each request it creates with an Invocation; requests built outside
        // Retrofit have none, so they skip signing.
        val invocation: Invocation? = request.tag(Invocation::class.java)

        // 判断接口上是否存在 @ApiSign，不存在则不进行sign处理
        val apiSign = invocation?.method()?.getAnnotation(ApiSign::class.java)
        if (apiSign == null || "POST" != request.method) {
            return chain.proceed(request)
        }

        var rawRequestBody = request.body ?: return chain.proceed(request)

        val buffer = Buffer()
        // Copies the body into an in-memory buffer so it can be decoded with the body's charset,
        // or UTF-8 if none is declared.
        rawRequestBody.writeTo(buffer)
        val charset: Charset = rawRequestBody.contentType()?.charset() ?: StandardCharsets.UTF_8
        val rawParams = buffer.readString(charset)
        // LONG_OR_DOUBLE keeps integers as Long, so 5 is re-serialised as 5 instead of Gson's
        // default 5.0. This keeps the sent and signed JSON numerically identical to the input.
        val map: MutableMap<String, Any>? =
            GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(
                rawParams,
                object :
                    TypeToken<HashMap<String?, Any?>?>() {}.type
            )
        // An empty or literal "null" body parses to null and is forwarded unsigned.
        if (map == null)
            return chain.proceed(request)
        rawRequestBody = createSignApiParams(map, rawRequestBody.contentType()) ?: return chain.proceed(request)
        
        // newBuilder keeps the URL and headers; only the method's body is replaced with the signed
        // one.
        val signRequestBuilder: Request.Builder = request.newBuilder()
        val newRequest = signRequestBuilder.method(
            request.method,
            rawRequestBody
        ).build()
        return chain.proceed(newRequest)
    }
}
