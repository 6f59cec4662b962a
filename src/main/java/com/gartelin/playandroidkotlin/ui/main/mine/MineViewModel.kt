/*
 * Backs the "mine" screen by holding the signed-in user, a paged album list, the bought albums as
 * member items, and the result of creating an album, all as observable fields or LiveData for the
 * view. User details come from UserManager's cache when present, otherwise from the server.
 * fetchAlbumData shares a page counter and a loading flag across calls. createAlbum uses
 * fetchAlbumData to refresh the list after a successful create. start seeds the user and hasMore,
 * and fetchMyInfo starts all three loads.
 */
package com.gartelin.playandroidkotlin.ui.main.mine

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.garritia.gartelin.data.AlbumListRequest
import com.garritia.gartelin.data.CodeRequest
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.User
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.model.MemberItem

class MineViewModel : BaseViewModel() {
    val user = ObservableField<User>()
    val members = MutableLiveData<List<MemberItem>>()
    /**
     * Type code sent for the bought-album request; fetchAlbumData takes its type from the caller
     * instead.
     */
    private val buyAlbumType = 11
    val albumList = MutableLiveData<List<Album>>()
    /**
     * Next page index to request: starts at 1, goes up by one after each page with data, and goes
     * back to 1 on a refresh.
     */
    private var page = 1
    private val pageSize = 20
    /**
     * True while an album page request runs. fetchAlbumData uses it to drop overlapping calls, and
     * each handler of that request sets it back to false.
     */
    private val loading = MutableLiveData<Boolean>()
    val hasMore = MutableLiveData<Boolean>()

    private val albumCreated = MutableLiveData<Boolean>()
    /**
     * Refers to the same LiveData object as albumCreated, so observers see every value set on it.
     */
    val albumCreatedResult: MutableLiveData<Boolean> = albumCreated

    /**
     * Passing user as a dependency makes a change to user notify this field's observers, and get
     * works out the value on each read, giving the login prompt while no user is set.
     */
    private val userName = object : ObservableField<String>(user) {
        override fun get(): String {
            return user.get()?.userName ?: "请登录"
        }
    }

    private val userAvatar = object : ObservableField<String>(user) {
        override fun get(): String {
            return user.get()?.userUrl ?: ""
        }
    }

    /**
     * Same pattern for the id, which reads as an empty string while no user is set.
     */
    private val userId = object : ObservableField<String>(user) {
        override fun get(): String {
            return user.get()?.userId ?: ""
        }
    }

    val userDesc = object : ObservableField<String>(user) {
        override fun get(): String {
            return user.get()?.userDesc ?: ""
        }
    }

    fun getUserName(): ObservableField<String> = userName

    val isLoading: MutableLiveData<Boolean> get() = loading

    fun createAlbum(
        title: String,
        description: String,
        isPublic: Boolean
    ) {
        launch({
            val userId = UserManager.getToken()!!
            // authority is "1" for a public album and "2" otherwise, and the same code goes into
            // the PV event.
            val params = mapOf(
                "userId" to userId,
                "albumName" to title,
                "albumDesc" to description,
                "authority" to if (isPublic) "1" else "2",
                "operate" to "1",
                "albumId" to ""
            )
            val resp = DataRepository.createAlbum(params)
            // On success the album list is reloaded from page 1 before albumCreated turns true.
            // Both branches record the same PV event, so it fires whether or not the create
            // succeeded.
            handleRequest(resp, {
                // 刷新专辑列表
                fetchAlbumData(MineFragment.albumType, "0", true)
                albumCreated.value = true
                PvEventManager.albumCreateSuccessClick(title, if (isPublic) "1" else "2")
            }, {
                albumCreated.value = false
                PvEventManager.albumCreateSuccessClick(title, if (isPublic) "1" else "2")
                true
            })
        })
    }

