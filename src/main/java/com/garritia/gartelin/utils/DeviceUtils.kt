/*
 * Reads device identity from android.os.Build and turns it into display strings and vendor checks.
 * The brand and model getters fall back to fixed placeholder text when the Build value is empty.
 * getDeviceRealModel, getFullDeviceInfo and getPrettyDeviceName build on those getters or on
 * modelMap to swap known model codes for friendlier names. The oppo and vivo checks match
 * substrings of lowercased or raw Build fields, and the object holds no state besides the fixed
 * map.
 */
package com.garritia.gartelin.utils

import android.os.Build
import android.text.TextUtils
import java.util.Locale

/**
 * 设备信息工具类，用于统一获取设备信息
 */
object DeviceUtils {

    /**
     * Exact, case-sensitive lookup from model code to display name; the lookups below return any
     * code not listed here unchanged.
     */
    private val modelMap: Map<String, String> = mapOf(
        "PKW110" to "A5x",
        "PHF110" to "K11x"
    )

    /**
     * 获取设备品牌
     */
    fun getDeviceBrand(): String {
        val brand = if (TextUtils.isEmpty(Build.BRAND)) "未知品牌" else Build.BRAND
        return brand.trim()
    }

    /**
     * 获取设备信息字符串
     */
    fun getDeviceInfo(): String {
        val brand = Build.BRAND
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return "Brand: $brand, Manufacturer: $manufacturer, Model: $model"
    }

    /**
     * 获取设备厂商（转换为小写）
     */
    fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER.lowercase(Locale.ROOT)
    }

    /**
     * 获取设备型号
     */
    fun getDeviceModel(): String {
        val model = if (TextUtils.isEmpty(Build.MODEL)) "未知设备" else Build.MODEL
        return model.trim()
    }

    /**
     * 获取设备真实型号（处理映射）
     */
    fun getDeviceRealModel(): String {
        val model = getDeviceModel()
        // For example, model PKW110 gives A5x, while an unlisted model is returned as read.
        return modelMap[model] ?: model
    }

    /**
     * 获取完整的设备信息字符串
     */
    fun getFullDeviceInfo(): String {
        val brand = getDeviceBrand()
        val model = getDeviceRealModel()

        // 品牌或型号为 "unknown" 时只显示型号
        return if (brand.equals("unknown", ignoreCase = true) || model.equals("unknown", ignoreCase = true)) {
            model
        } else {
            "$brand $model"
        }
    }

    /**
     * 获取漂亮的设备名称
     */
    fun getPrettyDeviceName(): String {
        val model = Build.MODEL ?: "Unknown"
        val manufacturer = Build.MANUFACTURER ?: "Unknown"

        // A mapped model returns only its mapped name, with no manufacturer; otherwise
        // manufacturer xiaomi and model M2012 give Xiaomi M2012. This reads the raw, untrimmed
        // Build.MODEL.
        return modelMap[model] ?: "${manufacturer.capitalize()} $model"
    }

    /**
     * 获取系统版本
     */
    fun getSystemVersion(): String {
        return "Android ${Build.VERSION.RELEASE}"
    }

    /**
     * 是否是oppo设备
     */
    fun isOppoDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER?.lowercase(Locale.ROOT) ?: ""
        val brand = Build.BRAND?.lowercase(Locale.ROOT) ?: ""
        return manufacturer.contains("oppo") || brand.contains("oppo")
    }

    /**
     * 是否是vivo设备
     */
    fun isVivoDevice(): Boolean {
        val brand = getDeviceBrand()
        val manufacturer = getDeviceManufacturer()
        val model = getDeviceModel()

        // Only the manufacturer is lowercased, so the brand and model checks are case-sensitive.
        // Any model containing a lowercase y or v counts as a match.
        return brand.contains("vivo")
                || manufacturer.contains("vivo")
                || model.contains("vivo")
                || model.contains("xplay")
                || model.contains("xshot")
                || model.contains("x3")
                || model.contains("x5")
                || model.contains("x6")
                || model.contains("x7")
                || model.contains("x9")
                || model.contains("x20")
                || model.contains("x21")
                || model.contains("x23")
                || model.contains("x27")
                || model.contains("x30")
                || model.contains("x50")
                || model.contains("x60")
                || model.contains("x70")
                || model.contains("x80")
                || model.contains("x90")
                || model.contains("x100")
                || model.contains("y")
                || model.contains("v")
                || model.contains("iqoo")
    }

    /**
     * 是否是vivo设备或者oppo设备，需要特殊适配以下
     */
    fun isVivoOrOppoDevice(): Boolean {
        // Returns the oppo check alone; isVivoDevice is not consulted.
        return isOppoDevice()
    }
}
