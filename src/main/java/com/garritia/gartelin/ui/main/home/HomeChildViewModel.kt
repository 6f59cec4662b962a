/*
 * Fetches pages of albums and publishes them through albumList, with isLoading and hasMore telling
 * the fragment when it may ask for more. fetchAlbumData logs an event, rejects calls while a
 * request is in flight, and requests currentPage. On success it either replaces or extends the
 * list and moves to the next page.
 */
package com.garritia.gartelin.ui.main.home

import androidx.lifecycle.MutableLiveData
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.garritia.gartelin.data.AlbumListRequest
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.utils.DeviceUtils

class HomeChildViewModel : BaseViewModel() {
    
    // 相册列表数据
    val albumList = MutableLiveData<List<Album>>()
    
    // 分页参数
    var currentPage = 1
    private val PAGE_SIZE = 40
    
    // 加载状态
    val isLoading = MutableLiveData<Boolean>()
    
    // 是否还有更多数据
    val hasMore = MutableLiveData<Boolean>()
    
    /**
     * 获取相册数据
     * @param type 页面类型
     * @param authorId 作者ID
     * @param isRefresh 是否刷新数据
     */
    fun fetchAlbumData(type: Int = 1, authorId: String, isRefresh: Boolean = false) {
        if (isRefresh) {
            // Both events are logged before the busy check, so a call that is dropped is still
            // recorded.
            PvEventManager.homeRefresh(type.toString(),"1")
            if (isLoading.value != true) currentPage = 1
        }else {
            PvEventManager.homeLoadMore(type.toString(),currentPage.toString())
        }
        
        // Only one request runs at a time; a refresh arriving now is dropped and leaves the page as
        // it is.
        if (isLoading.value == true) return
        // isLoading is cleared on success and in both failure callbacks, so the next call can
        // start however this one ends.
        isLoading.value = true
        
        launch({
            // isnew is "1" only for a refresh of type 1 on a device that
            // DeviceUtils.isVivoOrOppoDevice accepts.
            val request = AlbumListRequest(
                userId = UserManager.getToken(),
                authorId = authorId,
                type = type.toString(),
                pageIndex = currentPage,
                pageSize = PAGE_SIZE,
                isnew= if(DeviceUtils.isVivoOrOppoDevice() && isRefresh && type == 1) "1" else "0"
            )
            // 调用仓库的getAlbumData方法获取数据
            val response = DataRepository.getAlbumData(request)
            
            // currentPage advances only when data is present; for example, after a refresh it
            // becomes 2 for the next load-more.
            handleRequest(response, {
                it.data?.let { data ->
                    currentPage++
                    if (isRefresh) {
                        albumList.value = data
                    } else {
                        // 合并数据
                        val currentList = albumList.value?.toMutableList() ?: mutableListOf()
                        currentList.addAll(data)
                        albumList.value = currentList
                    }
                    // An empty page sets hasMore to false, which stops the fragment's scroll
                    // loading.
                    hasMore.value = data.isNotEmpty()
                }
                isLoading.value = false
            }) { isLoading.value = false; false }
        }) { isLoading.value = false }
    }
    
    /**
     * hasMore starts as true, so scrolling can request more before any page arrives.
     */
    override fun start() {
        // 默认还有更多数据
        hasMore.value = true
    }
}
