/*
 * Holds app-wide LiveData events for the current user, which may be null, and for article sharing;
 * start does nothing.
 */
package com.gartelin.base

import androidx.lifecycle.MutableLiveData
import com.gartelin.library_base.base.BaseViewModel
import com.garritia.gartelin.data.bean.User

class AppViewModel : BaseViewModel() {
    override fun start() {
    }

    val userEvent = MutableLiveData<User?>()
    val shareArticleEvent = MutableLiveData<Boolean>()
}
