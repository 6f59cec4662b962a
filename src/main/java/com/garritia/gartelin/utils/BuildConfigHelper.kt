package com.garritia.gartelin.utils

import com.garritia.gartelin.BuildConfig

/**
 * 构建配置助手类
 * 提供统一的访问方法来获取构建时配置的值
 */
object BuildConfigHelper {
    
    /**
     * 获取应用ID
     */
    val applicationId: String
        get() = BuildConfig.APPLICATION_ID
    
    /**
     * 获取版本名称
     */
    val versionName: String
        get() = BuildConfig.VERSION_NAME
    
    /**
     * 获取版本代码
     */
    val versionCode: Int
        get() = BuildConfig.VERSION_CODE
    
    /**
     * 检查是否为调试模式
     */
    val isDebug: Boolean
        get() = BuildConfig.DEBUG
    
    /**
     * 获取构建类型
     */
    val buildType: String
        get() = BuildConfig.BUILD_TYPE
    
    /**
     * 获取App ID
     */
    val appId: Int
        get() = 2
    
    /**
     * 获取OS ID
     */
    val osId: Int
        get() = 12
    
    /**
     * 获取CID
     */
    val cid: Int
        get() = 21
    
    /**
     * 获取PID
     */
    val pid: Int
        get() = 369
    
    /**
     * 获取EID
     */
    val eid: Int
        get() = 138005
    
    /**
     * 获取应用标识信息
     */
    val appIdentifier: String
        get() = "AppID: $appId, OSID: $osId, CID: $cid, PID: $pid, EID: $eid"
    
    /**
     * 获取完整的版本信息
     */
    val fullVersionInfo: String
        get() = "Version: $versionName ($versionCode) - ${buildType}"
}
