/*
 * Coroutine block that downloads an image from a URL, decodes it to a bitmap, saves it to the
 * gallery through the activity, and shows a toast with the result. The network and decoding work
 * runs on the dispatcher that launches the block; only the toasts switch to the main thread.
 */
package com.garritia.gartelin.ui.album

import android.graphics.BitmapFactory
import com.gartelin.library_base.utils.ToastUtil
import java.io.IOException
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AlbumDownloadImageTask(
    private val imageUrl: String,
    private val activity: AlbumActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // URL and openConnection throw MalformedURLException for a bad address, which is a
            // subclass of IOException, so such an address also ends in the catch below.
            val url = URL(imageUrl)
            val connection = url.openConnection()
            connection.connect()
            val inputStream: InputStream = connection.getInputStream()
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            // saveImageToGallery is called only when decoding produced a bitmap; otherwise the
            // path stays null.
            val savedImagePath = bitmap?.let { activity.saveImageToGallery(it) }
            // Data that decodes to no bitmap, or a null path from saveImageToGallery, is reported
            // as a failure, the same as an IOException.
            withContext(Dispatchers.Main) {
                if (savedImagePath != null) {
                    ToastUtil.showShort(activity, "图片下载成功，已保存到本地相册")
                } else {
                    ToastUtil.showShort(activity, "图片下载失败")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Toasts must run on the main thread, so the failure message also switches to
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                ToastUtil.showShort(activity, "图片下载失败")
            }
        }
    }
}
