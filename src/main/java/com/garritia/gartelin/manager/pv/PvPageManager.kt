/*
 * Tracks page visits by recording a start time per page id on enter. On leave it reports the
 * elapsed whole seconds and forgets the id. Both enter and leave send an event named by the page
 * id through PvBaseManager, followed by its pageStart or pageEnd call.
 */
package com.garritia.gartelin.manager.pv

import com.garritia.gartelin.utils.TimeUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 页面级 PV 追踪：进入/离开时长统计与页面级自定义属性。
 */
internal object PvPageManager {

    /**
     * Holds one entry per id, so two live instances of the same page share a single start time.
     */
    private val pageStartTimes = ConcurrentHashMap<String, Long>()

    /**
     * 进入页面。
     * @param pageId 页面标识
     * @param customProperties 页面级自定义属性（可选）；合并后随事件上报
     */
    fun pageEnter(pageId: String, customProperties: Map<String, Any?>? = null) {
        // This overwrites any earlier start for the id, so a repeated enter with no leave in
        // between measures from the latest enter.
        pageStartTimes[pageId] = System.currentTimeMillis()
        val base = mutableMapOf<String, Any?>(
            "page_id" to pageId,
            "enter_time" to TimeUtils.getCurrentFullTimeString()
        )
        // putAll runs after the built-in keys, so a custom page_id or enter_time replaces the
        // generated value.
        if (customProperties != null) base.putAll(customProperties)
        PvBaseManager.event(pageId, base)
        PvBaseManager.pageStart(pageId)
    }

    /**
     * 离开页面；未记录进入时间则不上报。
     * @param pageId 页面标识
     * @param customProperties 页面级自定义属性（可选）；合并后随事件上报
     */
    fun pageLeave(pageId: String, customProperties: Map<String, Any?>? = null) {
        val startTime = pageStartTimes[pageId] ?: return
        // Integer division gives whole seconds: 2999 ms becomes 2, and a stay under one second
        // becomes 0.
        val duration = (System.currentTimeMillis() - startTime) / 1000
        val base = mutableMapOf<String, Any?>(
            "page_id" to pageId,
            "leave_time" to TimeUtils.getCurrentFullTimeString(),
            "duration" to duration
        )
        // In the same way, a custom duration or leave_time replaces the computed one.
        if (customProperties != null) base.putAll(customProperties)
        PvBaseManager.event(pageId, base)
        PvBaseManager.pageEnd(pageId)
        // The entry is removed only after reporting, so a second leave for the same id finds
        // nothing and returns early.
        pageStartTimes.remove(pageId)
    }

    /** 获取页面停留时长（秒）；未在追踪则返回 0 */
    fun getPageDuration(pageId: String): Long {
        val start = pageStartTimes[pageId] ?: return 0L
        return (System.currentTimeMillis() - start) / 1000
    }

    /** 是否正在追踪该页 */
    fun isPageTracking(pageId: String): Boolean = pageStartTimes.containsKey(pageId)

    /** 当前正在追踪的页面 ID 集合 */
    fun getTrackingPages(): Set<String> = pageStartTimes.keys

    /** 清除全部页面追踪状态 */
    fun clearAllPageTracking() {
        pageStartTimes.clear()
    }
}
