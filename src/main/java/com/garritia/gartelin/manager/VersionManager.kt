package com.garritia.gartelin.manager

import android.content.Context
import com.garritia.gartelin.BuildConfig

object VersionManager {

    /** The installed version name, or the build's when the package manager gives none. */
    fun getCurrentVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: BuildConfig.VERSION_NAME
        } catch (e: Exception) {
            BuildConfig.VERSION_NAME
        }
    }
}
