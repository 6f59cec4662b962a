package com.garritia.gartelin.upload

import android.content.Context
import android.net.Uri
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.gartelin.data.local.OSSManager
import com.garritia.gartelin.data.bean.OSS
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AliOssImageUploader {
    
    companion object {
        private const val TAG = "AliOssImageUploader"
        private const val BUCKET_NAME = "hksocial"
        private const val ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com"
        private const val MMKV_ENDPOINT_ID = "oss_endpoint"
        private const val IMAGE_HOST = "https://images.example/release/"
        
        @Volatile
        private var INSTANCE: AliOssImageUploader? = null
        
        fun getInstance(): AliOssImageUploader {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AliOssImageUploader().also { INSTANCE = it }
            }
        }
    }
    
    /**
     * ossClient and isInitialized are set together by init and cleared together by reinitialize
     * and release.
     */
    private var ossClient: OSSClient? = null
    private var isInitialized = false
    
    /**
     * Assigned at the start of every init call, including calls that return early, so the latest
     * Context is the one used to open content URIs.
     */
    private lateinit var context: Context

    // 复制content uri到临时文件
    private fun copyContentUriToTempFile(contentUri: String): File? {
        // Any failure, whether opening, creating the temp file or copying, yields null, which
        // uploadImage turns into an Error result.
        return try {
            Log.d(TAG, "开始复制Content URI: $contentUri")
            val uri = Uri.parse(contentUri)
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            if (inputStream == null) {
                Log.e(TAG, "无法打开Content URI: $contentUri")
                return null
            }
            // createTempFile gives a unique name in cacheDir, such as upload_123.jpg, and the
            // suffix is .jpg whatever the source format.
            val tempFile = File.createTempFile("upload_", ".jpg", context.cacheDir)
            Log.d(TAG, "创建临时文件: ${tempFile.absolutePath}")
            val outputStream = FileOutputStream(tempFile)
            val bytesCopied = inputStream.copyTo(outputStream)
            inputStream.close()
            outputStream.close()
            Log.d(TAG, "Content URI已复制到临时文件: ${tempFile.absolutePath}, 复制了 $bytesCopied 字节")
            tempFile
        } catch (e: Exception) {
            Log.e(TAG, "复制Content URI失败: ${e.message}")
            null
        }
    }
    
    /**
     * 初始化OSS客户端
     */
    private fun createOssClient(context: Context, oss: OSS) {
        // STS credentials need the key id, the secret and the security token together.
        val credentialProvider = OSSStsTokenCredentialProvider(
            oss.accessKeyId,
            oss.accessKeySecret,
            oss.securityToken
        )
        
        val conf = ClientConfiguration().apply {
            // The values are in milliseconds: 15 * 1000 = 15000.
            connectionTimeout = 15 * 1000 // 连接超时，15秒
            socketTimeout = 15 * 1000 // socket超时，15秒
            maxConcurrentRequest = 5 // 最大并发请求数
            maxErrorRetry = 3 // 失败后最大重试次数
        }
        
        // The endpoint is read only when the client is built, so a new MMKV value takes effect
        // only after reinitialize.
        ossClient = OSSClient(context, getEndpoint(), credentialProvider, conf)
    }

    // OSS endpoint: the one kept in MMKV (id and key "oss_endpoint") when set, else ENDPOINT
    private fun getEndpoint(): String {
        return MMKV.mmkvWithID(MMKV_ENDPOINT_ID).decodeString(MMKV_ENDPOINT_ID) ?: ENDPOINT
    }
    
    /**
     * 初始化阿里云OSS客户端
     */
    fun init(context: Context) {
        this.context = context
        // Returns before building a second client, but only after the Context has been stored.
        if (isInitialized) return
        
        try {
            // When getOSS returns null, isInitialized stays false, so a later init call can try
            // again; exceptions are logged and not rethrown.
            OSSManager.getOSS()?.let { ossConfig ->
                createOssClient(context, ossConfig)
                isInitialized = true
                Log.d(TAG, "OSS客户端初始化成功")
            }
        } catch (e: Exception) {
            Log.e(TAG, "OSS客户端初始化失败$e")
        }
    }
    
    /**
     * 检查OSS是否有效
     */
    fun isOssValid(): Boolean {
        // OSSManager's own check must also pass, so this can be false while a client exists.
        return isInitialized && ossClient != null && OSSManager.isOSSValid()
    }
    
    /**
     * 重新初始化OSS客户端
     */
    fun reinitialize(context: Context) {
        // The flag must be cleared first, because init returns at once while isInitialized is
        // true.
        isInitialized = false
        ossClient = null
        init(context)
    }
    
    /**
     * 清理资源
     */
    fun release() {
        ossClient = null
        isInitialized = false
        // The next getInstance creates a fresh object that needs init again; references held
        // elsewhere still point to this cleared object.
        INSTANCE = null
    }
    
    /**
     * 上传图片到阿里云OSS
     */
    suspend fun uploadImage(
        imagePath: String,
        objectKey: String? = null,
        isPrivate: Boolean = false,
        progressCallback: ((current: Long, total: Long) -> Unit)? = null
    ): UploadResult = withContext(Dispatchers.IO) {
        try {
            // Checked before any file work, so an uninitialized uploader never copies content
            // URIs.
            if (!isInitialized || ossClient == null) {
                return@withContext UploadResult.Error("OSS客户端未初始化")
            }
            
            // 处理Content URI或文件路径
            val actualPath = when {
                imagePath.startsWith("content://") -> {
                    // Content URI转换为文件路径
                    val tempFile = copyContentUriToTempFile(imagePath)
                    tempFile?.absolutePath
                }
                imagePath.startsWith("file://") -> {
                    // 移除file://前缀
                    val filePath = Uri.parse(imagePath).path ?: ""
                    val file = File(filePath)
                    if (file.exists()) {
                        Log.d(TAG, "文件存在: ${file.absolutePath}")
                        file.absolutePath
                    } else {
                        Log.e(TAG, "文件不存在: ${file.absolutePath}")
                        null
                    }
                }
                else -> {
                    // 普通文件路径
                    val file = File(imagePath)
                    if (file.exists()) {
                        Log.d(TAG, "文件存在: ${file.absolutePath}")
                        // The caller's string is passed on as given, not its absolute form.
                        imagePath
                    } else {
                        Log.e(TAG, "文件不存在: ${file.absolutePath}")
                        null
                    }
                }
            }
            
            if (actualPath == null) {
                Log.e(TAG, "无法获取有效的文件路径: $imagePath")
                return@withContext UploadResult.Error("图片文件不存在或无法访问: $imagePath")
            }
            
            Log.d(TAG, "使用文件路径进行上传: $actualPath")
            
            // 生成文件名
            val fileName = when {
                imagePath.startsWith("content://") -> {
                    // Content URI，使用时间戳作为文件名
                    "image_${System.currentTimeMillis()}.jpg"
                }
                imagePath.startsWith("file://") -> {
                    // file URI，提取文件名
                    val filePath = Uri.parse(imagePath).path ?: ""
                    val file = File(filePath)
                    file.name.ifEmpty { "image_${System.currentTimeMillis()}.jpg" }
                }
                else -> {
                    // 普通文件路径
                    File(imagePath).name
                }
            }
            // A key from the caller is used exactly as given.
            val finalObjectKey = objectKey ?: generateObjectKey(fileName)
            
            Log.d(TAG, "生成的对象键: $finalObjectKey")
            
            // 构建完整的对象键路径
            val fullObjectKey = "release/$finalObjectKey"

            val put = PutObjectRequest(BUCKET_NAME, fullObjectKey, actualPath)
            
            // 设置上传进度回调
            progressCallback?.let { callback ->
                put.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
                    // Forwards the SDK's byte counts for this one request.
                    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                        callback(currentSize, totalSize)
                    }
                }
            }
            
            // Runs synchronously on the IO thread; a failed upload throws and is reported by the
            // catch below as Error. ossClient was checked for null at the start.
            ossClient!!.putObject(put)
            
            // 构建返回的URL
            val imageUrl = if (isPrivate) {
                "$IMAGE_HOST$finalObjectKey"
            } else {
                // 公共读资源，直接返回访问URL
                "$IMAGE_HOST$finalObjectKey"
            }
            
            Log.d(TAG, "图片上传成功: $imageUrl")
            UploadResult.Success(imageUrl, finalObjectKey)
            
        } catch (e: Exception) {
            Log.e(TAG, "图片上传失败: ${e.message}")
            UploadResult.Error("上传失败: ${e.message}")
        }
    }
    
    /**
     * 批量上传图片
     */
    suspend fun uploadImages(
        imagePaths: List<String>,
        objectKeys: List<String>? = null,
        isPrivate: Boolean = false,
        progressCallback: ((current: Int, total: Int) -> Unit)? = null
    ): BatchUploadResult = withContext(Dispatchers.IO) {
        try {
            val results = mutableListOf<UploadResult>()
            val total = imagePaths.size
            
            // Uploads run one after another, and a failed item does not stop the loop, because
            // uploadImage returns Error instead of throwing.
            imagePaths.forEachIndexed { index, imagePath ->
                val objectKey = objectKeys?.getOrNull(index)
                val result = uploadImage(imagePath, objectKey, isPrivate)
                results.add(result)
                
                // 更新总体进度
                progressCallback?.invoke(index + 1, total)
            }
            
            val successCount = results.count { it is UploadResult.Success }
            val errorCount = results.count { it is UploadResult.Error }
            
            BatchUploadResult(results, successCount, errorCount, total)
            
        } catch (e: Exception) {
            Log.e(TAG, "批量上传失败: ${e.message}")
            // Reached only when something outside uploadImage throws; every image is then counted
            // as an error and no per-image results are returned.
            BatchUploadResult(emptyList(), 0, imagePaths.size, imagePaths.size)
        }
    }
    
    /**
     * 生成对象键
     */
    private fun generateObjectKey(fileName: String): String {
        val timestamp = System.currentTimeMillis()
        // A value from 0 to 9999 makes key clashes less likely when two keys share a millisecond.
        val random = Random().nextInt(10000)
        // With no dot the default "jpg" is used, so "photo" gives "jpg" and "a.b.png" gives "png".
        val extension = fileName.substringAfterLast('.', "jpg")
        // For example, timestamp 17, random 42 and "png" give images/17_42.png.
        return "images/${timestamp}_${random}.${extension}"
    }
}
