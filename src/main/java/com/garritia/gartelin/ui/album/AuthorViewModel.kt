package com.garritia.gartelin.ui.album

import androidx.lifecycle.MutableLiveData
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.gartelin.library_base.utils.ToastUtil
import com.garritia.gartelin.data.AlbumListRequest
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.ZhanJie

class AuthorViewModel : BaseViewModel() {
    val zhanjie = MutableLiveData<ZhanJie?>()

    var isLoading = false
    var hasMore = true
    var currentPage = 1
    var pageSize  = 20

    val albums=MutableLiveData<List<Album>?>()
    fun blackList(targetUserId:String){
        // A null token is sent as the string "null".
        val map= mapOf(
            "userId" to UserManager.token.toString(),
            "targetUserId" to targetUserId
        )
        launch {
            val result = DataRepository.blackList(map)
             handleRequest(result) {
                 ToastUtil.showShort(BaseApplication.context,
                     "对方已被你拉黑")
            }
        }
    }
    fun fetchStarAlbum(starId: String,isLoadMore:Boolean=false) {
        // Skips the call while a page is in flight or after an empty page; every path below clears
        // isLoading, or paging would stall for good.
        if (isLoading||!hasMore) return
        isLoading = true
        launch({
            val request = AlbumListRequest(
                userId = UserManager.token!!,
                zhanId = starId,
                flag = "2",
                page = currentPage,
                offset = pageSize
            )
            val result = DataRepository.getAlbumData(request)

            handleRequest(
                result = result,
                onFailure = {
                    isLoading = false // 错误时重置状态
                    true
                },
                onSuccess = {
                    currentPage++
                    // 只有返回了数据时才更新是否还有更多
                    if (it.data != null) {
                        // An empty list ends paging; null data leaves hasMore unchanged.
                        hasMore = it.data!!.size != 0
                    }
                    if (isLoadMore) {
                        // 加载更多时追加数据
                        val currentList = albums.value.orEmpty().toMutableList()
                        currentList.addAll(it.data ?: emptyList())
                        albums.value = currentList
                    } else {
                        // 首次加载或刷新时替换数据
                        albums.value = it.data
                    }
                    isLoading = false
                }
            )
        }, {
            isLoading = false
        })
    }

    fun loadStarInfo(zhanId: String) {
        launch {
            // "null" or a non-numeric token makes toInt throw NumberFormatException.
            val param= mapOf("userId" to UserManager.token.toString().toInt(),
                "zhanId" to zhanId.toInt())
            val result = DataRepository.getAuthorInfo(param)

            handleRequest(result) {
                zhanjie.value = it.data
            }
        }
        // Starts at once, without waiting for the author info, and uses currentPage and hasMore as
        // they stand.
        fetchStarAlbum(zhanId)
    }
    fun loadMoreAlbums(starId: String){
        fetchStarAlbum(starId,isLoadMore=true)
    }
    override fun start() {

    }
}
