package com.garritia.gartelin

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.service.wallpaper.WallpaperService
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The system's live wallpaper for a test: Robolectric's own WallpaperManager shadow needs classes of
 * Android 16 and fails on the SDK 35 the tests run on. [chosen] is the live wallpaper service the
 * user picked in the system's preview (none until a test picks one).
 */
@Implements(WallpaperManager::class)
class LiveWallpaperShadow {
    companion object {
        var chosen: ComponentName? = null
    }

    @Implementation
    fun getWallpaperInfo(): WallpaperInfo? = chosen?.let {
        val app = RuntimeEnvironment.getApplication()
        val service = app.packageManager.queryIntentServices(
            Intent(WallpaperService.SERVICE_INTERFACE).setComponent(it), PackageManager.GET_META_DATA)[0]
        WallpaperInfo(app, service)
    }
}
