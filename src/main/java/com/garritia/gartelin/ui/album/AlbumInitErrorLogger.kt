/*
 * Error callback that prints the throwable's stack trace to standard error.
 */
package com.garritia.gartelin.ui.album

internal object AlbumInitErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
