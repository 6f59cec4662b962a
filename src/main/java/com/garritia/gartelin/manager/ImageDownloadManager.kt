/*
 * Downloads the image of each Album in a list into a wallpaper folder under the app's internal
 * files directory and reports the albums that succeeded, each carrying its local file path.
 * downloadAlbums first sanitizes the input, deletes earlier wallpaper_ files and clears the stored
 * wallpaper config on the calling thread. It then launches one async job per album in a long-lived
 * IO scope. Each job runs downloadSingleImage, which tries a cached Bitmap, then Glide, then a
 * plain HttpURLConnection copy. Successful albums are saved through WallpaperDataUtils and handed
 * to the callbacks on the main thread, while downloadedImages and the bitmap cache persist across
 * calls until destroy.
 */
package com.garritia.gartelin.manager

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tencent.mmkv.MMKV
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.PayInfo
import com.garritia.gartelin.data.bean.StarInfo
import com.garritia.gartelin.manager.wallpaper.WallpaperDataUtils
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 图片下载管理器（防崩溃版本）
 * 支持下载Album列表中的所有图片，下载失败的数据将被跳过
 * 最终保存成功下载的Album数据
 */
class ImageDownloadManager private constructor() {

    /**
     * Holds the single shared instance, so every caller uses the same scope, downloadedImages list
     * and bitmap cache.
     */
    companion object {
        private const val TAG = "ImageDownloadManager"
        /**
         * Folder name resolved against context.filesDir by both the cleanup and the
         * directory-creation code, so both always point at the same directory.
         */
        private const val DOWNLOAD_FOLDER = "GarteLinWallpapers"
        /**
         * MMKV store id used by the lazily opened mmkv field below.
         */
        private const val MMKV_WALLPAPER_KEY = "wallpaper_storage"

        /**
         * Volatile makes a thread that reads INSTANCE outside the lock see a fully constructed
         * object.
         */
        @Volatile
        private var INSTANCE: ImageDownloadManager? = null

        fun getInstance(): ImageDownloadManager {
            // Double-checked locking: the unlocked read serves the common case, and the second
            // check inside the lock stops two racing threads from each creating an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ImageDownloadManager().also { INSTANCE = it }
            }
        }
    }

    // 协程作用域，生命周期与单例一致
    private val downloadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 存储已下载的图片路径列表
    private val downloadedImages = mutableListOf<String>()

    // Bitmap缓存管理器
    private val bitmapCacheManager = BitmapCacheManager()

    // MMKV实例 - 延迟初始化
    private val mmkv by lazy {
        // MULTI_PROCESS_MODE opens the store so that other processes of the app can read and write
        // the same data.
        MMKV.mmkvWithID(MMKV_WALLPAPER_KEY, MMKV.MULTI_PROCESS_MODE)
    }

    // 线程安全的getter
    fun getDownloadedImages(): List<String> {
        // Locks on the list itself, the same monitor that downloadAlbums and destroy use for
        // writes, and returns a copy so callers can iterate without holding the lock.
        synchronized(downloadedImages) {
            return downloadedImages.toList()
        }
    }

    /**
     * Deletes only regular files whose names start with wallpaper_, which is the prefix
     * downloadSingleImage gives every file, so any other file in the folder survives; failed
     * deletes are only logged, and exceptions are swallowed so that cleanup never stops a download
     * run.
     */
    private fun clearPreviousImages(context: Context) {
        try {
            val downloadDir = File(context.filesDir, DOWNLOAD_FOLDER)
            Log.d(TAG, "下载目录: ${downloadDir.absolutePath}")

            // A missing folder means there is nothing to clean, as on the first run.
            if (!downloadDir.exists() || !downloadDir.isDirectory) {
                return
            }

            // listFiles can return null when the directory cannot be read, which is why the safe
            // calls are used and the log falls back to 0.
            val existingFiles = downloadDir.listFiles()
            Log.d(TAG, "目录中存在 ${existingFiles?.size ?: 0} 个文件")

            var deletedCount = 0
            existingFiles?.forEach { file ->
                if (file.isFile && file.name.startsWith("wallpaper_")) {
                    Log.d(TAG, "准备删除文件: ${file.name}, 大小: ${file.length()} bytes")
                    if (file.delete()) {
                        Log.d(TAG, "成功删除文件: ${file.name}")
                        deletedCount++
                    } else {
                        Log.w(TAG, "删除文件失败: ${file.name}")
                    }
                } else {
                    Log.d(TAG, "跳过文件: ${file.name} (不是wallpaper_开头)")
                }
            }

            Log.d(TAG, "清理完成，删除了 $deletedCount 个旧图片文件")

        } catch (e: Exception) {
            Log.w(TAG, "清理旧图片文件失败", e)
        }
    }

    /**
     * 安全的目录创建
     */
    private fun createDownloadDirectory(context: Context): File? {
        // Returns null only if building the path or mkdirs throws; the Boolean result of mkdirs is
        // not checked.
        return try {
            val downloadDir = File(context.filesDir, DOWNLOAD_FOLDER)
            if (!downloadDir.exists()) {
                downloadDir.mkdirs()
            }
            downloadDir
        } catch (e: Exception) {
            Log.e(TAG, "创建下载目录失败", e)
            null
        }
    }

    /**
     * 安全的Glide下载方法 - 优化容错机制
     */
    private suspend fun downloadBitmapWithGlide(context: Context, imageUrl: String): Bitmap? {
        // Blocks an IO thread on Glide's FutureTarget for at most 30 seconds, using the
        // application context so the request is not tied to an Activity; any timeout, exception or
        // unusable Bitmap becomes null, which sends the caller to its fallback path.
        return withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "开始Glide下载: $imageUrl")

                // 使用Glide同步下载Bitmap
                val futureTarget = Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(imageUrl)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .timeout(30000) // 30秒超时
                    .submit()

                // 等待下载完成
                val bitmap = futureTarget.get(30, TimeUnit.SECONDS)

                // 检查Bitmap是否有效
                if (bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0) {
                    Log.d(TAG, "Glide同步下载成功，Bitmap大小: ${bitmap.width}x${bitmap.height}")
                    bitmap
                } else {
                    Log.w(TAG, "Glide返回的Bitmap无效或已回收: width=${bitmap?.width}, height=${bitmap?.height}, recycled=${bitmap?.isRecycled}")
                    null
                }

            } catch (e: TimeoutException) {
                Log.w(TAG, "Glide下载超时: $imageUrl")
                null
            } catch (e: Exception) {
                Log.w(TAG, "Glide下载异常: $imageUrl", e)
                null
            }
        }
    }

    /**
     * 下载单张图片 - 返回文件路径，包含Bitmap缓存
     * @param context 上下文
     * @param imageUrl 图片URL
     * @param downloadDir 下载目录
     * @param index 图片索引
     * @return 下载成功返回文件路径，失败返回null
     */
    private suspend fun downloadSingleImage(
        context: Context,
        imageUrl: String,
        downloadDir: File,
        index: Int
    ): String? {
        // Tries three sources in order: a cached Bitmap for this URL, a fresh Glide download that
        // is then cached, and finally a raw HTTP copy; the first one that produces a file returns
        // its absolute path, and null means every source failed.
        return withContext(Dispatchers.IO) {
            // The key depends only on the URL's hashCode, so two albums with the same URL share
            // one cache entry; clearBitmapCache builds the same string to remove it.
            val cacheKey = "download_${imageUrl.hashCode()}"
            // 当前使用的Bitmap，结束时若不在缓存中则回收
            var bitmap: Bitmap? = null
            try {
                // 文件保存到内部存储
                val imageFile = File(downloadDir, "wallpaper_${System.currentTimeMillis()}_$index.jpg")

                Log.d(TAG, "准备下载图片: $imageUrl")
                Log.d(TAG, "目标文件: ${imageFile.absolutePath}")

                // 检查是否已有缓存的Bitmap
                bitmap = bitmapCacheManager.get(cacheKey)
                // A cached Bitmap is reused only if it is still unrecycled and non-empty; if
                // writing it fails, execution falls through and the reference is replaced by a
                // fresh Glide result.
                if (bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0) {
                    // 重新保存缓存的bitmap到内部文件
                    val savedPath = saveBitmapToFile(context, bitmap, imageFile)
                    if (savedPath != null) {
                        Log.d(TAG, "缓存Bitmap文件保存成功: $savedPath")
                        return@withContext savedPath
                    }
                }

                // 如果没有缓存或缓存无效，重新下载
                bitmap = downloadBitmapWithGlide(context, imageUrl)

                // The Bitmap is cached before it is saved, so it stays in the cache even if the
                // JPEG write fails and the code moves on to the HTTP fallback.
                if (bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0) {
                    // 缓存新下载的bitmap
                    bitmapCacheManager.put(cacheKey, bitmap)

                    // 保存bitmap到文件
                    val savedPath = saveBitmapToFile(context, bitmap, imageFile)
                    if (savedPath != null) {
                        Log.d(TAG, "文件保存成功: $savedPath")
                        return@withContext savedPath
                    }
                } else {
                    Log.w(TAG, "Glide下载失败，尝试备用下载方案: $imageUrl")
                }

                // 备用方案不再使用Bitmap
                bitmap = null

                // 备用方案：直接使用HttpURLConnection下载
                val backupResult = downloadWithHttpURLConnection(imageUrl, imageFile)
                if (backupResult) {
                    Log.d(TAG, "备用下载方案成功: $imageUrl")
                    return@withContext imageFile.absolutePath
                }

                Log.w(TAG, "所有下载方案都失败: $imageUrl")
                null

            } catch (e: Exception) {
                Log.e(TAG, "下载单张图片异常: $imageUrl", e)
                null
            } finally {
                // 如果Bitmap不在缓存中，可以安全回收
                val currentBitmap = bitmap
                // A Bitmap is recycled only when it differs from what the cache currently holds
                // for this key; cached Bitmaps are left alone so later calls can reuse them.
                if (currentBitmap != null && bitmapCacheManager.get(cacheKey) != currentBitmap) {
                    try {
                        if (!currentBitmap.isRecycled) {
                            currentBitmap.recycle()
                        }
                    } catch (e: Exception) {
                        // Bitmap可能已经被回收
                    }
                }
            }
        }
    }

    /**
     * 备用下载方法 - 使用HttpURLConnection
     */
    private fun downloadWithHttpURLConnection(imageUrl: String, imageFile: File): Boolean {
        // Performs blocking network and file I/O, which is fine here because the only caller runs
        // it inside withContext(Dispatchers.IO); it returns true only for an HTTP 200 response
        // that leaves a non-empty file behind.
        return try {
            Log.d(TAG, "开始使用HttpURLConnection下载: $imageUrl")

            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection

            // 设置连接参数
            connection.apply {
                connectTimeout = 30000
                readTimeout = 30000
                requestMethod = "GET"
                setRequestProperty("User-Agent", "Mozilla/5.0 (Android) GarteLinWallpaper")
            }

            // Reading responseCode is what actually sends the request, so connection and read
            // timeouts must be set on the lines above it.
            val responseCode = connection.responseCode

            // Any other status, including redirects that are not followed automatically, counts as
            // failure and leaves the target file uncreated.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                try {
                    connection.inputStream.use { inputStream ->
                        FileOutputStream(imageFile).use { outputStream ->
                            val buffer = ByteArray(8192)
                            var bytesRead: Int
                            // read returns -1 at end of stream; also stores each chunk's byte
                            // count in bytesRead so exactly that many bytes are written.
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }

                // 验证文件是否成功下载
                if (imageFile.exists() && imageFile.length() > 0) {
                    Log.d(TAG, "HttpURLConnection下载成功，文件大小: ${imageFile.length()} bytes")
                    return true
                }
                return false
            } else {
                Log.w(TAG, "HttpURLConnection下载失败，响应码: $responseCode")
            }

            // Reached only on a non-200 response, because the 200 branch has already returned
            // after disconnecting in its own finally.
            connection.disconnect()
            false

        } catch (e: Exception) {
            Log.e(TAG, "HttpURLConnection下载异常: $imageUrl", e)
            false
        }
    }

    /**
     * 安全地处理Album数据，防止空指针异常
     */
    private fun sanitizeAlbum(album: Album): Album {
        // Replaces null string fields with fixed defaults and rebuilds starInfo and payMap field
        // by field, or builds default objects when they are absent, so later logging and saving
        // see non-null values; url and downloadPath pass through unchanged.
        return try {
            album.copy(
                // 确保字符串字段不为null
                name = album.name ?: "精彩合辑",
                userName = album.userName ?: "明星",
                userUrl = album.userUrl ?: "",
                desc = album.desc ?: "",
                adUrl = album.adUrl ?: "",
                adClick = album.adClick ?: "",
                startTime = album.startTime ?: "",
                endTime = album.endTime ?: "",
                starInfo = album.starInfo?.let {
                    StarInfo(
                        starId = it.starId ?: 0,
                        starName = it.starName ?: "未知明星",
                        starUrl = it.starUrl ?: "",
                        zhanCount = it.zhanCount ?: "0",
                        albumCount = it.albumCount ?: 0,
                        isV = it.isV ?: "0",
                        isFollow = it.isFollow ?: 0,
                        name = it.name ?: "未知明星",
                        id = it.id ?: "0",
                        url = it.url ?: ""
                    )
                } ?: StarInfo(0, "未知明星", "", "0", 0, "0", 0, "未知明星", "0", ""),
                payMap = album.payMap?.let {
                    PayInfo(
                        isPay = it.isPay ?: 0,
                        aomont = it.aomont ?: "0"
                    )
                } ?: PayInfo(0, "0"),
                downloadPath = album.downloadPath
            )
        } catch (e: Exception) {
            // If copy or one of the constructors throws, the unsanitized album is used for the
            // rest of the run.
            album // 返回原始对象
        }
    }

    /**
     * 保存Bitmap到文件
     */
    private fun saveBitmapToFile(
        context: Context,
        bitmap: Bitmap,
        imageFile: File
    ): String? {
        // Delegates to saveBitmapToInternalFile and turns any exception into null, so callers only
        // need to check for a path.
        return try {
            Log.d(TAG, "开始保存Bitmap到文件: ${imageFile.absolutePath}")

            // 直接保存到内部文件
            val savedPath = saveBitmapToInternalFile(bitmap, imageFile)

            if (savedPath != null) {
                Log.d(TAG, "Bitmap保存成功: $savedPath")
                return savedPath
            }

            Log.w(TAG, "所有Bitmap保存方式都失败")
            return null

        } catch (e: Exception) {
            Log.e(TAG, "保存Bitmap到文件异常", e)
            return null
        }
    }

    /**
     * 保存Bitmap到内部存储文件，并返回文件路径
     */
    private fun saveBitmapToInternalFile(bitmap: Bitmap, imageFile: File): String? {
        // Encodes the Bitmap as JPEG at quality 100 and reports success only if compress returned
        // true and the file ended up non-empty; the recycled check is needed because compressing a
        // recycled Bitmap throws.
        return try {
            Log.d(TAG, "保存到内部文件: ${imageFile.absolutePath}")

            if (bitmap.isRecycled) {
                Log.w(TAG, "Bitmap已被回收，无法保存")
                return null
            }

            // use closes the stream even when compress throws, and flush runs before the close so
            // the length check sees all written bytes.
            val success = FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream).also { outputStream.flush() }
            }

            if (success && imageFile.exists() && imageFile.length() > 0) {
                Log.d(TAG, "文件保存成功，大小: ${imageFile.length()} bytes")
                imageFile.absolutePath
            } else {
                Log.w(TAG, "文件保存失败: success=$success, exists=${imageFile.exists()}, length=${imageFile.length()}")
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "保存到内部文件异常", e)
            null
        }
    }

    // ============== Bitmap缓存管理方法 ==============

    /**
     * 清除所有Bitmap缓存
     */
    fun clearAllBitmapCache() {
        // Empties only the Bitmap cache; files already written and downloadedImages are kept.
        bitmapCacheManager.clear()
    }

    /**
     * 清除指定URL的Bitmap缓存
     */
    fun clearBitmapCache(imageUrl: String) {
        // Must build the key exactly as downloadSingleImage does, or the remove finds nothing.
        val cacheKey = "download_${imageUrl.hashCode()}"
        bitmapCacheManager.remove(cacheKey)
    }

    /**
     * 释放资源
     */
    fun destroy() {
        // Cancels every coroutine started in downloadScope, including a downloadAlbums run in
        // progress, then clears both shared collections.
        downloadScope.cancel()
        synchronized(downloadedImages) { downloadedImages.clear() }
        bitmapCacheManager.clear()
    }

    /**
     * 下载Album列表中的所有图片（防崩溃版本）
     * 下载前会对Album做空判断，避免格式不一致报错
     * 如果下载失败了，那这条数据就舍弃
     *
     * @param context 上下文
     * @param albums Album列表
     * @param onProgress 进度回调
     * @param onComplete 完成回调，返回下载成功的Album列表（包含downloadPath）
     * @param onError 错误回调
     */
    fun downloadAlbums(
        context: Context,
        albums: List<Album>,
        onProgress: ((current: Int, total: Int) -> Unit)? = null,
        onComplete: ((downloadedAlbums: List<Album>) -> Unit)? = null,
        onError: ((error: String) -> Unit)? = null
    ) {
        // An empty list is reported synchronously on the caller's thread before any cleanup, so
        // earlier files and wallpaper config stay in place.
        if (albums.isEmpty()) {
            onError?.invoke("Album列表为空")
            return
        }

        // 对输入的albums进行安全处理
        val sanitizedAlbums = albums.map { sanitizeAlbum(it) }

        // Steps 1 to 3 run on the caller's thread before the coroutine starts, so old files and
        // config are gone even if every download later fails.
        Log.d(TAG, "开始下载 ${sanitizedAlbums.size} 张图片")

        // === 步骤1：删除之前的图片 ===
        clearPreviousImages(context)

        // === 步骤2：清空原有的壁纸配置 ===
        WallpaperDataUtils.clearWallpaperConfig(context)

        // === 步骤3：清空列表 ===
        synchronized(downloadedImages) { downloadedImages.clear() }
        // The count covers every album, failed ones included, and is the denominator for
        // onProgress.
        val totalCount = sanitizedAlbums.size
        // Atomic because the finally blocks of the parallel jobs increment it from different
        // threads.
        val completedCount = AtomicInteger(0)
        // A plain list shared by the async jobs, guarded by synchronized on the list itself.
        val downloadedAlbums = mutableListOf<Album>() // 成功的Album列表

        // Everything below runs on the scope's IO dispatcher; each callback is switched to
        // Dispatchers.Main before it is invoked.
        downloadScope.launch {
            try {
                // 创建下载目录
                val downloadDir = createDownloadDirectory(context)
                // A null directory means creation threw, so no downloads are attempted and only
                // onError fires.
                if (downloadDir == null) {
                    withContext(Dispatchers.Main) {
                        onError?.invoke("无法创建下载目录")
                    }
                    return@launch
                }

                Log.d(TAG, "下载目录: ${downloadDir.absolutePath}")

                // 并发下载所有图片
                val downloadJobs = sanitizedAlbums.mapIndexed { index, album ->
                    async {
                        try {
                            Log.d(TAG, "开始下载第 ${index + 1} 张图片: ${album.name ?: "未知"}")

                            val downloadPath = downloadSingleImage(
                                context = context,
                                imageUrl = album.url,
                                downloadDir = downloadDir,
                                index = index
                            )

                            if (downloadPath != null) {
                                Log.d(TAG, "第 ${index + 1} 张图片下载成功: $downloadPath")

                                // 更新Album数据，添加downloadPath
                                val updatedAlbum = album.copy(downloadPath = downloadPath)

                                // 添加到成功下载的Album列表
                                synchronized(downloadedAlbums) {
                                    downloadedAlbums.add(updatedAlbum)
                                    Log.d(TAG, "已添加Album到列表，当前数量: ${downloadedAlbums.size}")
                                }

                                // 添加到下载路径列表
                                synchronized(downloadedImages) {
                                    downloadedImages.add(downloadPath)
                                }

                                // The Success or Failed value feeds only the statistics below; the
                                // list handed to onComplete is downloadedAlbums.
                                DownloadResult.Success(updatedAlbum)
                            } else {
                                Log.w(TAG, "第 ${index + 1} 张图片下载失败，舍弃该数据: ${album.name ?: "未知"}")
                                DownloadResult.Failed(album, "下载失败")
                            }
                        } catch (e: Exception) {
                            Log.w(TAG, "下载第 ${index + 1} 张图片异常，舍弃该数据: ${album.name ?: "未知"}", e)
                            DownloadResult.Failed(album, e.message ?: "下载异常")
                        } finally {
                            // 无论结果如何都更新进度
                            val current = completedCount.incrementAndGet()
                            withContext(Dispatchers.Main) {
                                onProgress?.invoke(current, totalCount)
                            }
                        }
                    }
                }

                // 等待所有下载完成
                val results = downloadJobs.awaitAll()

                // 统计结果
                val successResults = results.filterIsInstance<DownloadResult.Success>()
                val failedResults = results.filterIsInstance<DownloadResult.Failed>()

                Log.d(TAG, "下载完成统计:")
                Log.d(TAG, "- 总任务数: $totalCount")
                Log.d(TAG, "- 成功下载数: ${successResults.size}")
                Log.d(TAG, "- 失败下载数: ${failedResults.size}")
                Log.d(TAG, "- downloadedAlbums数量: ${downloadedAlbums.size}")

                if (failedResults.isNotEmpty()) {
                    Log.w(TAG, "失败的下载:")
                    failedResults.forEach { failed ->
                        Log.w(TAG, "- ${failed.album.name ?: "未知"}: ${failed.errorMessage}")
                    }
                }

                // 回到主线程返回结果
                withContext(Dispatchers.Main) {
                    // All jobs have finished by now, so downloadedAlbums is read without its lock;
                    // the albums are saved before onComplete runs, so the callback can rely on the
                    // stored data.
                    if (downloadedAlbums.isNotEmpty()) {
                        // 保存成功下载的Album数据
                        WallpaperDataUtils.saveWallpaperAlbums(downloadedAlbums)
                        onComplete?.invoke(downloadedAlbums)

                        // 如果有失败的下载，给出提示
                        if (failedResults.isNotEmpty()) {
                            Log.w(TAG, "成功下载 ${downloadedAlbums.size} 张图片，${failedResults.size} 张下载失败")
                        }
                    } else {
                        // On total failure nothing is saved, and the config cleared in step 2
                        // stays empty.
                        onError?.invoke("所有图片下载失败")
                    }
                }

            } catch (e: Exception) {
                // 捕获所有异常，确保不会崩溃
                Log.e(TAG, "下载过程中发生严重异常", e)
                // Covers failures outside the per-album jobs, such as in awaitAll or the final
                // save, and reports the exception message through onError.
                withContext(Dispatchers.Main) {
                    onError?.invoke("下载失败: ${e.message}")
                }
            }
        }
    }

    /**
     * 获取缓存信息
     */
    fun getCacheInfo(): String {
        // Reports only how many entries the Bitmap cache holds, as computed by
        // BitmapCacheManager.size.
        return "Bitmap缓存数量: ${bitmapCacheManager.size()}"
    }
}
