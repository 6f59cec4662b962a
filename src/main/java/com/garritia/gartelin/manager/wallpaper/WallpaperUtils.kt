/*
 * Reports, through the system KeyguardManager, whether the keyguard currently counts as locked.
 */
package com.garritia.gartelin.manager.wallpaper

import android.app.KeyguardManager
import android.content.Context

object WallpaperUtils {

    /** Whether the lock screen is showing. */
    fun isScreenLocked(context: Context): Boolean {
        // A null service result makes this cast throw.
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isKeyguardLocked
    }
}
