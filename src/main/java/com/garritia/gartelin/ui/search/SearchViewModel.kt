/*
 * Runs a keyword search and exposes its result and a loading flag as LiveData. searchStarsData()
 * skips blank keywords; otherwise it raises isLoading, sends the stored token with the keyword and
 * type through DataRepository.getStarData, and clears the flag on success or failure. start() only
 * raises the flag.
 */
package com.garritia.gartelin.ui.search

import androidx.lifecycle.MutableLiveData
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.SearchResponse

class SearchViewModel : BaseViewModel() {
    val searchResponse = MutableLiveData<SearchResponse>()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun searchStarsData(keyword :String, type:String) {
        // A blank keyword such as "  " leaves searchResponse unchanged and clears any flag raised
        // by start().
        if (keyword.isBlank()) {
            isLoading.value = false
            return
        }
        isLoading.value = true
        launch {
            // The stored token is sent as the user id; !! throws if it is null.
            val userId = UserManager.token!!
            val params: MutableMap<String, String> = mutableMapOf(
                "userId" to userId,
                "keyStr" to keyword,
                "type" to type
            )
            val response = DataRepository.getStarData(params)
            handleRequest(response, {
                searchResponse.value = it.data
                isLoading.value = false
            }, {
                // Clearing the flag here as well keeps the loading state from sticking after a
                // failed request.
                isLoading.value = false

                true
            })
        }
    }

    override fun start() {
        isLoading.value = true
    }
}
