/*
 * Keeps a set of subscribed album ids in SharedPreferences and runs a background loop while at
 * least one subscription exists. The loop wakes hourly and, once a day has passed since the stored
 * check time, fetches the subscribed wallpaper albums. It saves those albums and broadcasts to the
 * wallpaper service. Adding a subscription starts the loop, and removing the last one or clearing
 * everything stops it. destroy() cancels the shared scope for good.
 */
package com.garritia.gartelin.manager.subscription

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.data.bean.getData
import com.gartelin.library_base.data.bean.getStatus
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.manager.wallpaper.LookWallpaperService
import com.garritia.gartelin.manager.wallpaper.WallpaperDataUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SubscriptionManager private constructor() {

    companion object {
        private const val TAG = "SubscriptionManager"
        private const val PREF_NAME = "subscription_manager"
        private const val KEY_SUBSCRIBED_ALBUMS = "subscribed_albums"
        private const val KEY_LAST_DAILY_CHECK = "last_daily_check"


        /**
         * Volatile plus the synchronized second null check lets only one instance be created when
         * threads race on first access.
         */
        @Volatile
        private var cachedInstance: SubscriptionManager? = null

        /**
         * Java callers see this getter as instance() rather than getInstance(); getInstance()
         * below supplies that name too.
         */
        @get:JvmName("instance")
        val instance: SubscriptionManager
            get() {
                return cachedInstance ?: synchronized(this) {
                    cachedInstance ?: SubscriptionManager().also { cachedInstance = it }
                }
            }

        fun getInstance(): SubscriptionManager = instance
    }

    private val prefs: SharedPreferences by lazy {
        BaseApplication.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * SupervisorJob keeps a failed child from cancelling the scope. The instance has no way to
     * build a new scope once destroy() cancels this one.
     */
    private val subscriptionScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * 每日定时任务的Job
     */
    private var dailyCheckJob: Job? = null

    /**
     * 添加订阅
     */
    fun addSubscription(albumId: String) {
        // The set from SharedPreferences is copied before changing it, because the instance it
        // returns must not be modified. Adding an id already present leaves the set unchanged but
        // still saves it and ensures the loop runs.
        val currentSubscriptions = getSubscribedAlbums().toMutableSet()
        currentSubscriptions.add(albumId)
        saveSubscribedAlbums(currentSubscriptions)

        // 确保每日定时任务正在运行
        startDailyCheck()
    }

    /**
     * 移除订阅
     */
    fun removeSubscription(albumId: String) {
        val currentSubscriptions = getSubscribedAlbums().toMutableSet()
        currentSubscriptions.remove(albumId)
        saveSubscribedAlbums(currentSubscriptions)

        // 如果没有订阅的专辑了，停止定时任务
        if (currentSubscriptions.isEmpty()) {
            // The loop keeps running while any id remains.
            stopDailyCheck()
        }

    }

    /**
     * 获取已订阅的专辑列表
     */
    fun getSubscribedAlbums(): Set<String> {
        return prefs.getStringSet(KEY_SUBSCRIBED_ALBUMS, emptySet()) ?: emptySet()
    }

    /**
     * 检查是否已订阅指定专辑
     */
    fun isSubscribed(albumId: String): Boolean {
        return getSubscribedAlbums().contains(albumId)
    }

    /**
     * 启动每日定时检查任务
     */
    fun startDailyCheck() {
        // An active job means the loop is already running, so repeated calls from addSubscription
        // do not start a second loop.
        if (dailyCheckJob?.isActive == true) {
            return
        }

        dailyCheckJob = subscriptionScope.launch {
            while (isActive) {
                // CancellationException is also caught here, but the delay in the catch block
                // throws again on a cancelled job, so stopDailyCheck still ends the loop.
                try {
                    if (shouldPerformDailyCheck()) {
                        performDailySubscriptionUpdate()
                        // The time is stored only after an update with no error. A failure skips
                        // it, so the check is still due on the retry five minutes later.
                        updateLastDailyCheckTime()
                    }
                    // 每小时检查一次
                    delay(TimeUnit.HOURS.toMillis(1))
                } catch (e: Exception) {
                    // 出错时5分钟后重试
                    delay(TimeUnit.MINUTES.toMillis(5))
                }
            }
        }
    }

    /**
     * 停止每日定时检查任务
     */
    fun stopDailyCheck() {
        dailyCheckJob?.cancel()
        dailyCheckJob = null
    }

    /**
     * 检查是否应该执行每日检查
     */
    private fun shouldPerformDailyCheck(): Boolean {
        val lastCheckTime = prefs.getLong(KEY_LAST_DAILY_CHECK, 0)
        val currentTime = System.currentTimeMillis()

        // 0 means no check has been stored, so the first pass after a start or after
        // clearAllSubscriptions runs at once.
        if (lastCheckTime == 0L) {
            return true
        }

        // For example, a last check at 10:00 yesterday and a current time of 09:30 gives 23.5 h,
        // so the check is not due yet; the hourly pass at 10:30 runs it.
        val millisSinceLastCheck = currentTime - lastCheckTime
        return millisSinceLastCheck >= TimeUnit.DAYS.toMillis(1)
    }

    /**
     * 执行每日订阅更新
     */
    private suspend fun performDailySubscriptionUpdate() {
        val subscribedAlbums = getSubscribedAlbums()

        if (subscribedAlbums.isEmpty()) {
            return
        }

        // Albums are handled one at a time with a one-second pause, and a failure in one does not
        // stop the rest; it is thrown afterwards, so the check stays due for the retry.
        var failure: Exception? = null
        // Each pass over the loop body makes the same call in callSubscriptionApi. With three ids,
        // that is three fetches with a one-second pause after each successful one.
        for (albumId in subscribedAlbums) {
            try {
                callSubscriptionApi(albumId)
                // 每次调用之间延迟1秒
                delay(1000)
            } catch (e: Exception) {
                failure = e
            }
        }
        failure?.let { throw it }
    }

    /**
     * 获取最后每日检查时间
     */
    fun getLastDailyCheckTime(): Long {
        return prefs.getLong(KEY_LAST_DAILY_CHECK, 0)
    }

    /**
     * 清除所有订阅
     */
    fun clearAllSubscriptions() {
        // clear() removes both keys, the subscriptions and the last check time, so a later
        // subscription triggers an immediate check.
        prefs.edit().clear().apply()
        stopDailyCheck()
    }

    /**
     * 保存已订阅专辑列表
     */
    private fun saveSubscribedAlbums(albums: Set<String>) {
        prefs.edit()
            .putStringSet(KEY_SUBSCRIBED_ALBUMS, albums)
            .apply()
    }

    /**
     * 调用单个专辑订阅API
     */
    private suspend fun callSubscriptionApi(albumId: String) {
        // 调用 getSubscriptionWallpaperData 方法
        getSubscriptionWallpaperData()
    }

    /**
     * 获取订阅用户图库的壁纸数据
     */
    private suspend fun getSubscriptionWallpaperData() {
        try {
            val userId = UserManager.token
            // With no token, the method returns without a request. The caller treats that as
            // success and records the check time.
            if (userId.isNullOrEmpty()) {
                return
            }

            // 构建请求参数
            val params = mapOf(
                "userId" to userId,
                "pageIndex" to "1",
                "pageSize" to "100" // 获取足够的订阅图库专辑
            )

            val response = DataRepository.subscribeWallPaperImg(params)

            // 处理API响应
            if (response.getStatus() == 0) {
                val albums = response.getData()
                if (!albums.isNullOrEmpty()) {
                    // 通知壁纸服务更新
                    notifyWallpaperUpdate(albums)
                }
            }

        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * 通知壁纸服务更新
     */
    private fun notifyWallpaperUpdate(albums: List<Album>) {
        // Errors while saving or broadcasting are swallowed, so they never make the daily check
        // retry.
        try {
            // 保存订阅图库专辑
            WallpaperDataUtils.saveWallpaperAlbums(albums)

            // 发送广播通知壁纸服务更新
            val intent = Intent(LookWallpaperService.WALLPAPER_ACTION)
            BaseApplication.context.sendBroadcast(intent)

        } catch (e: Exception) {
        }
    }

    /**
     * 获取最后每日检查时间（格式化）
     */
    fun getLastDailyCheckTimeString(): String {
        val lastCheckTime = getLastDailyCheckTime()
        // The stored value 0 is shown as the never-checked text, not as a date.
        return if (lastCheckTime == 0L) {
            "从未检查"
        } else {
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between threads.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(Date(lastCheckTime))
        }
    }

    /**
     * 清理资源
     */
    fun destroy() {
        stopDailyCheck()
        subscriptionScope.cancel()
    }

    /**
     * 更新最后每日检查时间
     */
    private fun updateLastDailyCheckTime() {
        // apply() writes asynchronously, while the in-memory value is visible at once to
        // shouldPerformDailyCheck on the next hourly pass.
        prefs.edit()
            .putLong(KEY_LAST_DAILY_CHECK, System.currentTimeMillis())
            .apply()
    }
}