    fun fetchAlbumData(type: Int, authorId: String, isRefresh: Boolean) {
        // A refresh restarts at page 1 only when no request is running. Example: after two loaded
        // pages page is 3, and a refresh requests pageIndex 1 and leaves page at 2.
        if (isRefresh && loading.value != true) {
            page = 1
        }
        // Only one album request runs at a time; a second call returns while loading is true, and
        // a refresh dropped so leaves the page as it is.
        if (loading.value == true) return
        loading.value = true
        launch({
            val userId = UserManager.getToken()!!
            val request = AlbumListRequest(
                userId = userId,
                authorId = authorId,
                type = type.toString(),
                pageIndex = page,
                pageSize = pageSize
            )
            val resp = DataRepository.getAlbumData(request)
            // Null data leaves page, list and hasMore unchanged but still clears loading. With
            // pageSize 20, a page of 20 items keeps hasMore true, while a page of 13 sets it
            // false.
            handleRequest(resp, { apiResponse ->
                apiResponse.data?.also { data ->
                    page++
                    if (isRefresh) {
                        albumList.value = data
                    } else {
                        // Appending builds a new list from the old items followed by the new page,
                        // so albumList gets a new object.
                        val current = albumList.value?.toMutableList() ?: mutableListOf()
                        current.addAll(data)
                        albumList.value = current
                    }
                    // 如果返回的数据小于 pageSize，说明没有更多数据了
                    hasMore.value = data.size >= pageSize
                }
                loading.value = false
            }) { loading.value = false; false }
        }) { loading.value = false }
    }

    fun fetchMyInfo() {
        // Both list loads are started before the user lookup.
        fetchBuyAlbum()
        fetchAlbumData(MineFragment.albumType, "0", true)

        // 直接使用缓存的用户信息
        launch({
            val cachedUser = UserManager.getUser()
            if (cachedUser != null) {
                user.set(cachedUser)
            } else {
                // 如果 UserManager 里没有，则从服务器获取并保存到 UserManager
                val userId = UserManager.getToken()!!
                // The fetched user is saved to UserManager so the next call finds it cached; null
                // data leaves user unset.
                handleRequest(DataRepository.myhome(CodeRequest(userId)), { data ->
                    data.data?.let { userData ->
                        UserManager.saveUser(userData)
                        user.set(userData)
                    }
                })
            }
        })
    }

    fun fetchBuyAlbum(skipDefaultData: Boolean = false) {
        // 先提供默认数据
        if (!skipDefaultData) {
            // Placeholders shown while the request runs. They are replaced by the server list on
            // success or cleared on failure.
            members.value = listOf(
                MemberItem(
                    id = "mock_1",
                    title = "",
                    cover = "",
                    itemCountNumber = 128,
                    cv = 15,
                    cvName = "",
                    categoryType = 1
                ),
                MemberItem(
                    id = "mock_2",
                    title = "",
                    cover = "",
                    itemCountNumber = 256,
                    cv = 20,
                    cvName = "",
                    categoryType = 1
                )
            )
        }

        launch({
            val userId = UserManager.getToken()!!
            // pageIndex 1 with pageSize 1000 loads the bought albums in one call, with no further
            // paging.
            val request = AlbumListRequest(
                userId = userId,
                type = buyAlbumType.toString(),
                pageIndex = 1,
                pageSize = 1000
            )
            val resp = DataRepository.getAlbumData(request)
            handleRequest(resp, { apiResponse ->
                val data = apiResponse.data ?: emptyList()
                // Each album maps hot count to itemCountNumber, image count to cv and star name to
                // cvName, with missing text falling back to empty strings.
                members.value = data.map { album: Album ->
                    MemberItem(
                        id = album.id.toString(),
                        title = album.desc ?: "",
                        cover = album.url ?: "",
                        itemCountNumber = album.aHot,
                        cv = album.imageCount,
                        cvName = album.starInfo?.starName ?: "",
                        categoryType = 1
                    )
                }
            }, {
                // 请求失败时，如果显示过默认数据，则清空列表
                if (!skipDefaultData) {
                    members.value = emptyList()
                }
                true
            })
        }, {
            // With skipDefaultData set, a failure leaves the list that was already shown.
            if (!skipDefaultData) {
                members.value = emptyList()
            }
        })
    }

    /**
     * Reloads bought albums without the placeholder step.
     */
    fun refreshBuyAlbums() {
        fetchBuyAlbum(skipDefaultData = true)
    }

    override fun start() {
        // 初始化时从 UserManager 加载用户信息
        if (UserManager.isLogin) {
            // getUser can return null, leaving user unset so the derived fields show their
            // fallbacks.
            user.set(UserManager.getUser())
        }
        // hasMore starts true so more pages count as available before any response.
        hasMore.value = true
    }
}
