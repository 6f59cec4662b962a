/*
 * Stores one set of temporary storage credentials in its own MMKV instance: security token, key
 * id, key secret and an expiration string. saveOSS writes all four fields and stamps the current
 * time. Validity requires all four fields plus an ISO-8601 expiration still in the future.
 * shouldRequestOSS limits refreshes to one per three minutes, counted from the last save.
 */
package com.gartelin.data.local

import com.tencent.mmkv.MMKV
import com.garritia.gartelin.data.bean.OSS
import java.time.Instant

/**
 * OSS数据管理器
 * 使用MMKV存储OSS相关数据，并处理expiration的逻辑
 */
object OSSManager {

    /**
     * Created lazily on first storage access; MMKV itself must already be initialized by then.
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID("oss_manager")
    }

    // 存储键名
    private const val KEY_OSS_DATA = "oss_data"
    private const val KEY_EXPIRATION = "oss_expiration"
    private const val KEY_SECURITY_TOKEN = "oss_security_token"
    private const val KEY_ACCESS_KEY_ID = "oss_access_key_id"
    private const val KEY_ACCESS_KEY_SECRET = "oss_access_key_secret"
    private const val KEY_LAST_REQUEST_TIME = "oss_last_request_time"

    /**
     * 保存OSS数据
     */
    fun saveOSS(oss: OSS) {
        mmkv.encode(KEY_SECURITY_TOKEN, oss.securityToken)
        mmkv.encode(KEY_ACCESS_KEY_ID, oss.accessKeyId)
        mmkv.encode(KEY_ACCESS_KEY_SECRET, oss.accessKeySecret)
        mmkv.encode(KEY_EXPIRATION, oss.expiration)
        // The throttle counts from this save rather than from when a request began; updateOSS goes
        // through here too.
        saveLastRequestTime()
    }

    /**
     * 保存最后请求时间
     */
    private fun saveLastRequestTime() {
        val currentTime = System.currentTimeMillis()
        mmkv.encode(KEY_LAST_REQUEST_TIME, currentTime)
    }

    /**
     * 获取最后请求时间
     */
    fun getLastRequestTime(): Long {
        // Gives 0 when never saved or after clearOSS, which makes shouldRequestOSS return true.
        return mmkv.decodeLong(KEY_LAST_REQUEST_TIME, 0L)
    }

    /**
     * 检查是否需要请求OSS（距离上次请求是否超过3分钟）
     */
    fun shouldRequestOSS(): Boolean {
        val lastRequestTime = getLastRequestTime()
        val currentTime = System.currentTimeMillis()
        val threeMinutesInMillis = 3 * 60 * 1000L
        // Example: last save at 1,000,000 ms and now 1,179,999 gives 179,999 < 180,000, so false;
        // one millisecond later it is true. A clock set back before the stored time gives a
        // negative difference and false.
        return currentTime - lastRequestTime >= threeMinutesInMillis
    }

    /**
     * 获取完整的OSS对象
     */
    fun getOSS(): OSS? {
        val securityToken = mmkv.decodeString(KEY_SECURITY_TOKEN)
        val accessKeyId = mmkv.decodeString(KEY_ACCESS_KEY_ID)
        val accessKeySecret = mmkv.decodeString(KEY_ACCESS_KEY_SECRET)
        val expiration = mmkv.decodeString(KEY_EXPIRATION)

        // A partial store, such as a token present with the secret missing, returns null.
        return if (securityToken != null && accessKeyId != null &&
            accessKeySecret != null && expiration != null) {
            OSS(securityToken, accessKeyId, accessKeySecret, expiration)
        } else {
            null
        }
    }

    /**
     * 获取SecurityToken
     */
    fun getSecurityToken(): String? {
        return mmkv.decodeString(KEY_SECURITY_TOKEN)
    }

    /**
     * 获取AccessKeyId
     */
    fun getAccessKeyId(): String? {
        return mmkv.decodeString(KEY_ACCESS_KEY_ID)
    }

    /**
     * 获取AccessKeySecret
     */
    fun getAccessKeySecret(): String? {
        return mmkv.decodeString(KEY_ACCESS_KEY_SECRET)
    }

    /**
     * 获取Expiration
     */
    fun getExpiration(): String? {
        return mmkv.decodeString(KEY_EXPIRATION)
    }

    /**
     * 检查OSS数据是否完整存在
     */
    fun hasOSSData(): Boolean {
        return getOSS() != null
    }

    /**
     * 检查OSS是否已过期
     * @return true: 已过期或数据不存在, false: 未过期
     */
    fun isOSSExpired(): Boolean {
        val expiration = getExpiration() ?: return true

        // Any expiration that Instant.parse rejects, such as one without a zone designator, throws
        // and counts as expired.
        return try {
            // 解析ISO 8601格式的时间戳
            val expirationTime = Instant.parse(expiration)
            // isAfter is strict, so at the exact expiration instant the credentials still count as
            // unexpired.
            val currentTime = Instant.now()

            // 检查是否已过期
            currentTime.isAfter(expirationTime)
        } catch (e: Exception) {
            // 如果解析失败，认为已过期
            true
        }
    }

    /**
     * 检查OSS是否有效（存在且未过期）
     */
    fun isOSSValid(): Boolean {
        // hasOSSData reads all four fields, then isOSSExpired reads the expiration again.
        return hasOSSData() && !isOSSExpired()
    }

    /**
     * 清除所有OSS数据
     */
    fun clearOSS() {
        mmkv.removeValueForKey(KEY_SECURITY_TOKEN)
        mmkv.removeValueForKey(KEY_ACCESS_KEY_ID)
        mmkv.removeValueForKey(KEY_ACCESS_KEY_SECRET)
        mmkv.removeValueForKey(KEY_EXPIRATION)
        mmkv.removeValueForKey(KEY_LAST_REQUEST_TIME)
    }

    /**
     * 更新OSS数据（刷新操作）
     */
    fun updateOSS(oss: OSS) {
        saveOSS(oss) // 更新操作和保存操作逻辑相同
    }


}
