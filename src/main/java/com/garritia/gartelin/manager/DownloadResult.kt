/*
 * Outcome of an album download: success, or failure carrying an error message.
 */
package com.garritia.gartelin.manager

import com.garritia.gartelin.data.bean.Album

/**
 * 自定义下载结果类
 */
sealed class DownloadResult {
    data class Success(val album: Album) : DownloadResult()
    data class Failed(val album: Album, val errorMessage: String) : DownloadResult()
}
