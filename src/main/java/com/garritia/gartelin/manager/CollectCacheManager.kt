/*
 * Keeps the set of favourited image IDs in a multi-process MMKV instance under one key, stored as
 * a bracketed string of quoted IDs. Add and remove read the whole set, change it and write it
 * back, and are synchronized so two such calls in this process do not lose each other's change.
 */
package com.garritia.gartelin.manager

import com.tencent.mmkv.MMKV

object CollectCacheManager {
    private const val COLLECT_CACHE_KEY = "collect_cache"
    private const val COLLECTED_IMAGES_KEY = "collected_images"
    
    private val mmkv by lazy {
        MMKV.mmkvWithID(COLLECT_CACHE_KEY, MMKV.MULTI_PROCESS_MODE)
    }

    /**
     * 添加收藏的图片
     * @param imageId 图片ID
     */
    @Synchronized
    fun addCollectedImage(imageId: String) {
        val collectedImages = getCollectedImages().toMutableSet()
        collectedImages.add(imageId)
        saveCollectedImages(collectedImages)
    }

    /**
     * 移除收藏的图片
     * @param imageId 图片ID
     */
    @Synchronized
    fun removeCollectedImage(imageId: String) {
        val collectedImages = getCollectedImages().toMutableSet()
        collectedImages.remove(imageId)
        saveCollectedImages(collectedImages)
    }

    /**
     * 清除所有收藏的图片
     */
    fun clearAllCollectedImages() {
        mmkv.removeValueForKey(COLLECTED_IMAGES_KEY)
    }

    /**
     * 检查图片是否被收藏
     * @param imageId 图片ID
     * @return 如果图片被收藏返回true，否则返回false
     */
    fun isImageCollected(imageId: String): Boolean {
        return getCollectedImages().contains(imageId)
    }

    /**
     * 获取所有收藏的图片ID
     * @return 收藏的图片ID集合
     */
    fun getCollectedImages(): Set<String> {
        return try {
            // Parsing strips the brackets, splits on commas and drops quotes, so ["a","b"] gives
            // {a, b}; the default "[]" or any exception gives an empty set.
            mmkv.getString(COLLECTED_IMAGES_KEY, "[]")?.let { jsonStr ->
                jsonStr.removeSurrounding("[", "]")
                    .split(",")
                    .filter { it.isNotBlank() }
                    .map { it.trim().removeSurrounding("\"") }
                    .toSet()
            } ?: emptySet()
        } catch (e: Exception) {
            emptySet()
        }
    }

    /**
     * 保存收藏的图片集合
     * @param collectedImages 收藏的图片ID集合
     */
    private fun saveCollectedImages(collectedImages: Set<String>) {
        // Each ID is wrapped in quotes and joined with commas, e.g. {a, b} becomes ["a","b"].
        val jsonStr = collectedImages.joinToString(",", prefix = "[", postfix = "]") { "\"$it\"" }
        mmkv.putString(COLLECTED_IMAGES_KEY, jsonStr)
    }
}
