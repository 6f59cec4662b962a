package com.gartelin.library_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel base of the app's screens: `start()` loads the screen's first data, and
 * `errorResponse` carries request errors that no caller handled.
 */
abstract class BaseViewModel : ViewModel() {
    val errorResponse = MutableLiveData<Throwable>()

    abstract fun start()
}
