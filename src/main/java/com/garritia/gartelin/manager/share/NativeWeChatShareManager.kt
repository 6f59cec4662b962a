/*
 * Shares images, text and web pages to WeChat friends (session scene) or Moments (timeline scene)
 * through the WeChat open SDK, and builds a share link from item fields. Each share method creates
 * its own IWXAPI, shows a toast and stops if WeChat is not installed, wraps a media object in a
 * WXMediaMessage and sends it as a SendMessageToWX.Req. Web shares first load an optional
 * thumbnail with Glide, then pass the Bitmap, or null when loading fails, to the matching
 * ForImg/ForImage method. That method compresses the thumbnail toward a 32768-byte JPEG for
 * thumbData. Image shares fetch their Bitmap synchronously over a URL connection on the calling
 * thread, and no state is kept between calls.
 */
package com.garritia.gartelin.manager.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.utils.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream

/**
 * 原生微信分享管理器
 * 使用微信 SDK 进行分享
 */
object NativeWeChatShareManager {

    /**
     * 生成微信缩略图数据（32KB以内）
     * @param originalBitmap 原始Bitmap
     * @return 32KB以内的ByteArray，如果生成失败则返回null
     */
    private fun createWeChatThumbnail(originalBitmap: Bitmap): ByteArray? {
        // Any exception during scaling or compression makes this return null, and the caller then
        // sends the message with no thumbnail.
        return try {
            val outputStream = ByteArrayOutputStream()
            
            // 计算缩放比例，确保图片足够小
            val maxSize = 150f // 最大尺寸150px
            // The smaller ratio fits the longer side to 150px while keeping the aspect ratio, e.g.
            // 600x300 gives min(0.25, 0.5) = 0.25, so the result is 150x75.
            val scale = minOf(
                maxSize / originalBitmap.width,
                maxSize / originalBitmap.height
            )
            
            val scaledWidth = (originalBitmap.width * scale).toInt()
            val scaledHeight = (originalBitmap.height * scale).toInt()
            
            // Only shrinks: a 100x80 bitmap gives scale 1.5 and is compressed at its own size, so
            // the scaled sizes are then unused.
            val scaledBitmap = if (scale < 1.0f) {
                Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, true)
            } else {
                originalBitmap
            }
            
            // 从高质量开始，逐步降低质量直到文件大小满足要求
            var quality = 85
            var imageData: ByteArray
            
            // Tries quality 85, 75, 65 and so on down to 15, at most 8 passes; after the pass at
            // 15 the quality drops to 5 and the loop ends.
            do {
                // Reset so the stream holds only the bytes of the current attempt and not every
                // earlier pass.
                outputStream.reset()
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                imageData = outputStream.toByteArray()
                quality -= 10
            } while (imageData.size > 32768 && quality > 10) // 32KB = 32768 bytes
            
            // Still too large even at quality 15, so there is no usable thumbnail.
            if (imageData.size > 32768) {
                return null
            }
            
            imageData
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 将Bitmap转换为字节数组，控制文件大小
     */
    private fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        // Unlike createWeChatThumbnail, there is no 150px cap: the same quality loop runs on the
        // full-size bitmap first and resizes only when that loop alone cannot reach the limit.
        val outputStream = ByteArrayOutputStream()
        var quality = 85
        var imageData: ByteArray
        
        // 尝试不同的压缩质量，直到文件大小合适
        do {
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            imageData = outputStream.toByteArray()
            quality -= 10
        } while (imageData.size > 32768 && quality > 10) // 32KB = 32768 bytes
        
        if (imageData.size > 32768) {
            // 如果仍然太大，尝试缩小图片尺寸
            val scale = kotlin.math.sqrt(32768.0 / imageData.size)
            val newWidth = (bitmap.width * scale).toInt()
            val newHeight = (bitmap.height * scale).toInt()
            
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            outputStream.reset()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
            imageData = outputStream.toByteArray()
            
            // 如果缩放后仍然太大，继续降低质量
            quality = 85
            // The quality is reset to 85, so the first pass repeats the compression just done
            // before stepping down to 15.
            while (imageData.size > 32768 && quality > 10) {
                outputStream.reset()
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                imageData = outputStream.toByteArray()
                quality -= 10
            }
        }
        
        // This never returns null; the array can still be over 32768 bytes if the scaled bitmap is
        // too large even at quality 15.
        return imageData
    }

    /**
     * 获取微信API实例
     */
    private fun getWXAPI(context: Context): IWXAPI {
        // A fresh instance is built on every call; nothing here caches it or registers the app.
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    }

