/*
 * Loads one album's details and its image list into LiveData for a screen to observe.
 * getAlbumDetail first fills imageList with placeholders, then launches the detail request and
 * calls getAlbumImage; both requests send the user token as userId along with the album id. Each
 * result is written in the callback passed to handleRequest.
 */
package com.garritia.gartelin.ui.album

import androidx.lifecycle.MutableLiveData
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.AlbumImage

class StarPictureViewModel : BaseViewModel() {

    val album = MutableLiveData<Album>()
    val imageList = MutableLiveData<List<AlbumImage>>()

    override fun start() {

    }

    /**
     * Observers get a two-item list of identical placeholders until the image request's callback
     * replaces it.
     */
    private fun setupDefaultData() {
        val placeholder = AlbumImage(
            "0", "0", "", "0",
            "0", "0", "0", "0", "0"
        )
        val placeholderList = listOf(placeholder, placeholder)
        imageList.value = placeholderList
    }

    fun getAlbumDetail(albumId: String) {
        setupDefaultData()

        launch({
            val params = mapOf("userId" to UserManager.token.toString(), "albumId" to albumId)
            val response = DataRepository.getAlbumDetail(params)
            handleRequest(response, { album.value = it.data })
        })

        getAlbumImage(albumId)
    }

    /**
     * Called alone, this fetches images without first setting the placeholders.
     */
    fun getAlbumImage(albumId: String) {
        launch({
            val params = mapOf("userId" to UserManager.token.toString(), "albumId" to albumId)
            val response = DataRepository.getAlbumImage(params)
            handleRequest(response, { imageList.value = it.data })
        })
    }
}
