package com.gartelin.library_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.data.bean.ApiResponse
import com.gartelin.library_base.utils.ToastUtil

/**
 * ViewModel base of the app's screens: `start()` loads the screen's first data. `exception`
 * carries what a `launch` block threw, and `errorResponse` the failed replies that no caller
 * handled (ext.launch, ext.handleRequest).
 */
abstract class BaseViewModel : ViewModel() {
    val exception = MutableLiveData<Throwable>()
    val errorResponse = MutableLiveData<ApiResponse<*>?>()

    abstract fun start()

    fun showToast(msg: String) = ToastUtil.showShort(BaseApplication.context, msg)
}
