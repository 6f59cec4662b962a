/*
 * Backs a star's personal page by holding LiveData for the star's profile and a paged list of
 * albums. loadStarInfo starts the profile request and then begins the album fetch. fetchStarAlbum
 * shares the isLoading, hasMore and currentPage fields, so only one album request runs at a time
 * and each success moves on to the next page. loadMoreAlbums uses the same path but appends to the
 * list instead of replacing it.
 */
package com.garritia.gartelin.ui.album

import androidx.lifecycle.MutableLiveData
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.getData
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.garritia.gartelin.data.AlbumListRequest
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.StarPersonInfo

class StarPersonalViewModel : BaseViewModel() {

    /**
     * Set to true just before an album request starts and cleared on every outcome; while it is
     * true, further fetch calls do nothing.
     */
    var isLoading: Boolean = false
    val starPersonInfo: MutableLiveData<StarPersonInfo> = MutableLiveData()
    val albums: MutableLiveData<List<Album>> = MutableLiveData()
    var hasMore = true
    var currentPage = 1
    var pageSize = 20


    /**
     *《明星主页》 参数：userId starId
     * 《明星主页更多写真接口》
     */
    fun loadStarInfo(starId: String) {
        launch({
            val params = mapOf(
                "userId" to UserManager.getToken().toString(),
                "starId" to starId
            )
            handleRequest(
                DataRepository.getStarInfo(params),
                onSuccess = { bean ->
                    bean.getData()?.zhanList?.forEach {
                        // Copies the response's top-level starInfo onto each zhanList entry, so
                        // every entry carries the star's info itself.
                        it.starInfo = bean.getData()!!.starInfo
                    }
                    starPersonInfo.value = bean.getData()
                })
        })
        // Runs right after the profile request is launched, without waiting for it, so the two
        // requests can finish in either order.
        fetchStarAlbum(starId)
    }

    /**
     *《明星主页更多写真接口》
     */
    fun fetchStarAlbum(starId: String, isLoadMore: Boolean = false) {
        // Skips the call if a request is already in flight or an earlier page came back empty.
        if (!isLoading && hasMore) {
            isLoading = true
            launch({
                var request = AlbumListRequest(UserManager.getToken()!!,starId,"4",currentPage, pageSize)
                handleRequest(
                    DataRepository.getAlbumData(request),
                    onSuccess = { bean ->
                        currentPage ++
                        if (bean.getData() != null) {
                            // For example, a page that returns zero albums sets hasMore to false,
                            // which stops all later fetches. A null payload leaves hasMore
                            // unchanged.
                            hasMore = bean.getData()?.size != 0
                        }
                        if (isLoadMore) {
                            // Assigns a new list instead of changing the current one in place.
                            val values = albums.value?.toMutableList() ?: mutableListOf<Album>()
                            values.addAll(bean.getData() ?: listOf())
                            albums.value = values
                        } else {
                            albums.value = bean.getData()
                        }
                        isLoading = false
                    },
                    onFailure = {
                        isLoading = false
                        if (isLoadMore) albums.value = albums.value ?: listOf()
                        true
                    }
                )
            },{
                // Clearing the flag on failure keeps later loads possible; a failed load-more hands
                // the list back unchanged, so the screen hides its spinner and can ask again.
                isLoading = false
                if (isLoadMore) albums.value = albums.value ?: listOf()
            })

        }
    }

    /**
     * Reads the page from currentPage and adds the results to the albums already loaded.
     */
    fun loadMoreAlbums( starId: String) {
        fetchStarAlbum( starId, true)
    }

    override fun start() {
    }
}
