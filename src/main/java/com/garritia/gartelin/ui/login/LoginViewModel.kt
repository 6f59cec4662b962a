/*
 * Drives a phone-and-code login screen through data-binding observables that the layout reads and
 * writes. sendVerifyCode checks the number, sends it with a +86 prefix through DataRepository, and
 * starts a 60-second countdown only after the server succeeds. login checks the number, the code
 * and the agreement flag, then stores the returned userId and calls the caller's callback. start
 * registers forever-observers on the base class's exception and errorResponse streams, which show
 * a toast and reset the countdown state. isCountingDown and countDownSeconds are shared by the
 * countdown, the error callbacks and those observers, and onCleared removes the observers that
 * start added.
 */
package com.garritia.gartelin.ui.login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.ApiResponse
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.data.bean.errorMsg
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.gartelin.library_base.ext.toJson
import com.gartelin.library_base.utils.LogUtil
import com.garritia.gartelin.data.DataRepository
import kotlinx.coroutines.delay
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class LoginViewModel : BaseViewModel() {

    val phoneNumber = ObservableField("")
    val verifyCode = ObservableField("")
    val isAgreeProtocol = ObservableBoolean(false)
    val isCountingDown = ObservableBoolean(false)
    val countDownSeconds = ObservableField("获取验证码")
    private var exceptionObserver: Observer<Throwable>? = null
    private var errorObserver: Observer<ApiResponse<*>?>? = null
    /**
     * Generation counter: each startCountDown increments it, so a loop from an earlier countdown
     * sees a different number and stops.
     */
    private var countDownRun = 0

    /**
     * Recomputed whenever phoneNumber changes. It counts characters after trimming, so "
     * 13800000000 " passes because it has 11 characters once trimmed.
     */
    val isPhoneValid = object : ObservableBoolean(phoneNumber) {
        override fun get(): Boolean {
            val phone = phoneNumber.get()?.trim()
            return phone?.length == 11
        }
    }

    /**
     * Only checks that both fields are non-empty and the box is ticked. The exact lengths are
     * enforced later in login(), so a 2-character code enables the button but is then rejected
     * with a toast.
     */
    val loginBtnEnable = object : ObservableBoolean(phoneNumber, verifyCode, isAgreeProtocol) {
        override fun get(): Boolean {
            val phone = phoneNumber.get()?.trim()
            val code = verifyCode.get()?.trim()
            return !phone.isNullOrEmpty() && !code.isNullOrEmpty() && isAgreeProtocol.get()
        }
    }

    private fun startCountDown() {
        isCountingDown.set(true)
        // Label reads 60 at once, then drops by one each second to 0. After 60 seconds the flag
        // and the label reset. A reset of the flag or a newer countdown ends this one.
        val run = ++countDownRun
        var count = 60
        countDownSeconds.set("${count}秒后重试")
        launch(
            {
                while (count > 0) {
                    delay(1000)
                    // Checked after each one-second wait. If an error path cleared the flag, or a
                    // newer countdown changed countDownRun, this loop returns without touching the
                    // label, because the reset or the newer loop now owns it.
                    if (run != countDownRun || !isCountingDown.get()) return@launch
                    count--
                    countDownSeconds.set("${count}秒后重试")
                }
                isCountingDown.set(false)
                countDownSeconds.set("获取验证码")
            }
        )
    }


    fun sendVerifyCode() {
        LogUtil.d("开始发送验证码")
        
        // 如果正在倒计时，不执行发送
        if (isCountingDown.get()) {
            LogUtil.d("正在倒计时中，不执行发送")
            return
        }
        
        // A null field becomes an empty string here, so it fails the length check below instead of
        // crashing.
        val phone = phoneNumber.get()?.trim() ?: ""
        LogUtil.d("手机号: $phone")

        if (phone.length != 11) {
            showToast("请输入正确的手机号")
            return
        }

        launch(
            {
                LogUtil.d("开始网络请求")
                // For example, 13800000000 is sent as +8613800000000.
                val request = SendCodeRequest("+86$phone")
                val response = DataRepository.sendVerifyCode(request)
                handleRequest(
                    response,
                    {
                        LogUtil.d("验证码发送成功，服务器响应：${it.toJson()}")
                        // The countdown begins only after a successful response, so a failed send
                        // leaves the button usable.
                        startCountDown()
                    },
                    {
                        LogUtil.e("验证码发送失败: ${it.errorMsg}")
                        // 服务器返回错误时，也重置按钮状态
                        isCountingDown.set(false)
                        countDownSeconds.set("获取验证码")
                        false
                    }
                )
            },
            {
                // The local name shadows the base class's exception stream and reads its latest
                // value. The observer registered in start() also reacts to the same failure.
                val exception = exception.value
                LogUtil.e("验证码发送异常: ${exception?.message}")
                // 捕获其他异常时，重置按钮状态
                isCountingDown.set(false)
                countDownSeconds.set("获取验证码")
            }
        )
    }

    fun login(successCallback: () -> Unit = {}) {
        val phone = phoneNumber.get()?.trim() ?: ""
        val code = verifyCode.get()?.trim() ?: ""

        if (phone.length != 11) {
            showToast("请输入正确的手机号")
            return
        }
        // The code must be exactly 4 characters after trimming.
        if (code.length != 4) {
            showToast("请输入正确的验证码")
            return
        }
        if (!isAgreeProtocol.get()) {
            showToast("请阅读并同意用户协议和隐私政策")
            return
        }

        launch(
            {
                val request = LoginCodeRequest("+86$phone", code)
                val response = DataRepository.loginWithPhone(request)
                handleRequest(
                    response,
                    { result ->
                        // 登录成功，保存用户信息
                        result.data?.let { user ->
                            UserManager.saveToken(user.userId)
                        }
                        // The callback runs even when the response data is null, in which case
                        // nothing is saved.
                        successCallback.invoke()
                    },
                    { error ->
                        LogUtil.e("登录失败: ${error.errorMsg}")
                        false
                    }
                )
            }
        )
    }




    /**
     * observeForever is not tied to any lifecycle, so each observer is kept in a field so that
     * onCleared can remove it.
     */
    override fun start() {
        LogUtil.d("LoginViewModel start")
        
        // 监听异常
        exception.observeForever(Observer<Throwable> { exception ->
            LogUtil.e("网络请求异常: ${exception.message}")
            
            // 处理网络连接异常
            when (exception) {
                is UnknownHostException -> {
                    showToast("网络连接失败，请检查网络设置")
                }
                is SocketTimeoutException -> {
                    showToast("请求超时，请稍后重试")
                }
                else -> {
                    showToast("发送验证码失败：${exception.message}")
                }
            }
            
            // 重置按钮状态
            isCountingDown.set(false)
            countDownSeconds.set("获取验证码")
        }.also { exceptionObserver = it })
        
        // 监听服务器错误响应
        errorResponse.observeForever(Observer<ApiResponse<*>?> { response ->
            LogUtil.e("服务器返回错误: ${response?.errorMsg}")
            // A null error response is only logged; the button state is not reset.
            response?.let {
                it.errorMsg?.let { errorMsg ->
                    showToast(errorMsg)
                }
                // 重置按钮状态，允许用户重新发送
                isCountingDown.set(false)
                countDownSeconds.set("获取验证码")
            }
        }.also { errorObserver = it })
    }

    /**
     * Removes only the observers that start() recorded; if start() never ran, both fields are null
     * and nothing is removed.
     */
    override fun onCleared() {
        super.onCleared()
        // 移除所有观察者
        exceptionObserver?.let { exception.removeObserver(it) }
        errorObserver?.let { errorResponse.removeObserver(it) }
    }
}
