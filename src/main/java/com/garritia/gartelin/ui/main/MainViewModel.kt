/*
 * Fetches the signed-in user's profile and the storage credentials through DataRepository, and
 * saves each non-null result with UserManager and OSSManager. Both requests read
 * UserManager.token, so a token must be stored before either is called.
 */
package com.garritia.gartelin.ui.main

import com.gartelin.data.local.OSSManager
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.getData
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.garritia.gartelin.data.CodeRequest
import com.garritia.gartelin.data.DataRepository
import kotlinx.coroutines.delay

class MainViewModel : BaseViewModel() {
    override fun start() {
    }

    // 获取用户信息
    fun fetchMyInfo() {
        launch {
            // token!! throws if no token is stored. A response for which getData returns null
            // leaves the saved user unchanged.
            handleRequest(DataRepository.myhome(CodeRequest(UserManager.token!!))){
                getData(it)?.let {
                    UserManager.saveUser(it)
                }
            }
        }
        // This is called outside the request callback, so fetching the credentials does not wait
        // for the profile result.
        fetchOssInfo()
    }

    fun fetchOssInfo() {
        launch {
            // The same token value is sent under both the userId key and the token key.
            handleRequest(DataRepository.authFileToken(mapOf("userId" to UserManager.token!!,"token" to UserManager.token!!))){
                getData(it)?.let {
                    //保存到本地
                    OSSManager.saveOSS(it)
                    initOSS()
                }
            }
        }
    }

    // 目前只等待3秒
    fun initOSS(){
        launch {
            delay(3000)
        }
    }
}
