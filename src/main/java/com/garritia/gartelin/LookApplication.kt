package com.garritia.gartelin

import com.gartelin.base.AppViewModel
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.BaseContext
import com.gartelin.library_base.constant.BaseConstant
import com.garritia.gartelin.manager.pv.PvHelper
import com.garritia.gartelin.utils.ChannelUtils
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

/**
 * The app's Application: before any screen runs it opens MMKV, sets the contexts that
 * BaseContext and BaseApplication hand out, the screen size the request headers carry, Umeng's
 * pre-initialisation (its full start waits for privacy consent), the app-wide appViewModel and the
 * page and event reports (PvHelper) for the signed-in user.
 */
class LookApplication : BaseApplication() {

    companion object {
        lateinit var appViewModel: AppViewModel
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        BaseContext.setAppContext(this)
        BaseConstant.sScreenW = resources.displayMetrics.widthPixels
        BaseConstant.sScreenH = resources.displayMetrics.heightPixels
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", ChannelUtils.getChannel(this))
        appViewModel = AppViewModel()
        PvHelper.init(this, UserManager.token)
    }
}
