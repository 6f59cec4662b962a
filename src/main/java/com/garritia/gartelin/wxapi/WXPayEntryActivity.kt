/*
 * Receives WeChat Pay results through the IWXAPI callback, with this activity as the handler. For
 * a pay-type response, onResp posts a PayState built from the prepay id and the error code to
 * EventCenter.payState. It then shows a toast for cancel or general failure and closes the
 * activity; responses of other types leave the activity open.
 */
package com.garritia.gartelin.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.garritia.gartelin.notify.EventCenter
import com.garritia.gartelin.notify.PayState

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        if (req?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (req.type) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show()

                BaseResp.ErrCode.ERR_COMM -> Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
            }
            finish()
        }
    }

    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Pay-type responses are cast to PayResp to read prepayId. errCode is sent as its
            // decimal string, so a code of 0 becomes "0".
            EventCenter.payState.postValue(
                PayState(
                (resp as PayResp).prepayId,
                "${resp.errCode}"
            ))

            // A success code shows no toast here and is reported only through the posted PayState.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show()

                BaseResp.ErrCode.ERR_COMM -> Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
            }
            finish()
        }
    }
}
