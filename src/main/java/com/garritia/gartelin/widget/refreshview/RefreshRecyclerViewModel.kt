/*
 * Holds the three LiveData flags the refresh widget observes; start seeds them as more data
 * available and nothing loading, and until it runs each value is null.
 */
package com.garritia.gartelin.widget.refreshview

import androidx.lifecycle.MutableLiveData
import com.gartelin.library_base.base.BaseViewModel

class RefreshRecyclerViewModel : BaseViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val hasMore = MutableLiveData<Boolean>()
    val isLoadingMore = MutableLiveData<Boolean>()

    override fun start() {
        hasMore.value = true
        isLoading.value = false
        isLoadingMore.value = false
    }
}
