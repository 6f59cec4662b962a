/*
 * Receives WeChat share results. Each launch or new intent is passed to the IWXAPI handler with
 * this activity as the callback. onResp shows a short toast for the success, cancel or general
 * failure codes and then closes the activity, and incoming requests are ignored.
 */
package com.garritia.gartelin.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent that is about to be handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * A null response or any other error code shows no toast, but finish still runs.
     */
    override fun onResp(resp: BaseResp?) {
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK ->
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show()

            BaseResp.ErrCode.ERR_USER_CANCEL ->
                Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show()

            BaseResp.ErrCode.ERR_COMM ->
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

}
