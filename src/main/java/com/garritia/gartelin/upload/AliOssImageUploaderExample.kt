/*
 * Shows how to drive the shared uploader from AliOssImageUploader.getInstance(): initialise it
 * with a Context, launch single, batch or fixed-key uploads as coroutines, and branch on
 * UploadResult or BatchUploadResult. Every upload method except viewModelUsageExample launches on
 * the one class-level scope, and all methods share the same uploader instance.
 * completeUsageExample shows the order: init, a status check, then three uploads launched back to
 * back without waiting for each other. cleanup cancels that scope and releases the uploader, after
 * which uploads launched on the scope do not run.
 */
package com.garritia.gartelin.upload

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AliOssImageUploaderExample {
    
    private val uploader = AliOssImageUploader.getInstance()
    /**
     * The Main dispatcher keeps result handling on the UI thread, and SupervisorJob keeps one
     * failed upload from cancelling the other coroutines in this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    
    /**
     * 初始化上传器（在Application或Activity中调用）
     */
    fun initUploader(context: Context) {
        uploader.init(context)
    }
    
    /**
     * 上传单张图片示例
     */
    fun uploadSingleImage(imagePath: String) {
        // launch returns at once, and the result is handled later inside the coroutine.
        coroutineScope.launch {
            try {
                val result = uploader.uploadImage(
                    imagePath = imagePath,
                    objectKey = null,
                    isPrivate = false,
                    progressCallback = { progress, total ->
                        val percent = progress * 100 / total
                        // TODO: 更新UI进度条
                    }
                )
                
                // Exceptions thrown by uploadImage skip this branch and land in the catch below.
                when (result) {
                    is UploadResult.Success -> {
                        // TODO: 处理上传成功，保存返回的URL
                    }
                    is UploadResult.Error -> {
                        // TODO: 处理上传失败，可以重试
                    }
                }
            } catch (e: Exception) {
                // TODO: 处理异常
            }
        }
    }
    
    /**
     * 批量上传图片示例
     */
    @SuppressLint("LongLogTag")
    fun uploadMultipleImages(imagePaths: List<String>) {
        coroutineScope.launch {
            try {
                val result = uploader.uploadImages(
                    imagePaths,
                    null,
                    false,
                    progressCallback = { current, total ->
                        val percent = (current * 100 / total).toInt()
                        // TODO: 更新总体进度条
                    }
                )
                
                // isAllSuccess compares the stored counts, and successUrls lists one URL per
                // Success result, logged here with a 1-based index.
                if (result.isAllSuccess) {
                    // TODO: 所有图片上传成功，使用 result.successUrls
                    result.successUrls.forEachIndexed { index, url ->
                        Log.d(TAG, "图片${index + 1}: $url")
                    }
                } else {
                    // TODO: 部分图片上传失败，使用 result.errorMessages 显示错误信息
                    result.errorMessages.forEach { error ->
                        Log.e(TAG, "错误: $error")
                    }
                }
            } catch (e: Exception) {
                // CancellationException is an Exception, so a cancel from cleanup() during the
                // upload is also logged here.
                Log.e(TAG, "批量上传异常: ${e.message}", e)
            }
        }
    }
    
    /**
     * 上传到自定义路径示例
     */
    @SuppressLint("LongLogTag")
    fun uploadToPrivateDirectory(imagePath: String) {
        coroutineScope.launch {
            try {
                Log.d(TAG, "开始上传到私有目录: $imagePath")
                
                // Every call writes to the same fixed object key, whatever imagePath is. Percent
                // uses integer division: progress 512 of total 2048 gives 51200 / 2048 = 25.
                val result = uploader.uploadImage(
                    imagePath = imagePath,
                    objectKey = "private/user/avatar.jpg", // 自定义OSS路径
                    isPrivate = true, // 强制重新上传
                    progressCallback = { progress, total ->
                        // 计算进度百分比并记录日志
                        val percent = (progress * 100 / total).toInt()
                        Log.d(TAG, "私有上传进度: $percent%")
                    }
                )
                
                when (result) {
                    is UploadResult.Success -> {
                        // 处理上传成功，记录上传的URL
                        Log.i(TAG, "私有上传成功: ${result.imageUrl}")
                    }
                    is UploadResult.Error -> {
                        // 处理上传失败，记录错误信息，可以重试
                        Log.e(TAG, "私有上传失败: ${result.message}")
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "私有上传异常: ${e.message}", e)
            }
        }
    }
    
    /**
     * 在ViewModel中使用的示例
     */
    fun viewModelUsageExample(context: Context, imagePath: String) {
        // TODO: 替换为你的ViewModel逻辑
        CoroutineScope(Dispatchers.Main).launch {
            // This coroutine runs in its own new scope rather than coroutineScope, so cleanup()
            // does not cancel it.
            try {
                // 确保上传器已初始化
                if (!uploader.isOssValid()) {
                    uploader.init(context)
                }
                
                // Only imagePath is passed, and the other parameters take their defaults from
                // uploadImage.
                val result = uploader.uploadImage(imagePath)
                if (result is UploadResult.Success) {
                    // TODO: 上传成功，保存到数据库或传递给下一个ViewModel
                    Log.i(TAG, "ViewModel中上传成功: ${result.imageUrl}")
                } else if (result is UploadResult.Error) {
                    // TODO: 处理错误，通常ViewModel需要暴露状态给UI
                    Log.e(TAG, "ViewModel中上传失败: ${result.message}")
                }
            } catch (e: Exception) {
                Log.e(TAG, "ViewModel中上传异常: ${e.message}", e)
            }
        }
    }
    
    /**
     * 检查OSS状态的示例
     */
    fun checkOssStatus() {
        // Runs synchronously on the caller's thread and only logs the result.
        val isValid = uploader.isOssValid()
        Log.d(TAG, "OSS状态检查: ${if (isValid) "有效" else "无效"}")
    }
    
    /**
     * 重新初始化示例
     */
    fun reinitializeUploader(context: Context) {
        uploader.reinitialize(context)
        Log.i(TAG, "重新初始化OSS上传器")
    }
    
    /**
     * 清理资源的示例
     */
    fun cleanup() {
        // The scope is cancelled first so its coroutines stop before the uploader is released. A
        // cancelled scope cannot launch new work, so later upload calls on this instance do
        // nothing.
        coroutineScope.cancel()
        uploader.release()
        Log.i(TAG, "OSS上传器资源已释放")
    }
    
    /**
     * 完整使用流程示例
     */
    fun completeUsageExample(context: Context) {
        // 1. 初始化
        initUploader(context)
        
        // 2. 检查状态
        checkOssStatus()
        
        // 3. 上传单张图片
        uploadSingleImage("/storage/emulated/0/Pictures/test.jpg")
        
        // 4. 上传多张图片
        uploadMultipleImages(listOf("/storage/emulated/0/Pictures/image1.jpg", "/storage/emulated/0/Pictures/image2.jpg", "/storage/emulated/0/Pictures/image3.jpg"))
        
        // 5. 上传到自定义路径
        uploadToPrivateDirectory("/storage/emulated/0/Pictures/test.jpg")
    }
    
    companion object {
        val TAG = "AliOssImag"
    }
}
