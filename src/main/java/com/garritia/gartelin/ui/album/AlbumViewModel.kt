/*
 * Backs an album screen by loading an album and its images into LiveData, and by sending buy,
 * delete, include, upload, like, block and payment requests for the current user. Each request
 * builds a parameter map that starts with UserManager.token, runs inside launch and hands the
 * result to handleRequest, whose success and failure lambdas update LiveData or call the caller's
 * callback. getAlbumDetail first fills imageList with placeholders, then starts the detail and
 * image requests side by side. getPayInfo feeds the server's order into WXPay, which stores the
 * prepayId in priceId and opens the WeChat payment request. uploadAlbumImages starts one
 * uploadAlbum call per image and reports a single combined result.
 */
package com.garritia.gartelin.ui.album

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.gartelin.data.local.OSSManager
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.gartelin.library_base.utils.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.AlbumImage
import com.garritia.gartelin.data.bean.WXPayInfo
import com.garritia.gartelin.manager.LikeCacheManager
import com.garritia.gartelin.notify.EventCenter

class AlbumViewModel : BaseViewModel() {
    val album = MutableLiveData<Album>()
    val imageList = MutableLiveData<List<AlbumImage>>()
    /**
     * Pairs the page index of the liked image with its new hot count as a string, which is "0"
     * when the server returns an empty value.
     */
    val hotUpdate = MutableLiveData<Pair<Int, String>>()
    private val _uploadResult = MutableLiveData<Boolean>()
    val uploadResult = _uploadResult
    private val _includeImageResult = MutableLiveData<Boolean>()
    val includeImageResult = _includeImageResult
    fun buyAlbum(albumId: String, callback: ((success: Boolean) -> Unit)? = null) {
        launch {
            // This request alone sends userId and albumId as Int, so toInt() throws
            // NumberFormatException for a null token (which becomes "null") or any non-numeric id.
            val senderMap = mutableMapOf(
                "userId" to UserManager.token.toString().toInt(),
                "albumId" to albumId.toInt()
            )
            val result = DataRepository.buyAlbum(senderMap)
            // Each failure lambda here must return a Boolean; all of them return true after
            // reporting false.
            handleRequest(result, onSuccess = {
                callback?.invoke(true)
            }, onFailure = {
                callback?.invoke(false)
                true
            })
        }
    }
    fun deleteAlbum(albumId: String, callback: ((success: Boolean) -> Unit)? = null) {
        // The second block given to launch also reports false, so the callback gets a result on
        // that path as well as through onFailure.
        launch({
            // Deletion reuses the createAlbum endpoint with operate "3". token!! throws
            // NullPointerException when no user token is stored.
            val senderMap = mapOf(
                "userId" to UserManager.token!!,
                "albumName" to "",
                "albumDesc" to "",
                "operate" to "3",
                "albumId" to albumId
            )
            val result = DataRepository.createAlbum(senderMap)
            handleRequest(result, onSuccess = {
                callback?.invoke(true)
                EventCenter.refreshBuyList.postValue("refresh_albums")
            }, onFailure = {
                callback?.invoke(false)
                true
            })
        }) { callback?.invoke(false) }
    }
    fun includeImage(operate: Int, albumId: String, imageId: String) {
        launch {
            // operate is sent as a string, and the outcome goes only to includeImageResult, never
            // to a callback.
            val senderMap = mutableMapOf(
                "userId" to UserManager.token.toString(),
                "albumId" to albumId,
                "imageId" to imageId,
                "operate" to operate.toString()
            )
            val result = DataRepository.includeImage(senderMap)
            handleRequest(result, onSuccess = {
                _includeImageResult.value = true
            }, onFailure = {
                _includeImageResult.value = false
                true
            })
        }
    }

    fun fetchOssInfo() {
        launch {
            // Nothing is requested when OSSManager says the stored credentials are still usable.
            // On success, credentials are saved only if data is non-null.
            if (!OSSManager.shouldRequestOSS()) return@launch
            val senderMap = mapOf(
                "userId" to UserManager.token!!,
                "token" to UserManager.token!!
            )
            val result = DataRepository.authFileToken(senderMap)
            handleRequest(
                result, onSuccess = { response ->
                    response.data?.let {
                        OSSManager.saveOSS(it)
                    }
                })

        }
    }

    /**
     * Holds the prepayId of the most recent payment started by WXPay.
     */
    var priceId: MutableLiveData<String> = MutableLiveData()


    fun getPayInfo(context: Context, albumId: String, amount: String) {
        launch {
            val senderMap = mutableMapOf(
                "userId" to UserManager.token.toString(),
                "token" to UserManager.token.toString(),
                "productId" to "585595",
                "lookVipAlbumId" to albumId
            )
            val callback = DataRepository.createPrice(senderMap)
            handleRequest(callback, onSuccess = { response ->
                response.data?.let {
                    // Payment starts only when the order response carries data; a null data does
                    // nothing.
                    WXPay(context,it,albumId)
                }
            })
        }
    }

