/*
 * Backs a login form with data-binding fields. start() prefills the name and password from
 * UserManager. loginBtnEnable re-evaluates whenever either field changes. login() sends the
 * credentials through DataRepository; on success it saves them, publishes the returned user
 * app-wide and runs the callback.
 */
package com.garritia.gartelin.ui.search

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.garritia.gartelin.LookApplication
import com.garritia.gartelin.data.DataRepository

class SearchStarViewModel : BaseViewModel() {
    val userName = ObservableField("")
    val password = ObservableField("")
    val rememberPassword = ObservableBoolean()

    fun login(userName: String, password: String, successCallback: () -> Any = {}) {
        launch {
            val response = DataRepository.login(userName, password)
            handleRequest(response,  {
                UserManager.saveLastUserName(userName)
                // This is read when the response arrives, not when login is called, so a toggle
                // made during the request still counts. When unchecked, an empty password
                // overwrites any password stored earlier.
                if (rememberPassword.get()) {
                    UserManager.storeLastUserPwd(password)
                } else {
                    UserManager.storeLastUserPwd("")
                }
                LookApplication.appViewModel.userEvent.value = it.data
                // This runs only after userEvent has been set, so the callback can rely on the new
                // user.
                successCallback()
            })
        }
    }

    /**
     * 'Login' button available when user name and password are not empty.
     */
    val loginBtnEnable: ObservableBoolean = object : ObservableBoolean(userName, password) {
        // Passing both fields to the constructor makes this re-evaluate on each change. The name
        // is trimmed but the password is not, so "  " as a name disables the button while "  " as
        // a password counts as filled.
        override fun get(): Boolean {
            // 'Login' button available when user name and password are not empty.
            return !userName.get()?.trim().isNullOrEmpty() && !password.get().isNullOrEmpty()
        }
    }

    override fun start() {
        // autofill last user name and password.
        userName.set(UserManager.getLastUserName())
        password.set(UserManager.getLastUserPassword())
    }
}
