/*
 * Coroutine block that finishes the given AlbumActivity, closing the screen, whenever it runs.
 */
package com.garritia.gartelin.ui.album

import kotlinx.coroutines.CoroutineScope

internal class AlbumDeleteFinishTask(
    private val activity: AlbumActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.finish()
    }
}
