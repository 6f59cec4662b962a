/*
 * Throttles clicks with a single timestamp shared by every caller, so a click accepted on one view
 * blocks clicks on other views within the interval. doClick runs its action only when isClickable
 * accepts.
 */
package com.garritia.gartelin.utils

import kotlin.jvm.JvmStatic

/**
 * 防重复点击工具类
 * 提供统一的点击防抖功能，避免按钮被重复点击
 */
object ClickUtil {
    
    private var lastClickTime = 0L
    private const val DEFAULT_CLICK_INTERVAL = 500L // 默认500ms防重复点击
    
    /**
     * 防重复点击执行操作
     * @param interval 点击间隔时间（毫秒），默认500ms
     * @param action 要执行的操作
     */
    @JvmStatic
    fun doClick(interval: Long = DEFAULT_CLICK_INTERVAL, action: () -> Unit) {
        if (isClickable(interval)) {
            action()
        }
    }
    
    /**
     * 检查是否可以点击（防重复点击）
     * @param interval 点击间隔时间（毫秒），默认500ms
     * @return true表示可以点击，false表示在防抖时间内
     */
    @JvmStatic
    fun isClickable(interval: Long = DEFAULT_CLICK_INTERVAL): Boolean {
        val currentTime = System.currentTimeMillis()
        // With a 500 ms interval and the last accepted click at 1000, a call at 1500 is rejected
        // and one at 1501 passes. Rejected calls leave the timestamp unchanged.
        return if (currentTime - lastClickTime <= interval) {
            false
        } else {
            lastClickTime = currentTime
            true
        }
    }
}
