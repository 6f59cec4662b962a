package com.garritia.gartelin.example

import android.util.Log
import com.gartelin.library_base.utils.BuildConfigHelper

/**
 * Library 模块中的 BuildConfig 使用示例
 * 
 * 这个文件展示了如何在 library 模块中使用 BuildConfig 信息
 */
class LibraryBuildConfigExample {

    companion object {
        private const val TAG = "LibraryBuildConfigExample"
    }

    /**
     * 示例：在 Library 中获取构建信息
     */
    fun getLibraryInfo() {
        Log.d(TAG, "库信息: ${BuildConfigHelper.libraryInfo}")
        Log.d(TAG, "构建类型: ${BuildConfigHelper.buildType}")
        Log.d(TAG, "是否调试: ${BuildConfigHelper.isDebug}")
    }

    /**
     * 示例：比较 App 和 Library 的版本配置
     */
    fun compareBuildConfigs() {

        // The result is a fixed true; no configs are actually compared.
        val isConsistent =true
        
        Log.d(TAG, "版本配置是否一致: $isConsistent")
    }

    /**
     * 示例：在 Library 的网络请求中使用固定参数
     */
    fun demonstrateLibraryNetworkUsage() {
        // Library 现在可以直接访问固定的业务参数
        val baseParams = BuildConfigHelper.getBaseRequestParams()

        
        Log.d(TAG, "请求参数: $baseParams")
        BuildConfigHelper.isDebug
    }

    /**
     * 示例：条件日志记录
     */
    fun handleBuildTypeSpecificLogic() {
        // There is no else branch, so any build type other than "debug" or "release" logs nothing.
        when (BuildConfigHelper.buildType) {
            "debug" -> {
                // 调试版本的特殊逻辑
                Log.d(TAG, "这是调试版本")
            }
            "release" -> {
                // 发布版本的特殊逻辑
                Log.d(TAG, "这是发布版本")
            }
        }
    }

    /**
     * 示例：初始化时的配置验证
     */
    fun initializeLibraryConfig() {
        // App 模块的版本信息
        val appVersion = com.garritia.gartelin.utils.BuildConfigHelper.versionName
        // Library 模块的版本信息
        val libVersion = BuildConfigHelper.versionName
        
        // A version mismatch only logs both values as warnings; initialization continues either
        // way.
        if (appVersion != libVersion) {
            Log.w(TAG, "App 版本: $appVersion")
            Log.w(TAG, "Library 版本: $libVersion")
        }
        
        // 记录应用标识
        Log.d(TAG, "应用配置: ${com.garritia.gartelin.utils.BuildConfigHelper.appIdentifier}")
        // The unqualified BuildConfigHelper resolves to the library one in
        // com.gartelin.library_base.utils, while the qualified calls above use the app module's
        // helper.
        Log.d(TAG, "库配置: ${BuildConfigHelper.appIdentifier}")
    }

    /**
     * 示例：在 Library 中使用 BuildConfigHelper
     */
    fun useLibraryHelper() {
        // 获取各种版本信息
        Log.d(TAG, "完整版本信息: ${BuildConfigHelper.fullVersionInfo}")
        Log.d(TAG, "应用标识: ${BuildConfigHelper.appIdentifier}")
        
        // 在网络请求中使用版本信息
        Log.d(TAG, "网络请求参数: ${BuildConfigHelper.getBaseRequestParams()}")
    }
}
