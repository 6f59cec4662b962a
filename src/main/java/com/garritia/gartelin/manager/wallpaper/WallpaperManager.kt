/*
 * Applies downloaded images as the app's live wallpaper and tracks that choice in
 * WallpaperDataUtils. setWallpaper passes the albums to ImageDownloadManager, and on completion
 * the downloaded list replaces the stored configuration. After that, a broadcast tells an already
 * running LookWallpaperService to change the wallpaper, or the system live-wallpaper screen opens
 * so the user can select it. The running state is read before the download starts, so that
 * snapshot chooses the branch. The class is a lazily created singleton, and cancelWallpaper clears
 * both the system wallpaper and the stored configuration.
 */
package com.garritia.gartelin.manager.wallpaper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.gartelin.library_base.utils.ToastUtil
import com.gartelin.pictorial.ninetwo.livewallpaper.core.requestLiveWallpaper
import com.garritia.gartelin.constants.PageTypeConstants
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.manager.ImageDownloadManager
import com.garritia.gartelin.manager.pv.PvEventManager
import java.io.IOException

class WallpaperManager private constructor() {
    companion object {
        private const val TAG = "GarteLinWallpaperManager"

        /**
         * Volatile makes a fully constructed instance visible to threads that read it outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: WallpaperManager? = null

        fun getInstance(): WallpaperManager {
            // Once the instance is set, this path skips the lock; the second null check inside the
            // lock stops two racing callers from each creating one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: WallpaperManager().also { INSTANCE = it }
            }
        }
    }

    private var downloadProgressDialog: PopupWindow? = null

    private fun clearPreviousWallpaperConfig(context: Context) {
        WallpaperDataUtils.clearWallpaperConfig(context)
    }

    fun startWallpaperService(activity: Activity) {
        try {
            // This action, together with the component extra, opens the system preview for
            // LookWallpaperService directly.
            val intent = Intent(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    android.content.ComponentName(
                        activity.applicationContext,
                        LookWallpaperService::class.java
                    )
                )
            }
            // Results arrive in the activity's onActivityResult under request code
            // CODE_SUBSCRIPTION_PAGE, the same code both launch paths use.
            activity.startActivityForResult(intent, PageTypeConstants.CODE_SUBSCRIPTION_PAGE)
        } catch (e: ActivityNotFoundException) {
            // Thrown when no installed activity handles the action.
            ToastUtil.showShort(activity, "无法启动壁纸设置")
        }
    }

    fun startLiveWallpaperService(context: Activity) {
        try {
            var intent = Intent(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    android.content.ComponentName(
                        context.applicationContext,
                        LookWallpaperService::class.java
                    )
                )
            }

            var intent2: Intent? = null
            // When Build.BRAND contains this string (case ignored), the generic live-wallpaper
            // chooser opens instead of this service's preview, so the user has to pick the
            // wallpaper from a list.
            if (Build.BRAND.contains("xiaomi", true)) {
                intent2 = Intent(android.app.WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
            }
            // intent2 is non-null only in the brand branch, so other devices keep the preview
            // intent.
            intent = intent2 ?: intent;
            context.startActivityForResult(intent, PageTypeConstants.CODE_SUBSCRIPTION_PAGE)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showShort(context, "设置壁纸失败")
        }
    }

    @SuppressLint("MissingPermission")
    fun cancelWallpaper(context: Context, onComplete: (() -> Unit)? = null) {
        try {
            // An IOException from clear() is only logged, so the stored configuration is still
            // cleared and onComplete still runs. Any other exception skips the rest of the block,
            // including onComplete, without any report.
            val wallpaperManager = android.app.WallpaperManager.getInstance(context)

            try {
                wallpaperManager.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            clearPreviousWallpaperConfig(context)
            WallpaperDataUtils.clearCurrentAlbumId()
            onComplete?.invoke()
        } catch (e: Exception) {
        }
    }

    fun destroy() {
        hideDownloadProgressDialog()
    }

    fun isWallpaperSet(context: Context): Boolean {
        return LookWallpaperService.isServiceRunning(context)
    }

    /**
     * 设置壁纸（通用方法）
     * @param context 上下文
     * @param albums 要设置的相册列表，必须非空
     * @param albumId 相册ID，用于存储当前相册ID
     * @param showProgress 是否显示下载进度弹窗，默认为true
     * @param callback 设置结果回调
     * @param onError 错误回调，可选
     */
    fun setWallpaper(
        context: Context,
        albums: List<Album>,
        albumId: String? = null,
        showProgress: Boolean = true,
        callback: (Boolean) -> Unit,
        onError: ((String) -> Unit)? = null
    ) {
        // Empty input returns before any download starts; without onError the call ends silently
        // and callback is never invoked.
        if (albums.isEmpty()) {
            onError?.invoke("没有可下载的图片")
            return
        }

        val isServiceRunning = LookWallpaperService.isServiceRunning(context)

        // 开始下载
        ImageDownloadManager.getInstance().downloadAlbums(
            context,
            albums,
            { currentCount: Int, totalCount: Int ->
                if (showProgress) {
                    updateDownloadProgress(currentCount, totalCount)
                }
            },
            { downloadedAlbums: List<Album> ->
                if (showProgress) {
                    hideDownloadProgressDialog()
                }
                // This is the only path that can reach callback; download failures go to onError
                // alone.
                handleWallpaperAfterDownload(
                    context,
                    downloadedAlbums,
                    albumId, // 传递albumId参数
                    isServiceRunning,
                    callback,
                    onError
                )
            },
            { errorMessage: String ->
                if (showProgress) {
                    hideDownloadProgressDialog()
                }
                onError?.invoke(errorMessage)
            }
        )
    }

    /**
     * 设置合辑为壁纸：setWallpaper with the album's images (one Album per image, as AlbumActivity
     * builds them); the result shows as a toast and a successful set is reported.
     */
    fun setAlbumWallpaper(activity: Activity, albums: List<Album>) {
        // The first album's id becomes the current album id. For an empty list it is null, and
        // setWallpaper then only reports the error through the toast below.
        val albumId = albums.firstOrNull()?.id?.toString()
        setWallpaper(activity, albums, albumId, true, { success ->
            if (success) {
                ToastUtil.showShort(activity, " 壁纸设置成功")
                // Recorded only when success is true; a false result shows no toast at all.
                PvEventManager.albumWallPaperClick(albumId)
            }
        }) { errorMessage ->
            ToastUtil.showShort(activity, errorMessage)
        }
    }

    /**
     * 下载完成后处理壁纸设置
     */
    private fun handleWallpaperAfterDownload(
        context: Context,
        downloadedAlbums: List<Album>,
        albumId: String?,
        isServiceRunning: Boolean,
        callback: ((Boolean) -> Unit)?,
        onError: ((String) -> Unit)? = null
    ) {
        // An empty download result leaves the previously stored configuration untouched and
        // reports an error instead.
        if (downloadedAlbums.isNotEmpty()) {
            // 更新相册列表
            clearPreviousWallpaperConfig(context)
            // The clear step first removes the single image path and the old album id, so
            // afterwards the stored list is the only configuration. When albumId is null, no
            // current id is saved in either branch.
            WallpaperDataUtils.saveWallpaperAlbums(downloadedAlbums)

            // 根据服务状态设置壁纸
            if (isServiceRunning) {
                // 服务已运行，直接更新
                try {
                    // 发送广播通知服务更换壁纸
                    val intent = Intent(LookWallpaperService.WALLPAPER_ACTION)
                    // The broadcast carries no extras; the album list is saved before it is sent.
                    context.sendBroadcast(intent)
                    // 保存当前相册ID
                    albumId?.let {
                        // In this branch the id is saved only if sendBroadcast returns without
                        // throwing, and success is reported immediately without waiting for the
                        // service.
                        WallpaperDataUtils.saveCurrentAlbumId(it)
                    }
                    callback?.invoke(true)
                } catch (e: Exception) {
                    onError?.invoke("动态壁纸更新失败")
                }
            } else {
                // 服务未运行，启动设置流程
                albumId?.let { WallpaperDataUtils.saveCurrentAlbumId(it) }
                // Here the id is saved before the user has chosen anything, so it stays stored
                // even if the system screen is dismissed.
                startLiveWallpaperService(context, callback)
            }
        } else {
            onError?.invoke("下载的图片为空")
        }
    }

    /**
     * 启动动态壁纸服务
     */
    private fun startLiveWallpaperService(context: Context, callback: ((Boolean) -> Unit)?) {
        try {
            // A non-Activity context makes this cast throw, and the catch below turns that into
            // callback(false). On success callback is never invoked here, because the result
            // returns through the activity's onActivityResult.
            if (Build.BRAND.contains("xiaomi", true)) {
                // 小米设备特殊处理
                startLiveWallpaperService(context as Activity)
                // 注意：这里无法直接获取请求结果，仅发送请求
                // 可能需要后续通过其他方式确认结果
                return
            }

            // requestLiveWallpaper takes over the callback and decides when to invoke it and with
            // what value; any other context gets false at once.
            if (context is AppCompatActivity) {
                requestLiveWallpaper(
                    context,
                    LookWallpaperService::class.java,
                    callback
                )
            } else {
                callback?.invoke(false)
            }
        } catch (e: Exception) {
            callback?.invoke(false)
        }
    }

    /**
     * 显示下载进度弹窗
     */
    private fun showDownloadProgressDialog(context: Context, totalCount: Int) {
    }

    /**
     * 更新下载进度
     */
    private fun updateDownloadProgress(currentCount: Int, totalCount: Int) {
    }

    /**
     * 隐藏下载进度弹窗
     */
    private fun hideDownloadProgressDialog() {
    }
}
