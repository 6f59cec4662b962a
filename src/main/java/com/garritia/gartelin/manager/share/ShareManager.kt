/*
 * Forwards every WeChat share call unchanged to NativeWeChatShareManager, so callers depend on
 * this one object and the SDK details stay in one place. The two local-file methods send nothing
 * and only show a toast.
 */
package com.garritia.gartelin.manager.share

import android.content.Context

import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.utils.ToastUtil

import java.io.File

/**
 * 分享管理器
 * 提供视觉模块微信分享功能
 */
object ShareManager {

    /**
     * 分享图片到微信好友（使用微信SDK）
     */
    fun shareImageToWeChat(context: Context, imageUrl: String, description: String = "") {
        // The image is downloaded synchronously by the delegate, so this call blocks the calling
        // thread.
        NativeWeChatShareManager.shareImageToWeChat(context, imageUrl, description)
    }

    /**
     * 分享图片到微信朋友圈（使用微信SDK）
     */
    fun shareImageToWeChatMoments(context: Context, imageUrl: String, description: String = "") {
        NativeWeChatShareManager.shareImageToWeChatMoments(context, imageUrl, description)
    }

    /**
     * 分享本地图片到微信好友（暂不支持）
     */
    fun shareLocalImageToWeChat(context: Context, imageFile: File, description: String = "") {
        // imageFile and description are ignored; the user only sees a toast.
        ToastUtil.showShort(BaseApplication.getContext(),"暂不支持本地图片分享")
    }

    /**
     * 分享本地图片到微信朋友圈（暂不支持）
     */
    fun shareLocalImageToWeChatMoments(context: Context, imageFile: File, description: String = "") {
        // Same as the friends variant: nothing is shared.
        ToastUtil.showShort(BaseApplication.getContext(),"暂不支持本地图片分享")
    }

    /**
     * 分享文本到微信好友
     */
    fun shareTextToWeChat(context: Context, text: String) {
        NativeWeChatShareManager.shareTextToWeChat(context, text)
    }

    /**
     * 分享文本到微信朋友圈
     */
    fun shareTextToWeChatMoments(context: Context, text: String) {
        NativeWeChatShareManager.shareTextToWeChatMoments(context, text)
    }

    /**
     * 分享网页到微信好友
     */
    fun shareWebToWeChat(context: Context, title: String, description: String, url: String, imageUrl: String? = null) {
        // Returns at once; the thumbnail load and the send finish later in a Glide callback.
        NativeWeChatShareManager.shareWebToWeChat(context, title, description, url, imageUrl)
    }

    /**
     * 分享网页到微信朋友圈
     */
    fun shareWebToWeChatMoments(context: Context, title: String, description: String, url: String, imageUrl: String? = null) {
        NativeWeChatShareManager.shareWebToWeChatMoments(context, title, description, url, imageUrl)
    }
}
