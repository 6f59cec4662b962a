/*
 * Stores wallpaper settings in the default MMKV store under four fixed keys: the current album id,
 * a boolean state flag, a single image path, and the rotation album list serialized to JSON with
 * Gson. Getters fall back to null, false or an empty list when a key is absent, and the clear
 * methods remove keys so later reads fall back again. WallpaperManager clears these keys and then
 * writes the album list and id when new images are applied.
 */
package com.garritia.gartelin.manager.wallpaper

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.garritia.gartelin.data.bean.Album

/**
 * 壁纸数据管理工具类
 * 使用MMKV管理壁纸相关的本地存储数据
 */
object WallpaperDataUtils {
    private const val KEY_CURRENT_ALBUM_ID = "current_album_id"
    private const val KEY_WALL_PAPER_STATE = "wall_paper_state"
    private const val KEY_SINGLE_WALLPAPER_IMAGE_PATH = "single_wallpaper_image_path"
    private const val KEY_WALLPAPER_ALBUMS = "wallpaper_albums"

    /**
     * Both the store and Gson are created on first use, and MMKV must already be initialized by
     * the time this first runs.
     */
    private val mmkv by lazy { MMKV.defaultMMKV() }
    private val gson by lazy { Gson() }

    /**
     * 获取当前相册ID
     */
    fun getCurrentAlbumId(): String? {
        return mmkv.decodeString(KEY_CURRENT_ALBUM_ID, null)
    }

    /**
     * 保存当前相册ID
     */
    fun saveCurrentAlbumId(albumId: String) {
        mmkv.encode(KEY_CURRENT_ALBUM_ID, albumId)
    }

    /**
     * 判断相册ID是否已设置
     */
    fun isAlbumIdSet(albumId: String): Boolean {
        // When no id is stored the result is false for every argument, because a non-null albumId
        // never equals null.
        return getCurrentAlbumId() == albumId
    }

    /**
     * 清除当前相册ID
     */
    fun clearCurrentAlbumId() {
        mmkv.remove(KEY_CURRENT_ALBUM_ID)
    }

    fun saveWallPaperState(isStarWallPaper: Boolean) {
        mmkv.encode(KEY_WALL_PAPER_STATE, isStarWallPaper)
    }

    fun isStarWallPaper(): Boolean? {
        // A key that was never written reads as false.
        return mmkv.decodeBool(KEY_WALL_PAPER_STATE, false)
    }

    /**
     * 获取单壁纸图片路径
     */
    fun getSingleWallpaperImagePath(): String? {
        return mmkv.decodeString(KEY_SINGLE_WALLPAPER_IMAGE_PATH, null)
    }

    /**
     * 保存单壁纸图片路径
     */
    fun saveSingleWallpaperImagePath(path: String) {
        mmkv.encode(KEY_SINGLE_WALLPAPER_IMAGE_PATH, path)
    }

    /**
     * 清除单壁纸图片路径
     */
    fun clearSingleWallpaperImagePath() {
        mmkv.remove(KEY_SINGLE_WALLPAPER_IMAGE_PATH)
    }

    /**
     * 获取轮换壁纸相册列表
     */
    fun getWallpaperAlbums(): List<Album> {
        // An absent key decodes to the "" default, and a null result is also mapped to "", so both
        // take the empty-list branch.
        val json = mmkv.decodeString(KEY_WALLPAPER_ALBUMS, "") ?: ""
        return if (json.isNotEmpty()) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Album objects rather than maps.
                val type = object : TypeToken<List<Album>>() {}.type
                // Gson can return null here, for example for the JSON literal null, and that also
                // becomes an empty list; malformed JSON throws and is caught below.
                gson.fromJson(json, type) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * 保存轮换壁纸相册列表
     */
    fun saveWallpaperAlbums(albums: List<Album>) {
        // The whole list is rewritten as one JSON string and replaces the previous value; an empty
        // list is stored as "[]" and reads back as an empty list.
        val json = gson.toJson(albums)
        mmkv.encode(KEY_WALLPAPER_ALBUMS, json)
    }

    /**
     * 清除轮换壁纸相册列表
     */
    fun clearWallpaperAlbums() {
        mmkv.remove(KEY_WALLPAPER_ALBUMS)
    }

    /**
     * 清除所有壁纸配置
     */
    fun clearWallpaperConfig(context: Context) {
        // Removes the image path, the album list and the current album id; the flag written by
        // saveWallPaperState is kept.
        clearSingleWallpaperImagePath()
        clearWallpaperAlbums()
        clearCurrentAlbumId()
    }
}
