/*
 * Stores per-image like flags in a multi-process MMKV instance, keying each flag by the current
 * user token and the image ID so different tokens keep separate states.
 */
package com.garritia.gartelin.manager

import com.gartelin.data.local.UserManager
import com.tencent.mmkv.MMKV

object LikeCacheManager {
    private const val LIKE_CACHE_KEY = "like_cache"
    private val mmkv by lazy { MMKV.mmkvWithID(LIKE_CACHE_KEY, MMKV.MULTI_PROCESS_MODE) }

    /**
     * 生成缓存key
     * @param imageId 图片ID
     * @return 缓存key，格式为：token#imageId
     */
    private fun generateKey(imageId: String): String {
        // Key format is token#imageId, e.g. token abc and image 42 give abc#42; after the token
        // changes, earlier flags are no longer read by these methods.
        return "${UserManager.getToken()}#$imageId"
    }

    /**
     * 设置图片的点赞状态
     * @param imageId 图片ID
     * @param isLiked 是否点赞
     */
    fun setLikeStatus(imageId: String, isLiked: Boolean) {
        val key = generateKey(imageId)
        mmkv.encode(key, isLiked)
    }

    /**
     * 获取图片的点赞状态
     * @param imageId 图片ID
     * @return 点赞状态，默认为false（未点赞）
     */
    fun isLiked(imageId: String): Boolean {
        val key = generateKey(imageId)
        return mmkv.decodeBool(key, false)
    }

    /**
     * 清除指定图片的点赞状态
     * @param imageId 图片ID
     */
    fun clearLikeStatus(imageId: String) {
        val key = generateKey(imageId)
        mmkv.removeValueForKey(key)
    }

    /**
     * 清除当前用户的所有点赞状态
     */
    fun clearAllLikeStatus() {
        val token = UserManager.getToken()
        // 获取所有包含当前token的key
        mmkv.allKeys()?.forEach { key ->
            if (key.startsWith("$token#")) {
                mmkv.removeValueForKey(key)
            }
        }
    }
}
