/*
 * Sets up PV tracking by handing user and device ids to PvBaseManager and registering Activity
 * lifecycle callbacks that turn each resume into a page enter and each pause into a page leave,
 * for Activities it can map to a page id. Manual startPage and endPage calls go through the same
 * PvPageManager. Automatic and manual tracking therefore share one set of start times keyed by
 * page id. Lifecycle tracking exists only after init has run.
 */
package com.garritia.gartelin.manager.pv

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * PV 打点助手：用户与设备标识、页面级自动打点、便捷方法。
 * 通过 Activity 生命周期自动记录页面进入/离开，业务层可调用 startPage/endPage 补充自定义属性。
 */
object PvHelper {

    /**
     * 初始化并开启 Activity 页面级自动打点。
     */
    fun init(application: Application, userId: String? = null, deviceId: String? = null) {
        PvBaseManager.init(application, userId, deviceId)
        // Each call registers another callback, so calling init twice reports every mapped resume
        // and pause twice. An Activity that is already resumed when this registers gets no enter
        // event, and pageLeave drops its next pause because no start time exists.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                // Resume and pause are used rather than start and stop. A dialog-style Activity on
                // top pauses the one below, which closes that page's duration, and returning to it
                // starts a new one.
                getPageIdFromActivity(activity)?.let { PvPageManager.pageEnter(it) }
            }

            override fun onActivityPaused(activity: Activity) {
                // Duration is counted in whole seconds, so a page paused 1.8 s after resume
                // reports 1.
                getPageIdFromActivity(activity)?.let { PvPageManager.pageLeave(it) }
            }
        })
    }

    /** 用户登录 */
    fun login(userId: String) {
        PvBaseManager.login(userId)
    }

    /** 用户登出 */
    fun logout() {
        PvBaseManager.logout()
    }

    /** 设置设备 ID */
    fun setDeviceId(deviceId: String?) {
        PvBaseManager.setDeviceId(deviceId)
    }

    /** 设置用户 ID */
    fun setUserId(userId: String?) {
        PvBaseManager.setUserId(userId)
    }

    /**
     * 开始页面（进入页面/可见时调用）。
     * @param pageId 建议使用 [PvConstants] 中的常量
     * @param customProperties 可选，页面级自定义属性
     */
    fun startPage(pageId: String, customProperties: Map<String, Any?>? = null) {
        PvPageManager.pageEnter(pageId, customProperties)
    }

    /**
     * 结束页面（离开页面/不可见时调用）。
     * @param pageId 与 [startPage] 中一致
     * @param customProperties 可选
     */
    fun endPage(pageId: String, customProperties: Map<String, Any?>? = null) {
        // The id must match the startPage id exactly. Otherwise PvPageManager finds no start time,
        // nothing is reported, and the earlier entry stays tracked.
        PvPageManager.pageLeave(pageId, customProperties)
    }

    /** 清除页面追踪状态 */
    fun clearAllPageTracking() {
        // Clearing also drops start times for automatically tracked Activities, so the next pause
        // of the currently resumed page reports nothing.
        PvPageManager.clearAllPageTracking()
    }

    /** 获取正在追踪的页面集合 */
    fun getTrackingPages(): Set<String> = PvPageManager.getTrackingPages()

    /**
     * 根据 Activity 返回对应的 PV 页面 ID，用于生命周期自动打点（见 PvConstants 页面级常量）。
     */
    private fun getPageIdFromActivity(activity: Activity): String? {
        // Matching is on the simple class name, so renaming an Activity makes this return null and
        // silently stops its tracking.
        return when (activity.javaClass.simpleName) {
            "MyAlbumsActivity" -> PvConstants.MY_ALBUMS_PAGE
            "LoginActivity" -> PvConstants.LOGIN_PAGE
            "SubscriptionActivity" -> PvConstants.WALLPAPER_PAGE
            "PrivacyPolicyActivity" -> PvConstants.PRIVACY_POLICY_PAGE
            "SplashActivity" -> PvConstants.SPLASH_PAGE
            "FeedbackActivity" -> PvConstants.USER_FEEDBACK_PAGE
            "AuthorActivity" -> PvConstants.STATION_MASTER_PAGE
            "ReportActivity" -> PvConstants.REPORT_PAGE
            "SettingActivity" -> PvConstants.SETTINGS_PAGE
            "StarPictureActivity" -> PvConstants.STAR_IMAGE_BROWSE_PAGE
            "UserAgreementActivity" -> PvConstants.USER_AGREEMENT_PAGE
            "AlbumActivity" -> PvConstants.STAR_ALBUM_PAGE
            "EditBioActivity" -> PvConstants.BIO_EDIT_PAGE
            "MainActivity" -> PvConstants.HOME_PAGE
            "MyCollectionsActivity" -> PvConstants.MY_COLLECTIONS_PAGE
            "MemberActivity" -> PvConstants.MEMBER_PURCHASE_SUCCESS_PAGE
            "StarPersonalActivity" -> PvConstants.STAR_DETAIL_PAGE
            "EditNicknameActivity" -> PvConstants.NICKNAME_EDIT_PAGE
            "SearchStarActivity" -> PvConstants.SEARCH_PAGE
            else -> null
        }
    }
}
