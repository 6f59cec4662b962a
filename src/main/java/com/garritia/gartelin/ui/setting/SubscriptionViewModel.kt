/*
 * Fetches the user's subscribed wallpaper albums and subscribes to new ones, publishing the
 * outcomes through LiveData. subScriptionWallPaper sends a subscribe request and, on success,
 * calls getSubScriptionWallPagerImg to reload the list, so observers learn of the subscription
 * from the refreshed list. Both requests send UserManager.token as userId, so a token must be set
 * before either is called, or the non-null assertion throws.
 */
package com.garritia.gartelin.ui.setting

import androidx.lifecycle.MutableLiveData
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.errorMsg
import com.gartelin.library_base.data.bean.getData
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.gartelin.library_base.utils.ToastUtil
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.Album

class SubscriptionViewModel: BaseViewModel() {
    /**
     * Set on every successful fetch, even to null or an empty list, whereas
     * wallpaperSettingCallback only receives non-empty lists.
     */
    val imageList = MutableLiveData<List<Album>?>()

    private val _subscriptionResult = MutableLiveData<Boolean>()
    /**
     * Becomes true only after a successful list fetch and false after either request fails.
     */
    val subscriptionResult: MutableLiveData<Boolean> = _subscriptionResult

    private val _wallpaperSettingCallback = MutableLiveData<List<Album>>()
    val wallpaperSettingCallback: MutableLiveData<List<Album>> = _wallpaperSettingCallback

    /**
     * 获取订阅图片列表
     */
    fun getSubScriptionWallPagerImg() {
        launch {
            val userId = UserManager.token!!
            // Requests only the first page of at most 100 albums.
            val params = mapOf(
                "userId" to userId,
                "pageIndex" to "1",
                "pageSize" to "100"
            )
            val response = DataRepository.subscribeWallPaperImg(params)
            handleRequest(response, {
                imageList.value = getData(it)
                _subscriptionResult.value = true
                val data = getData(it)
                // On null or empty data a toast is shown and wallpaperSettingCallback keeps its
                // previous value.
                if (data.isNullOrEmpty()) {
                    ToastUtil.showShort(BaseApplication.context, "暂无订阅壁纸数据")
                } else
                    _wallpaperSettingCallback.value = getData(it)
            }, {
                ToastUtil.showShort(BaseApplication.context, "获取订阅壁纸失败：${it.errorMsg}")
                _subscriptionResult.value = false
                true
            })
        }
    }

    /**
     * 订阅壁纸专辑，成功后刷新订阅图片列表
     */
    fun subScriptionWallPaper(albumId: String) {
        launch {
            val userId = UserManager.token!!
            val params = mapOf(
                "userId" to userId,
                "albumId" to albumId,
                "operate" to "1"
            )
            val response = DataRepository.subscribeWallPaper(params)
            handleRequest(response, {
                // Success is not reported here directly, only through the reload's LiveData
                // updates.
                getSubScriptionWallPagerImg()
            }, {
                ToastUtil.showShort(BaseApplication.context, "订阅失败：${it.errorMsg}")
                _subscriptionResult.value = false
                true
            })
        }
    }

    override fun start() {}
}
