/*
 * Handles membership purchase and refresh. getMemberInfo stores the server's answer in memberInfo.
 * buyMember asks the repository to create an order and passes the returned fields to WXPay, which
 * records payState and sends a PayReq through the WeChat SDK. addVip adds days on the server and,
 * only on status 0, chains into fetchMyInfo, which saves the refreshed user, notifies listeners
 * and then runs the caller's callback.
 */
package com.garritia.gartelin.ui.member

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.data.bean.status
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.garritia.gartelin.data.CodeRequest
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.MemberInfo
import com.garritia.gartelin.data.bean.WXPayInfo
import com.garritia.gartelin.notify.PayState

class MemberViewModel : BaseViewModel() {


    override fun start() {

    }

    /**
     * Written only by getMemberInfo; it takes it.data as given, so observers can receive null.
     */
    val memberInfo = MutableLiveData<MemberInfo>()

    fun WXPay(context: Context, wxPay: WXPayInfo) {
        // Set before sendReq, so payState already holds this order's prepayId, with an empty
        // second field, while the payment is under way.
        payState.value = PayState(wxPay.prepayId, "")

        var api = WXAPIFactory.createWXAPI(context, wxPay.appId)
        val req = PayReq()
        req.appId = wxPay.appId
        // Prefixing "" turns partnerId into a String whatever its declared type.
        req.partnerId = "" + wxPay.partnerId
        //拿着订单的prepayId,向微信发起支付
        req.prepayId = wxPay.prepayId
        req.packageValue = wxPay.packageValue
        //随机字符串
        req.nonceStr = wxPay.nonceStr
        req.timeStamp = wxPay.timeStamp
        //签名
        req.sign = wxPay.sign
        // The order values come unchanged from the server's WXPayInfo; only partnerId is converted
        // here.
        api.sendReq(req)
    }

    //增加VIP时间
    fun addVip(dayCount: String, context: Context, successCallback: (() -> Any)) {
        launch {
            val token = UserManager.getToken()!!
            val params =
                mapOf("userId" to token, "dayCount" to dayCount)
            val response = DataRepository.addVip(params)
            handleRequest(response) {
                // On any status other than 0 the profile is not refreshed and successCallback
                // never runs.
                if (it.status == 0) {
                    fetchMyInfo(successCallback)
                }
            }

        }
    }

    //创建订单并发起微信支付
    fun buyMember(productId: String, context: Context) {
        launch {
            val token = UserManager.getToken()!!
            val params =
                mapOf(
                    "userId" to token, "productId" to productId,
                    "token" to UserManager.getToken()!!, "lookVipAlbumId" to productId
                )
            val response = DataRepository.createPrice(params)
            handleRequest(response) {
                // With null data no payment request is sent and nothing is reported.
                it.data?.let { wxPay -> WXPay(context, wxPay) }

            }


        }
    }


    fun fetchMyInfo(successCallback: (() -> Any)) {
        launch {
            val token = UserManager.getToken()!!
            val response = DataRepository.myhome(CodeRequest(token))
            handleRequest(response) {
                it.data?.let { data ->
                    UserManager.saveUser(data)
                    UserManager.notifyUserUpdated()
                    // The callback runs only after the user is saved and listeners are notified,
                    // so it sees the updated user.
                    successCallback.invoke()
                }

            }


        }
    }

    //获取会员信息
    fun getMemberInfo(successCallback: (() -> Any) = {}) {
        launch {
            val token = UserManager.getToken()!!
            val params =
                mapOf(
                    "userId" to token,
                    "key" to "v2,v5,v6"
                )
            val response = DataRepository.getMemberInfo(params)
            handleRequest(response,
                {
                    memberInfo.value = it.data

                },
                {
                    true
                })


        }
    }


    //支付状态
    var payState = MutableLiveData<PayState>()

}
