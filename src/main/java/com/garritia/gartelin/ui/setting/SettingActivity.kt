/*
 * Builds the settings screen on BaseActivity with a data-bound layout. Each row tap goes to
 * another screen, a cache action or a dialog, and most also log a page-view event. Version
 * checking goes through SettingViewModel.checkUpdate, whose callback chooses between an upgrade
 * dialog and a toast. On confirmation, logout and account deletion both clear back to
 * MainActivity, finish this screen and then start LoginActivity.
 */
package com.garritia.gartelin.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.gartelin.base.BaseActivity
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.utils.CommonUtil
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.utils.ToastUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.ActivitySettingBinding
import com.garritia.gartelin.manager.CacheManager
import com.garritia.gartelin.manager.VersionManager
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.ui.login.LoginActivity
import com.garritia.gartelin.ui.main.MainActivity
import com.garritia.gartelin.ui.web.WebActivity
import com.garritia.gartelin.widget.CommonDialog

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>(R.layout.activity_setting) {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    /**
     * Answers BaseActivity's full-screen query with false for this screen.
     */
    override fun setFullScreen(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        // Same inset handling as the feedback screen: the toolbar's top margin becomes the status
        // bar height.
        val layoutParams = mBinding.toolbar.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
        mBinding.toolbar.layoutParams = layoutParams

        mBinding.ivBack.setOnClickListener { finish() }

        // Shows the installed version name as VersionManager reports it.
        mBinding.tvVersionValue.text = VersionManager.getCurrentVersionName(this)

        // First read of the cache size. The clear-cache row calls this again so the label stays
        // current.
        updateCacheSize()

        mBinding.itemFeedback.setOnClickListener {
            FeedbackActivity.launch(this)
            PvEventManager.settingsFeedbackClick()
        }

        mBinding.itemClearCache.setOnClickListener {
            // Clearing runs before the size is re-read, so the label shows the size after the
            // clear. The toast and event follow whatever was freed.
            CacheManager.clearCache(this)
            updateCacheSize()
            ToastUtil.showShort(this, "缓存清理完毕!")
            PvEventManager.settingsClearCacheClick()
        }

        mBinding.itemCheckVersion.setOnClickListener {
            checkUpdate()
        }

        mBinding.itemPrivacy.setOnClickListener {
            // Both document rows open WebActivity with a title and a fixed page address, then log
            // their own event.
            WebActivity.launch(this, "隐私协议", "https://docs.example/privacy_policy/index.html")
            PvEventManager.settingsPrivacyPolicyClick()
        }

        mBinding.itemPolicy.setOnClickListener {
            WebActivity.launch(this,"用户政策","https://docs.example/user_agreement/index.html")
            PvEventManager.settingsUserAgreementClick()
        }

        mBinding.tvLogout.setOnClickListener {
            // The left button confirms and gets the confirm background. Cancelling just closes the
            // dialog.
            CommonDialog.show(
                context = this,
                iconResId = R.drawable.dialog_login_out_icon,
                title = "退出登录",
                desc = "确定要退出登录吗?",
                confirmText = "退出",
                cancelText = "取消",
                leftBg = R.drawable.bg_btn_confirm,
                rightBg = R.drawable.look_normal_botton_bg,
                onConfirm = {
                    UserManager.logout()
                    MainActivity::class.java.canonicalName?.let { mainClass ->
                        val intent = Intent(this, MainActivity::class.java)
                        // CLEAR_TOP reuses a MainActivity already in the task and drops everything
                        // above it, including this screen.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        // This screen is finished explicitly. LoginActivity is then started from
                        // it, so login lands on top of MainActivity.
                        finish()
                    }
                    PvEventManager.settingsLogoutClick()
                    LoginActivity.launch(this)
                }
            )
        }

        // Deletion is asynchronous. Navigation and the event happen only in onSuccess, while
        // onFailure just shows a toast and leaves this screen open.
        mBinding.tvDeleteAccount.setOnClickListener {
            CommonDialog.show(
                context = this,
                iconResId = R.drawable.dialog_delete_user_icon,
                title = "注销账户",
                desc = "确定要注销账户吗?",
                confirmText = "注销",
                cancelText = "取消",
                leftBg = R.drawable.bg_btn_confirm,
                rightBg = R.drawable.look_normal_botton_bg,
                onConfirm = {
                    UserManager.deleteUser(
                        onSuccess = {
                            MainActivity::class.java.canonicalName?.let { mainClass ->
                                val intent = Intent(this, MainActivity::class.java)
                                // Same back-stack reset as logout, run only after the server
                                // accepts the deletion.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                startActivity(intent)
                                finish()
                            }
                            PvEventManager.settingsDeleteAccountClick()
                            LoginActivity.launch(this)
                        },
                        onFailure = { error ->
                            ToastUtil.showShort(this, "注销失败")
                        }
                    )
                }
            )
        }
    }

    private fun updateCacheSize() {
        // CacheManager returns the size as display text, which is shown unchanged.
        mBinding.cacheSize.text = CacheManager.getCacheSize(this)
    }

    private fun checkUpdate() {
        // Logged on every tap, before the result is known.
        PvEventManager.settingsCheckUpdateClick()
        mViewModel.checkUpdate { hasUpdate, downloadUrl ->
            if (hasUpdate) {
                // The roles are reversed from the logout dialog: onConfirm does nothing, and the
                // cancel button, which has the highlighted background, runs CommonUtil.openAppMark
                // and logs an event.
                CommonDialog.show(
                    context = this,
                    iconResId = R.drawable.dialog_new_version_icon,
                    title = "发现新版本",
                    desc = "多项功能已升级，快去开启新体验!",
                    confirmText = "以后再说",
                    cancelText = "立即升级",
                    leftBg = R.drawable.look_normal_botton_bg,
                    rightBg = R.drawable.bg_btn_confirm,
                    onConfirm = {},
                    onCancel = {
                        CommonUtil.openAppMark(this)
                        PvEventManager.settingsAppStoreClick()
                    }
                )
            } else {
                // When there is no update, only a toast is shown.
                ToastUtil.showShort(this,"当前已是最新版本")
            }
        }
    }
}
