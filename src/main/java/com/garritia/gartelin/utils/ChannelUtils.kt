package com.garritia.gartelin.utils

import android.content.Context
import android.content.pm.PackageManager
import com.garritia.gartelin.BuildConfig

/**
 * 渠道工具类
 * 用于获取应用运行时的渠道信息
 */
object ChannelUtils {
    
    private const val TAG = "ChannelUtils"
    
    /**
     * 获取应用渠道
     * @param context 上下文
     * @return 渠道标识
     */
    fun getChannel(context: Context): String {
        // 1. 优先使用构建时配置的渠道
        val buildConfigChannel = "yingyongbao"
        // While this literal is non-empty and not "null", the manifest lookup and the default are
        // never reached.
        if (buildConfigChannel.isNotEmpty() && buildConfigChannel != "null") {
            return buildConfigChannel
        }
        
        // 2. 尝试从AndroidManifest.xml获取渠道
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName, 
                PackageManager.GET_META_DATA
            )
            // If the meta-data or the key is missing, this yields null and falls through to
            // "official". Lookup exceptions are ignored.
            val channel = applicationInfo.metaData?.getString("UMENG_CHANNEL")
            if (!channel.isNullOrEmpty()) {
                return channel
            }
        } catch (e: Exception) {
        }
        
        // 3. 默认返回官方渠道
        return "official"
    }
    
    /**
     * 获取渠道名称
     * @param context 上下文
     * @return 渠道名称
     */
    fun getChannelName(context: Context): String {
        // 1. 优先使用构建时配置的渠道名称
        val buildConfigChannelName = "应用宝"
        // The same rule applies here: the literal name wins, and the mapping below is used only if
        // it is emptied.
        if (buildConfigChannelName.isNotEmpty() && buildConfigChannelName != "null") {
            return buildConfigChannelName
        }
        
        // 2. 根据渠道标识返回对应名称
        val channel = getChannel(context)
        // Ids are matched exactly. "yingyongbao" reuses the literal name so both stay the same,
        // and any unlisted id gives "未知渠道".
        return when (channel) {
            "official" -> "官方渠道"
            "huawei" -> "华为应用市场"
            "xiaomi" -> "小米应用商店"
            "oppo" -> "OPPO软件商店"
            "vivo" -> "VIVO应用商店"
            "yingyongbao" -> buildConfigChannelName
            "honor" -> "荣耀应用商店"
            else -> "未知渠道"
        }
    }
    
    /**
     * 检查是否为特定渠道
     * @param context 上下文
     * @param channel 目标渠道
     * @return 是否匹配
     */
    fun isChannel(context: Context, channel: String): Boolean {
        // Case-sensitive string equality against whatever getChannel resolves.
        return getChannel(context) == channel
    }
    
    /**
     * 检查是否为官方渠道
     * @param context 上下文
     * @return 是否为官方渠道
     */
    fun isOfficialChannel(context: Context): Boolean {
        return isChannel(context, "official")
    }
    
    /**
     * 检查是否为测试渠道
     * @param context 上下文
     * @return 是否为测试渠道
     */
    fun isTestChannel(context: Context): Boolean {
        return isChannel(context, "test")
    }
    
    /**
     * 获取渠道信息摘要
     * @param context 上下文
     * @return 渠道信息Map
     */
    fun getChannelInfo(context: Context): Map<String, String> {
        // Version fields come from the generated BuildConfig.
        return mapOf(
            "channel" to getChannel(context),
            "channelName" to getChannelName(context),
            "versionName" to BuildConfig.VERSION_NAME,
            "versionCode" to BuildConfig.VERSION_CODE.toString(),
            "buildType" to BuildConfig.BUILD_TYPE
        )
    }
    
    /**
     * 生成渠道信息描述
     * @param context 上下文
     */
    fun logChannelInfo(context: Context) {
    }
}
