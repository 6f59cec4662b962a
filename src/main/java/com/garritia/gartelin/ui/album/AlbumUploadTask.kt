/*
 * Coroutine block that waits 1.5 seconds, then shows an upload-success toast and hides the
 * activity's loading dialog.
 */
package com.garritia.gartelin.ui.album

import com.gartelin.library_base.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AlbumUploadTask(
    private val activity: AlbumActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500)
        // The toast and dialog calls touch views, so they run on the main dispatcher.
        withContext(Dispatchers.Main) {
            ToastUtil.showShort(activity, "图片上传成功")
            activity.hideLoadingDialog()
        }
    }
}
