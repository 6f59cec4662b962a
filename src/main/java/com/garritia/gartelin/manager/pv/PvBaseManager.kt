/*
 * Wraps Umeng MobclickAgent reporting in one singleton. init stores the application context and
 * optional ids. event, pageStart, pageEnd, login and logout each queue an SDK call on the
 * single-threaded IO scope and swallow any exception it throws. getCommonProperties builds a map
 * from the stored ids, device build info and locale, and mergeProperties overlays caller-supplied
 * keys on it. Call init before reporting so context is set for events and for the app version
 * lookup.
 */
package com.garritia.gartelin.manager.pv

import android.content.Context
import android.os.Build
import com.umeng.analytics.MobclickAgent
import com.garritia.gartelin.utils.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * PV基础管理器
 * 负责PV埋点的基础功能，包括友盟统计的封装
 */
object PvBaseManager {
    
    /**
     * Holds the application context rather than an Activity, so the singleton does not keep a
     * screen alive. It stays null until init runs, and event then passes null to the SDK.
     */
    private var context: Context? = null
    /**
     * Read whenever common properties are built. login, logout and setUserId overwrite it at once
     * on the caller's thread, while the SDK calls run later on pvScope.
     */
    private var userId: String? = null
    private var deviceId: String? = null
    /**
     * SupervisorJob keeps one failed report from cancelling the scope and later reports. Launches
     * run one at a time on Dispatchers.IO, so calls reach the SDK in the order they were made
     * (a page end before the next page start).
     */
    private val pvScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())
    
    /**
     * 初始化PV管理器
     */
    fun init(
        context: Context,
        userId: String? = null,
        deviceId: String? = null
    ) {
        this.context = context.applicationContext
        this.userId = userId
        this.deviceId = deviceId
    }
    
    /**
     * 设置用户ID
     */
    fun setUserId(userId: String?) {
        this.userId = userId
    }
    
    /**
     * 设置设备ID
     */
    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }
    
    /**
     * 通用属性与自定义属性合并
     */
    fun mergeProperties(customProperties: Map<String, Any>?): Map<String, Any> {
        // Common properties go in first so that custom keys win on duplicates. For example, a
        // custom "platform" replaces "android".
        val commonProps = getCommonProperties().toMutableMap()
        customProperties?.let { commonProps.putAll(it) }
        return commonProps
    }
    
    /**
     * 获取通用属性
     */
    fun getCommonProperties(): Map<String, Any> {
        // Rebuilt on every call, so timestamp and user_id reflect the moment of the call. A null
        // id is sent as an empty string.
        return mapOf(
            "timestamp" to TimeUtils.getCurrentFullTimeString(),
            "platform" to "android",
            "app_version" to getAppVersion(),
            "os_version" to Build.VERSION.RELEASE,
            "device_model" to Build.MODEL,
            "user_id" to (userId ?: ""),
            "device_id" to (deviceId ?: ""),
            "language" to java.util.Locale.getDefault().language,
            "timezone" to java.util.TimeZone.getDefault().id
        )
    }
    
    /**
     * 获取应用版本号
     */
    private fun getAppVersion(): String {
        return try {
            // Without a context the safe-call chain yields null, and the version falls back to
            // "1.0.0". A lookup exception gives the same fallback.
            val packageInfo = context?.packageManager?.getPackageInfo(
                context?.packageName ?: "", 0
            )
            packageInfo?.versionName ?: "1.0.0"
        } catch (e: Exception) {
            "1.0.0"
        }
    }
    
    /**
     * 异步上报事件
     */
    fun event(eventId: String, properties: Map<String, Any?>? = null) {
        pvScope.launch {
            try {
                // 友盟统计
                if (properties != null) {
                    // Each value is converted with toString. A null value becomes the text "null".
                    val stringProperties = properties.mapValues { it.value.toString() }
                    MobclickAgent.onEvent(context, eventId, stringProperties)
                } else {
                    MobclickAgent.onEvent(context, eventId)
                }
                
            } catch (e: Exception) {
                // 静默处理异常
            }
        }
    }
    
    /**
     * 页面开始统计
     */
    fun pageStart(pageId: String) {
        pvScope.launch {
            try {
                MobclickAgent.onPageStart(pageId)
            } catch (e: Exception) {
                // 静默处理异常
            }
        }
    }
    
    /**
     * 页面结束统计
     */
    fun pageEnd(pageId: String) {
        pvScope.launch {
            try {
                MobclickAgent.onPageEnd(pageId)
            } catch (e: Exception) {
                // 静默处理异常
            }
        }
    }
    
    /**
     * 登录成功后调用
     */
    fun login(userId: String) {
        // Set before the launch so that properties built right after login already carry the new
        // id, even though the SDK sign-in is still queued.
        this.userId = userId
        // 友盟统计用户登录
        pvScope.launch {
            try {
                MobclickAgent.onProfileSignIn(userId)
            } catch (e: Exception) {
                // 静默处理异常
            }
        }
    }
    
    /**
     * 登出
     */
    fun logout() {
        this.userId = null
        // 友盟统计用户登出
        pvScope.launch {
            try {
                MobclickAgent.onProfileSignOff()
            } catch (e: Exception) {
                // 静默处理异常
            }
        }
    }
    
}
