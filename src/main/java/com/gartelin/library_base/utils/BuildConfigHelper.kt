/*
 * Holds build and business values as getters that return literals written in this source, not
 * values read at build time. getBaseRequestParams and the string properties combine those same
 * getters, so changing one getter changes every place built from it.
 */
package com.gartelin.library_base.utils

/**
 * BuildConfig 帮助类
 */

object BuildConfigHelper {
    // 应用基础信息
    val isDebug: Boolean get() = false
    /**
     * These return fixed text. Changing the app's build settings does not update them.
     */
    val applicationId: String get() = "com.garritia.gartelin"
    val versionName: String get() = "V2.0.6"
    val versionCode: Int get() = 206
    val buildType: String get() = "release"

    // 业务参数
    val appId: Int get() = 2
    val osId: Int get() = 12
    val cid: Int get() = 21
    val pid: Int get() = 369
    val eid: Int get() = 138005

    // 组合参数方法 每次调用都会新建map
    fun getBaseRequestParams(): Map<String, Any> {
        // mapOf keeps insertion order. The keys match the query names the interceptor adds, except
        // for debug, which this map leaves out.
        return mapOf(
                "appid" to appId,
                "osid" to osId,
                "cid" to cid,
                "pid" to pid,
                "eid" to eid,
                "version" to versionName,
                "versionCode" to versionCode
        )
    }

    // 辅助方法：获取完整版本信息
    val fullVersionInfo: String
        get() = "Version: $versionName ($versionCode) - $buildType"

    // 辅助方法：获取应用标识
    val appIdentifier: String
        get() = "AppID: $appId, OSID: $osId, CID: $cid, PID: $pid, EID: $eid"

    // 辅助方法：获取库信息
    val libraryInfo: String
        get() = "Library: com.gartelin.library_base"
}
