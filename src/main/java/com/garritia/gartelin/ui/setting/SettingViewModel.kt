/*
 * Runs the version check for SettingActivity inside BaseViewModel's launch. It sends the user
 * token as userId and turns the server's code into a yes-or-no callback.
 */
package com.garritia.gartelin.ui.setting

import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.garritia.gartelin.data.DataRepository

class SettingViewModel : BaseViewModel() {

    /**
     * This screen needs no start-up work.
     */
    override fun start() {}

    fun checkUpdate(onResult: (Boolean, String) -> Unit) {
        launch {
            val params = mapOf("userId" to UserManager.token.toString())
            val response = DataRepository.checkUpdate(params)
            handleRequest(response,{
                val code = it.data?.code
                // A code above 206 means an update is available: 207 gives true, while 206 or
                // lower gives false. The URL argument is empty in both branches.
                if (206 < code!!) {
                    onResult.invoke(true, "")
                } else {
                    onResult.invoke(false, "")
                }
            })
        }
    }
}
