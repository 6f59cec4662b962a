package com.gartelin.library_base.base

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartelin.library_base.BaseContext
import com.gartelin.library_base.data.bean.ApiResponse

/**
 * ViewModel base of the app's screens: `start()` loads the screen's first data (the base screens
 * call it once the model is made), `errorResponse` carries the server's error replies and
 * `exception` the request failures that no caller handled.
 */
abstract class BaseViewModel : ViewModel() {
    val errorResponse = MutableLiveData<ApiResponse<*>?>()
    val exception = MutableLiveData<Throwable>()

    abstract fun start()

    fun showToast(msg: String) {
        BaseContext.getAppContext()?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