    fun uploadAlbumImages(albumId: String, images: List<String>, callback: ((success: Boolean) -> Unit)? = null) {
        // An empty list counts as success right away, and uploadResult is left unchanged.
        if (images.isEmpty()) {
            callback?.invoke(true)
            return
        }

        val totalCount = images.size
        var successCount = 0
        var failedCount = 0

        // The counters are shared by all per-image callbacks. When their sum reaches totalCount,
        // the batch counts as a success if at least one image uploaded. For example, 1 of 3
        // succeeding gives true, and 0 of 3 gives false.
        images.forEach { image ->
            uploadAlbum(albumId, image) { success: Boolean ->
                if (success) {
                    successCount++
                } else {
                    failedCount++
                }

                if (successCount + failedCount == totalCount) {
                    val finalResult = successCount > 0
                    callback?.invoke(finalResult)
                    _uploadResult.value = finalResult // 同时通知ViewModel观察者
                }
            }
        }
    }

    fun uploadAlbum(albumId: String, imageId: String, callback: ((success: Boolean) -> Unit)? = null) {
        launch {
            val senderMap = mutableMapOf(
                "userId" to UserManager.token.toString(),
                "token" to UserManager.token.toString(),
                "title" to imageId,
                "albumIds" to albumId,
                "workType" to "0",
                "coverW" to "360",
                "coverH" to "1080",
                "coverFileName" to (imageId.removePrefix("https://cdn.example/"))

            )

            val result = DataRepository.uploadImage(senderMap)
            handleRequest(
                result, onSuccess = {
                    callback?.invoke(true)
                }, onFailure = {
                    callback?.invoke(false)
                    true
                })
        }
    }

    /**
     * Copies the server's WXPayInfo field by field into a WeChat Open SDK PayReq and sends it
     * through an API object created for that appId.
     */
    fun WXPay(context: Context, wxPay: WXPayInfo, albumId: String) {
        priceId.value = wxPay.prepayId
        val api = WXAPIFactory.createWXAPI(context, wxPay.appId)
        val request = PayReq().apply {
            appId = wxPay.appId
            // Concatenation turns partnerId into a String, whatever its declared type.
            partnerId = "" + wxPay.partnerId
            prepayId = wxPay.prepayId
            packageValue = wxPay.packageValue
            nonceStr = wxPay.nonceStr
            timeStamp = wxPay.timeStamp
            sign = wxPay.sign
        }
        api.sendReq(request)
    }

    fun followStar(currentItem: Int, albumId: String, imageId: String) {
        launch {
            val senderMap = mutableMapOf(
                "userId" to UserManager.token.toString(),
                "albumId" to albumId,
                "imageId" to imageId,
                "hot" to 1
            )
            val result = DataRepository.addhot(senderMap)
            // The image is marked liked in the local cache as soon as the request succeeds, even
            // when the response has no hot value. For example, hot 12 gives Pair(currentItem,
            // "12").
            handleRequest(result, onSuccess = { response ->
                LikeCacheManager.setLikeStatus(imageId,true)
                response.data?.hot?.toString()?.let { hotValue ->
                    hotUpdate.value = Pair(currentItem, if (TextUtils.isEmpty(hotValue)) "0" else hotValue)
                }
            })
        }
    }


    fun blackList(targetUserId: String) {
        // The parameters are built before launching, and a toast appears only on success. Failures
        // get handleRequest's default handling.
        val params: MutableMap<String, String> = mutableMapOf(
            "userId" to UserManager.token.toString(),
            "targetUserId" to targetUserId
        )
        launch {
            val result = DataRepository.blackList(params)
            handleRequest(
                result,
                onSuccess = {
                    ToastUtil.showShort(BaseApplication.context, "对方已被你拉黑")
                }
            )
        }

    }


    fun getAlbumDetail(albumId: String, isMyAlbum: Boolean) {
        // Runs synchronously, so imageList shows two placeholder images before either request
        // returns.
        setupDefaultData(isMyAlbum)
        launch {
            val senderMap = mutableMapOf(
                "userId" to UserManager.token.toString(),
                "albumId" to albumId
            )
            val result = DataRepository.getAlbumDetail(senderMap)
            handleRequest(result, onSuccess = { response ->
                album.value = response.data
            })
        }
        // Starts right away without waiting for the detail request, so the two responses can
        // arrive in either order.
        getAlbumImage(albumId, isMyAlbum)
    }

    fun getAlbumImage(albumId: String, isMyAlbum: Boolean) {
        launch {
            val senderMap = mutableMapOf(
                "userId" to UserManager.token.toString(),
                "albumId" to albumId
            )
            val result = DataRepository.getAlbumImage(senderMap)
            handleRequest(result, onSuccess = { response ->
                if (isMyAlbum) {
                    imageList.value = response.data
                } else {
                    val count = response.data?.size ?: 0
                    if (count > 0) {
                        imageList.value = response.data
                    }
                }
            })
        }
    }

    private fun setupDefaultData(isMyAlbum: Boolean) {
        // The same placeholder instance fills both list slots.
        val image = AlbumImage("0", "0", "", "0", "0", "0", "0", "0", "0")
        imageList.value = listOf(image, image)
    }

    override fun start() {
    }

    fun isImageLiked(imageId: String): Boolean {
        // Answers from the local like cache only, with no network request.
        return LikeCacheManager.isLiked(imageId)
    }
}
