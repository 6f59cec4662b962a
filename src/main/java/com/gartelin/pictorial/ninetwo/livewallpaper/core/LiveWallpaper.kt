package com.gartelin.pictorial.ninetwo.livewallpaper.core

import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.service.wallpaper.WallpaperService
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Opens the system's live wallpaper preview for [service]; [callback] hears, when the user comes
 * back, whether that service is now the live wallpaper (false when no preview screen exists).
 */
fun requestLiveWallpaper(
    activity: AppCompatActivity,
    service: Class<out WallpaperService>,
    callback: ((Boolean) -> Unit)?
) {
    val component = ComponentName(activity, service)
    val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component)
    var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
    launcher = activity.activityResultRegistry.register(
        "requestLiveWallpaper#${service.name}",
        ActivityResultContracts.StartActivityForResult()
    ) {
        launcher?.unregister()
        callback?.invoke(WallpaperManager.getInstance(activity).wallpaperInfo?.component == component)
    }
    try {
        launcher.launch(intent)
    } catch (e: ActivityNotFoundException) {
        launcher.unregister()
        callback?.invoke(false)
    }
}
