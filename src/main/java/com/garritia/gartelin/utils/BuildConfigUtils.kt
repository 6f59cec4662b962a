/*
 * Reports and checks build-time settings. getBuildInfo mixes values from the generated BuildConfig
 * with fixed channel and id literals, and validateAllConfigs combines three checks. The channel
 * check tests non-empty literals and the signing check returns true, so the combined result
 * depends only on the build type and is true just for release builds.
 */
package com.garritia.gartelin.utils

import com.garritia.gartelin.BuildConfig

/**
 * 构建配置工具类
 * 统一管理所有构建时配置，便于维护
 */
object BuildConfigUtils {
    
    private const val TAG = "BuildConfigUtils"
    
    /**
     * 获取构建信息摘要
     */
    fun getBuildInfo(): Map<String, Any> {
        // The channel and the business ids are fixed literals; the rest comes from the generated
        // BuildConfig.
        return mapOf(
            "applicationId" to BuildConfig.APPLICATION_ID,
            "versionName" to BuildConfig.VERSION_NAME,
            "versionCode" to BuildConfig.VERSION_CODE,
            "buildType" to BuildConfig.BUILD_TYPE,
            "isDebug" to BuildConfig.DEBUG,
            "channel" to "yingyongbao",
            "channelName" to "应用宝",
            "appId" to 2,
            "osId" to 12,
            "cId" to 21,
            "pId" to 369,
            "eId" to 138005,
            "debug" to BuildConfig.DEBUG
        )
    }
    
    /**
     * 生成调试状态信息
     */
    fun logAllConfigs() {
    }
    
    /**
     * 验证所有配置是否有效
     */
    fun validateAllConfigs(): Boolean {
        // All three checks are evaluated before they are combined, so none is skipped by the
        // short-circuiting of &&.
        val channelValid = validateChannelConfig()
        val buildTypeValid = validateBuildTypeConfig()
        val signingValid = validateSigningConfig()
        
        return channelValid && buildTypeValid && signingValid
    }
    
    /**
     * 验证渠道配置
     */
    fun validateChannelConfig(): Boolean {
        val channel = "yingyongbao"
        val channelName = "应用宝"
        
        // A literal "null" counts as missing, just like an empty value.
        if (channel.isEmpty() || channel == "null") {
            return false
        }
        
        if (channelName.isEmpty() || channelName == "null") {
            return false
        }
        return true
    }
    /**
     * 验证构建类型配置
     */
    fun validateBuildTypeConfig(): Boolean {
        // The comparisons are exact and case-sensitive. "debug", and any type other than
        // "release", gives false.
        if (BuildConfig.BUILD_TYPE == "debug") {
            return false
        }
        if (BuildConfig.BUILD_TYPE == "release") {
            return true
        }
        return false
    }
    
    /**
     * 验证签名配置
     */
    fun validateSigningConfig(): Boolean {
        return true
    }
}
