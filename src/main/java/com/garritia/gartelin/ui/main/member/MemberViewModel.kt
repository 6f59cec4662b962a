/*
 * Loads albums page by page for the member list and exposes them as LiveData, along with loading
 * and has-more flags. fetchMemberData either restarts from page 1 and replaces the list or appends
 * the next page. updateMemberData marks one album as paid and posts the list again. userName
 * derives its text from user and the login state.
 */
package com.garritia.gartelin.ui.main.member

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.getData
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.garritia.gartelin.data.AlbumListRequest
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.PayInfo
import com.garritia.gartelin.data.bean.User

class MemberViewModel : BaseViewModel() {

    val user: ObservableField<User> = ObservableField<User>()
    /**
     * It is built with user as a dependency, so bindings call get() again when user changes; when
     * logged out it returns a fixed prompt instead of reading user.
     */
    val userName= object : ObservableField<String>(user) {
        override fun get(): String {
            return if (UserManager.isLogin()) {
                user.get()!!.userName
            } else {
                "请登录"
            }
        }
    }

    private val _memberList = MutableLiveData<List<Album>>()
    val memberList: LiveData<List<Album>> = _memberList

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    
    private val _hasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = _hasMore
    
    var isRefresh = false
    /**
     * This is the next page to request, and it advances only after a successful response.
     */
    private var page = 1
    private val pageSize = 20

    override fun start() {
        UserManager.isLogin()
    }

    fun fetchMemberData(isRefresh: Boolean = false,type:Int) {
        this.isRefresh = isRefresh
        if (isRefresh) {
            page = 1
        }
        
        _isLoading.value = true
        launch({
            // A null token (nobody signed in) asks for the list as a guest.
            var tToken = UserManager.getToken()
            var request = AlbumListRequest(tToken,null,""+type,page,pageSize)
            var response = DataRepository.getAlbumData(request);
            // The branch reads the isRefresh parameter, not the field. With pageSize 20, a page of
            // 20 leaves hasMore true and a page of 13 sets it false; a null page leaves hasMore
            // unchanged.
            handleRequest(response, {
                val data = it.getData()
                page++
                if (isRefresh) {
                    _memberList.value = data
                    data?.let { list -> _hasMore.value = list.size >= pageSize }
                    _isLoading.value = false
                } else {
                    // When no list has been posted yet, appending starts from an empty list.
                    val currentList = _memberList.value?.toMutableList() ?: mutableListOf()
                    data?.let { currentList.addAll(it) }
                    _memberList.value = currentList
                    data?.let { list -> _hasMore.value = list.size >= pageSize }
                    _isLoading.value = false
                }
            }) { _isLoading.value = false; false }
        }) { _isLoading.value = false }
    }

    fun updateMemberData(id:String) {
        var currentList = _memberList.value?.toMutableList()
        currentList?.let {
            for (i in 0..it.size-1) {
                if((""+it[i].id).equals(id)){
                    // Only the list is copied, so this changes the album object that the earlier
                    // list also holds, and posting the list afterwards makes observers resubmit
                    // it. An empty list skips the loop, and a list never posted does nothing.
                    it[i].payMap = PayInfo(1,"1")
                    break
                }
            }
            _memberList.value = it
        }
    }
    
}
