/*
 * Models an upload outcome: an image URL with its object key, or an error message.
 */
package com.garritia.gartelin.upload

/**
 * 上传结果
 */
sealed class UploadResult {
    data class Success(val imageUrl: String, val objectKey: String) : UploadResult()
    data class Error(val message: String) : UploadResult()
}