    /**
     * 分享图片到微信好友
     * @param context 上下文
     * @param imageUrl 图片URL
     * @param description 描述文字（可选）
     */
    fun shareImageToWeChat(context: Context, imageUrl: String, description: String = "") {
        val api = getWXAPI(context)
        
        // Checked before any download, so no network work is done when the message could not be
        // delivered.
        if (!api.isWXAppInstalled) {
            ToastUtil.showShort(BaseApplication.getContext(),"请先安装微信")
            return
        }

        try {
            // 下载图片并转换为Bitmap
            val bitmap = getBitmapFromUrl(imageUrl)
            bitmap?.let { bmp ->
                val imageObject = WXImageObject(bmp)
                
                val msg = WXMediaMessage().apply {
                    mediaObject = imageObject
                    this.description = description
                }

                val req = SendMessageToWX.Req().apply {
                    message = msg
                    scene = SendMessageToWX.Req.WXSceneSession // 分享给好友
                }

                // The result of sendReq is ignored here, so a rejected request shows no message.
                api.sendReq(req)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShort(BaseApplication.getContext(),"分享失败")
        }
    }

    /**
     * 分享图片到微信朋友圈
     * @param context 上下文
     * @param imageUrl 图片URL
     * @param description 描述文字（可选）
     */
    fun shareImageToWeChatMoments(context: Context, imageUrl: String, description: String = "") {
        // Same flow as shareImageToWeChat; only the scene differs.
        val api = getWXAPI(context)
        
        if (!api.isWXAppInstalled) {
            ToastUtil.showShort(BaseApplication.getContext(),"请先安装微信")
            return
        }

        try {
            // 下载图片并转换为Bitmap
            val bitmap = getBitmapFromUrl(imageUrl)
            bitmap?.let { bmp ->
                val imageObject = WXImageObject(bmp)
                
                val msg = WXMediaMessage().apply {
                    mediaObject = imageObject
                    this.description = description
                }

                val req = SendMessageToWX.Req().apply {
                    message = msg
                    scene = SendMessageToWX.Req.WXSceneTimeline // 分享到朋友圈
                }

                api.sendReq(req)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShort(BaseApplication.getContext(),"分享失败")
        }
    }

    /**
     * 分享文本到微信好友
     * @param context 上下文
     * @param text 分享的文本
     */
    fun shareTextToWeChat(context: Context, text: String) {
        val api = getWXAPI(context)
        
        if (!api.isWXAppInstalled) {
            ToastUtil.showShort(BaseApplication.getContext(),"请先安装微信")
            return
        }

        val textObject = WXTextObject().apply {
            this.text = text
        }

        val msg = WXMediaMessage().apply {
            mediaObject = textObject
            // The text also goes into description.
            description = text
        }

        val req = SendMessageToWX.Req().apply {
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }

        // The send result is not checked.
        api.sendReq(req)
    }

    /**
     * 分享文本到微信朋友圈
     * @param context 上下文
     * @param text 分享的文本
     */
    fun shareTextToWeChatMoments(context: Context, text: String) {
        val api = getWXAPI(context)
        
        if (!api.isWXAppInstalled) {
            ToastUtil.showShort(BaseApplication.getContext(),"请先安装微信")
            return
        }

        val textObject = WXTextObject().apply {
            this.text = text
        }

        val msg = WXMediaMessage().apply {
            mediaObject = textObject
            description = text
        }

        val req = SendMessageToWX.Req().apply {
            message = msg
            scene = SendMessageToWX.Req.WXSceneTimeline
        }

        api.sendReq(req)
    }

    /**
     * 分享网页到微信好友
     * @param context 上下文
     * @param title 标题
     * @param description 描述
     * @param url 网页URL
     * @param imageUrl 缩略图URL（可选）
     */
    fun shareWebToWeChat(context: Context, title: String, description: String, url: String, imageUrl: String? = null) {
        // The share is sent from the Glide callback, so this method returns before anything
        // reaches WeChat. When imageUrl is null or the load fails, onLoadFailed shares without a
        // thumbnail.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    shareWebToWeChatForImg(context, title, description, url, null)
                }
                
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // If sharing with the loaded bitmap throws, the share is tried once more
                    // without a thumbnail; an exception in that second call is not caught here.
                    try {
                        shareWebToWeChatForImg(context, title, description, url, resource)
                    } catch (e: Exception) {
                        shareWebToWeChatForImg(context, title, description, url, null)
                    }
                }
            })
    }

    /**
     * 分享网页到微信好友
     * @param context 上下文
     * @param title 标题
     * @param description 描述
     * @param url 网页URL
     * @param bitmap 缩略图Bitmap（可选）
     */
    fun shareWebToWeChatForImg(context: Context, title: String, description: String, url: String, bitmap: Bitmap? = null) {
        // Can also be called directly with a Bitmap already in hand, skipping the Glide load.
        val api = getWXAPI(context)
        
        if (!api.isWXAppInstalled) {
            ToastUtil.showShort(BaseApplication.getContext(),"请先安装微信")
            return
        }

        // 创建网页对象
        val webpageObject = WXWebpageObject().apply {
            webpageUrl = url
        }

        // 创建媒体消息
        val msg = WXMediaMessage(webpageObject).apply {
            this.title = title
            this.description = description
            
            // 设置缩略图
            bitmap?.let { bmp ->
                val thumbData = createWeChatThumbnail(bmp)
                // When createWeChatThumbnail returns null, thumbData is left unset and the page is
                // still shared.
                thumbData?.let { data ->
                    this.thumbData = data
                }
            }
        }

        // 创建请求
        val req = SendMessageToWX.Req().apply {
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession // 分享给好友
        }

        // Of all the share methods, only this one checks the send result and tells the user to
        // retry.
        val result = api.sendReq(req)
        
        // 如果分享失败，提示重试
        if (!result) {
            ToastUtil.showShort(BaseApplication.getContext(),"分享失败，请重试")
        }
    }

    /**
     * 分享网页到微信朋友圈
     * @param context 上下文
     * @param title 标题
     * @param description 描述
     * @param url 网页URL
     * @param imageUrl 缩略图URL（可选）
     */
    fun shareWebToWeChatMoments(context: Context, title: String, description: String, url: String, imageUrl: String? = null) {
        // Mirrors shareWebToWeChat, but its callbacks send to Moments through
        // shareWebToWeChatMomentsForImage.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    shareWebToWeChatMomentsForImage(context, title, description, url, null)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        shareWebToWeChatMomentsForImage(context, title, description, url, resource)
                    } catch (e: Exception) {
                        shareWebToWeChatMomentsForImage(context, title, description, url, null)
                    }
                }
            })

    }

    /**
     * 分享网页到微信朋友圈
     * @param context 上下文
     * @param title 标题
     * @param description 描述
     * @param url 网页URL
     * @param bitmap 缩略图Bitmap（可选）
     */
    fun shareWebToWeChatMomentsForImage(context: Context, title: String, description: String, url: String, bitmap: Bitmap? = null) {
        val api = getWXAPI(context)
        
        if (!api.isWXAppInstalled) {
            ToastUtil.showShort(BaseApplication.getContext(),"请先安装微信")
            return
        }

        val webpageObject = WXWebpageObject().apply {
            webpageUrl = url
        }

        val msg = WXMediaMessage(webpageObject).apply {
            this.title = title
            this.description = description
            
          // Moments uses bitmapToByteArray, not createWeChatThumbnail, so the thumbnail keeps its
          // full size unless it is over 32768 bytes. A compression exception is only printed and
          // the share goes on without thumbData.
          bitmap?.let { bmp ->
                try{
                    val imageData = bitmapToByteArray(bmp)
                    thumbData = imageData
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        val req = SendMessageToWX.Req().apply {
            message = msg
            scene = SendMessageToWX.Req.WXSceneTimeline
        }

        // The send result is not checked, so a failed send shows no toast.
        api.sendReq(req)
    }

    /**
     * 从URL获取Bitmap
     */
    private fun getBitmapFromUrl(imageUrl: String): Bitmap? {
        return try {
            // Any failure, such as a malformed URL or a network error, is printed and turned into
            // null. decodeStream also returns null for data it cannot decode.
            val url = java.net.URL(imageUrl)
            val connection = url.openConnection()
            connection.connect()
            val inputStream = connection.getInputStream()
            val bitmap = android.graphics.BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取分享链接URL
     * @param imageUrl 图片地址
     * @param likeCount 点赞数
     * @param collectCount 收藏数
     * @param starId 明星ID
     * @param picCount 图片数量
     * @param albumId 专辑ID
     * @param userId 用户ID
     * @param source 来源页面类型
     * @return 完整的分享链接
     */
    fun getShareLinkUrl(imageUrl: String, likeCount: String, collectCount: String, 
                       starId: String, picCount: String, albumId: String, 
                       userId: String, source: String): String {
        // isIos is always 0, and source is sent under the name pageType. Each value is
        // URL-encoded, so an image URL keeps its own query.
        return "https://share.example/share?url=${Uri.encode(imageUrl)}&likeCount=${Uri.encode(likeCount)}&collectCount=${Uri.encode(collectCount)}&starId=${Uri.encode(starId)}&picCount=${Uri.encode(picCount)}&albumId=${Uri.encode(albumId)}&userId=${Uri.encode(userId)}&pageType=${Uri.encode(source)}&isIos=0"
    }
}
