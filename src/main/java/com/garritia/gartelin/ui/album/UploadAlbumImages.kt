/*
 * Uploads the given images through AliOssImageUploader and attaches the returned URLs to the album
 * through the view model. If every upload and the attach call succeed, it waits 2 s, reloads the
 * album images, posts a refresh to EventCenter and logs a "1" event. Each failure path shows a
 * toast, hides the loading dialog and logs a "0" event.
 */
package com.garritia.gartelin.ui.album

import androidx.lifecycle.lifecycleScope
import com.gartelin.library_base.ext.log
import com.gartelin.library_base.utils.ToastUtil
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.notify.EventCenter
import com.garritia.gartelin.upload.AliOssImageUploader
import com.garritia.gartelin.upload.UploadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Any exception is caught below and reported as a failed upload.
 */
suspend fun uploadAlbumImageUrls(urlList: List<String>, activity: AlbumActivity) {
    try {
        // 调用上传管理器
        val batchResult = AliOssImageUploader.getInstance().uploadImages(
            urlList,
            null,
            false,
            null
        )

        // 处理上传结果
        if (batchResult.isAllSuccess) {
            // Reached only when every upload succeeded; this shadows the parameter with the
            // uploaded URLs, in the order of the results.
            val urlList = batchResult.results.filterIsInstance<UploadResult.Success>().map { it.imageUrl }
            activity.mViewModel.uploadAlbumImages( activity.albumId,urlList) { success ->
                activity.lifecycleScope.launch {
                    // The 2000 ms wait runs in lifecycleScope and is cancelled if the activity is
                    // destroyed.
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        if (success) {
                            activity.mViewModel.getAlbumImage(activity.albumId, activity.isMyAlbum)
                            EventCenter.refreshBuyList.postValue("refresh_albums")

                            PvEventManager.albumAddImageSuccessClick(activity.albumId, "1")
                        } else {
                            ToastUtil.showShort(activity, "图片上传失败")
                            activity.hideLoadingDialog()

                            PvEventManager.albumAddImageSuccessClick(activity.albumId, "0")
                        }
                    }
                }
            }
        } else {
            ToastUtil.showShort(activity, "图片上传失败")
            activity.hideLoadingDialog()

            PvEventManager.albumAddImageSuccessClick(activity.albumId, "0")
        }

    } catch (e: Exception) {
        ToastUtil.showShort(activity, "图片上传失败")
        "${e.message}".log()
        activity.hideLoadingDialog()

        PvEventManager.albumAddImageSuccessClick(activity.albumId, "0")
    }
}
