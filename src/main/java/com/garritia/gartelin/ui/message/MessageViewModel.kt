/*
 * Holds login form state and runs the login. start fills the name and password from UserManager.
 * login sends the name and password it is given to DataRepository. On success it saves the name,
 * stores or clears the password depending on rememberPassword, publishes the user data to the
 * app-wide userEvent, and then runs the callback.
 */
package com.garritia.gartelin.ui.message

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.getData
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.garritia.gartelin.LookApplication
import com.garritia.gartelin.data.DataRepository

class MessageViewModel : BaseViewModel() {

    val userName = ObservableField("")
    val password = ObservableField("")

    val rememberPassword = ObservableBoolean(false)

    /**
     * Recomputed on each get from the two fields it observes; the name is trimmed but the password
     * is not, so a name of "  " disables the button while a password of " " enables it.
     */
    val loginBtnEnable = object : ObservableBoolean(userName, password) {
        override fun get(): Boolean {
            return !userName.get()?.trim().isNullOrEmpty() && !password.get().isNullOrEmpty()
        }
    }


    fun login(
        userName: String,
        password: String,
        successCallback: () -> Any? = {

        }
    ) {
        launch {
            val response = DataRepository.login(userName, password)
            handleRequest(response) {
                UserManager.saveLastUserName(userName)
                if (rememberPassword.get()) {
                    UserManager.storeLastUserPwd(password)
                } else {
                    UserManager.storeLastUserPwd("")
                }
                LookApplication.appViewModel.userEvent.value = it.getData()
                successCallback()
            }
        }
    }


    override fun start() {
        userName.set(UserManager.getLastUserName())
        password.set(UserManager.getLastUserPassword())
    }
}
