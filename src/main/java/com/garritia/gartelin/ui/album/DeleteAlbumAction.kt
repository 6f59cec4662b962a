/*
 * Deletes the current album through the view model and acts on the callback. On success it shows a
 * toast, logs a delete event and closes the page after a short pause; on failure it only shows a
 * toast.
 */
package com.garritia.gartelin.ui.album

import androidx.lifecycle.lifecycleScope
import com.gartelin.library_base.utils.ToastUtil
import com.garritia.gartelin.manager.pv.PvEventManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteAlbumAction(private val activity: AlbumActivity) : () -> Unit {

    override fun invoke() {
        activity.mViewModel.deleteAlbum(activity.albumId) { success ->
            if (success) {
                ToastUtil.showShort(activity, "合辑删除成功")

                // The 1200 ms wait runs in the activity's lifecycleScope, so it is cancelled if
                // the activity is destroyed first.
                activity.lifecycleScope.launch {
                    delay(1200)
                    withContext(Dispatchers.Main) {
                        refreshAfterAlbumDelete(activity)
                    }
                }
                // This event is logged right away, before the delayed finish runs.
                PvEventManager.deleteAlbumClick( activity.albumId)
            } else {
                ToastUtil.showShort(activity, "合辑删除失败")
            }
        }

    }
}

/** After a deleted album: its page closes (the lists refresh through EventCenter). */
private fun refreshAfterAlbumDelete(activity: AlbumActivity) {
    activity.finish()
}
