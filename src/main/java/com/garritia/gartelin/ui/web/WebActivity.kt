/*
 * Shows one web page under a toolbar with a title and a back button. launch puts the title and URL
 * into intent extras, and initView reads them back. initView then moves the toolbar below the
 * status bar, wires the back button to finish() and configures and loads the WebView. onDestroy
 * frees the WebView when the screen closes.
 */
package com.garritia.gartelin.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gartelin.base.BaseActivity
import com.gartelin.library_base.utils.ScreenUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.ActivityWebBinding
import com.garritia.gartelin.ui.main.MainViewModel

class WebActivity : BaseActivity<MainViewModel, ActivityWebBinding>(R.layout.activity_web) {

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_URL = "extra_url"

        /**
         * Only this helper fills both extras, so other callers must set the same keys.
         */
        fun launch(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    /** 沉浸式状态栏 */
    override fun setFullScreen(): Boolean = false

    /**
     * Assigning systemUiVisibility replaces any other system UI flags with just the light status
     * bar flag.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏文字颜色为黑色（适用于 API 23+）
        window.decorView.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


        // 动态获取状态栏高度并设置顶部边距
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        val toolbar = mBinding.toolbar
        // The cast needs the toolbar's parent to use margin layout params. Setting layoutParams
        // again applies the new top margin.
        val layoutParams = toolbar.layoutParams as android.view.ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusBarHeight
        toolbar.layoutParams = layoutParams


        // Missing extras become empty strings rather than null.
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val url = intent.getStringExtra(EXTRA_URL) ?: ""

        mBinding.tvTitle.text = title


        // 返回按钮点击事件
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // 配置WebView
        setupWebView(url)
    }

    private fun setupWebView(url: String) {
        mBinding.webView.apply {
            // With this client set, links that are tapped open inside this WebView. onPageFinished
            // adds nothing beyond the default.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // 页面加载完成
                }
            }

            settings.apply {
                // JavaScript and DOM storage are on, so pages that need scripts or localStorage
                // can run.
                javaScriptEnabled = true
                domStorageEnabled = true

                // 缓存策略选择
                cacheMode = WebSettings.LOAD_DEFAULT

                // 其他一些常用配置
                setSupportZoom(true)
                // Together with overview mode, this lays the page out at its viewport width and
                // zooms out to fit the screen.
                useWideViewPort = true
                loadWithOverviewMode = true
            }

            loadUrl(url)
        }
    }

    override fun onDestroy() {
        // Frees the WebView's internal resources, so the view must not be used after this call.
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
