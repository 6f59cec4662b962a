package com.garritia.gartelin.example

import android.util.Log
import com.garritia.gartelin.BuildConfig
import com.garritia.gartelin.utils.BuildConfigHelper

/**
 * BuildConfig 使用示例
 * 
 * 这个文件展示了如何在不同场景下使用 BuildConfig 中的构建信息
 */
class BuildConfigExample {

    companion object {
        private const val TAG = "BuildConfigExample"
    }

    fun printVersionInfo() {
    }

    /**
     * 示例：使用 BuildConfigHelper
     */
    fun useHelperClass() {
        // 使用综合的帮助类获取版本信息
        Log.d(TAG, "完整版本信息: ${BuildConfigHelper.fullVersionInfo}")
        Log.d(TAG, "应用标识: ${BuildConfigHelper.appIdentifier}")
        BuildConfigHelper.isDebug
    }

    /**
     * 示例：在设置页面显示版本信息
     */
    fun getVersionInfoForSettings(): String {
        // The name, code, type and package come from the generated BuildConfig.
        return "版本信息\n版本名称：${BuildConfig.VERSION_NAME}\n版本号：${BuildConfig.VERSION_CODE}\n构建类型：${BuildConfig.BUILD_TYPE}\n包名：${BuildConfig.APPLICATION_ID}"
    }

    fun printBusinessConfig() {
    }

    fun handleBuildTypeSpecificLogic() {
    }

    /**
     * 示例：网络请求中使用固定的业务参数
     */
    fun createApiRequest(): Map<String, Any> {
        // The IDs are fixed literals; the version values come from the generated BuildConfig, as in
        // the settings text above.
        return mapOf(
            "appid" to 2,
            "osid" to 12,
            "cid" to 21,
            "pid" to 369,
            "eid" to 138005,
            "version" to BuildConfig.VERSION_NAME,
            "versionCode" to BuildConfig.VERSION_CODE
        )
    }
}
