/*
 * Draws a single still image on each live wallpaper surface, picked from an album list that is
 * loaded from WallpaperDataUtils and filtered by each album's time window. Screen-state broadcasts
 * and this app's own broadcasts reload the list and move the image index, then changeWallpaper
 * passes the request to every engine in engineSet. Each engine works on its own IO scope: it
 * decodes the album's downloadPath, falls back to downloading the url with Glide, and falls back
 * again to a bundled image or a plain grey fill. mAlbums and mCurrentImageIndex are shared by
 * receivers, the main thread and IO coroutines, and are guarded by mAlbumsLock. Visibility changes
 * report a show event, with repeat reports inside 500 ms dropped.
 */
package com.garritia.gartelin.manager.wallpaper

import android.annotation.SuppressLint
import android.app.WallpaperColors
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.manager.subscription.SubscriptionManager
import com.garritia.gartelin.utils.DeviceUtils
import com.garritia.gartelin.utils.TimeUtils

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LookWallpaperService : WallpaperService() {
    
    /**
     * Holds the engine that onCreateEngine returned most recently; redraws are sent through
     * engineSet rather than through this field.
     */
    private var mWallpaperEngine: WallpaperEngine? = null
    /**
     * Index into the time-valid subset of mAlbums, not into mAlbums itself. getCurrentAlbum sets
     * it back to 0 when it runs past that subset, rotateToNextImage advances it modulo the subset
     * size, and refreshImagePaths sets it to 0.
     */
    private var mCurrentImageIndex = 0
    
    /**
     * Engines add themselves in onCreate and remove themselves in onDestroy. The set ignores a
     * second add and keeps insertion order, so changeWallpaper reaches each live engine once, in
     * creation order.
     */
    var engineSet= LinkedHashSet<WallpaperEngine>()
    companion object {
        // Handled by WallpaperActionBroadcastReceiver. That receiver is registered with
        // RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered to it.
        const val START_TIMER_ACTION = "com.hk.ugc.android.start_timer"
        const val WALLPAPER_ACTION = "com.hk.ugc.android.change_wallpaper"
        private const val TAG = "SetWallpaper-Live"
        const val OPERATE_LIVE_WALLPAPER_TYPE_IMAGE = 201
        
        // Trigger tags passed through changeWallpaper to startChangeWallpaperTimer; they play no
        // part in choosing which image is drawn.
        protected const val CHANGE_WALLPAPER_WHEN_ENGINE_V_CHANGED = "change_wallpaper_when_engine_v_changed"
        protected const val CHANGE_WALLPAPER_WHEN_TIMEOUT = "change_wallpaper_when_timeout"
        protected const val CHANGE_WALLPAPER_ON_BROADCAST_RECEIVED = "change_wallpaper_on_broadcast_received"
        protected const val CHANGE_WALLPAPER_WITH_SURFACE_CREATE = "change_wallpaper_with_surface_create"
        
        // Builds a multi-line summary of the system's current wallpaper: service name, package,
        // label, a live/static flag and whether a drawable exists. It counts as live whenever
        // getWallpaperInfo is non-null. Any exception is turned into a one-line failure text that
        // carries e.message.
        fun getServiceInfo(context: Context): String {
            return try {
                val wallpaperManager = android.app.WallpaperManager.getInstance(context)
                val wallpaperInfo = wallpaperManager.getWallpaperInfo()
                val currentWallpaper = wallpaperManager.getDrawable()
                
                buildString {
                    append("当前壁纸服务: ${wallpaperInfo?.serviceName}\n")
                    append("包名: ${wallpaperInfo?.packageName}\n")
                    append("标签: ${wallpaperInfo?.loadLabel(context.packageManager)}\n")
                    append("壁纸类型: ${if (wallpaperInfo != null) "动态壁纸" else "静态壁纸"}\n")
                    append("当前壁纸: ${if (currentWallpaper != null) "有" else "无"}")
                }
            } catch (e: Exception) {
                "获取服务信息失败: ${e.message}"
            }
        }
        
        // True only when the active live wallpaper is this exact service class in this app's
        // package. A static wallpaper gives null info, and null never equals the package name, so
        // the result is false.
        fun isServiceRunning(context: Context): Boolean {
            return try {
                val wallpaperManager = android.app.WallpaperManager.getInstance(context)
                val wallpaperInfo = wallpaperManager.getWallpaperInfo()
                wallpaperInfo?.packageName == context.packageName &&
                               wallpaperInfo?.serviceName == LookWallpaperService::class.java.name
            } catch (e: Exception) {
                false
            }
        }
    }
    
    private var mScreenStateReceiver: ScreenStateReceiver? = null
    var mBroadReceiver: WallpaperActionBroadcastReceiver? = null
    
    /**
     * Main-looper handler in which only what == 1 triggers a timed change. It returns true for
     * every message, so other codes are consumed and do nothing.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            1 -> {  // 定时切换壁纸
                changeWallpaper(CHANGE_WALLPAPER_WHEN_TIMEOUT)
            }
        }
        true
    }
    /**
     * Album cache, replaced as a whole by loadImagePaths and updateCurrentAlbumDownloadPath. Its
     * contents are read and changed under mAlbumsLock.
     */
    private var mAlbums: MutableList<Album> = mutableListOf()
    private val mAlbumsLock = Any()  // 专门的锁对象
    
    /**
     * Epoch millis of the last show report that was sent. 0 means none has been sent yet, so the
     * first call always reports.
     */
    private var mLastWallpaperShowTime = 0L
    
    /**
     * Filters again on every call, so the album at a given index can change as time windows open
     * and close. Example: with 3 albums, the second one expired and the index at 2, the valid size
     * is 2; the index resets to 0 and the first album is returned. The reset writes shared state,
     * which is why it runs under the lock.
     */
    private fun getCurrentAlbum(): Album? {
        synchronized(mAlbumsLock) {
            if (mAlbums.isEmpty()) return null
            
            val validAlbums = mAlbums.filter { isAlbumTimeValid(it) }
            if (validAlbums.isEmpty()) return null
            
            if (mCurrentImageIndex >= validAlbums.size) {
                mCurrentImageIndex = 0
            }
            
            return validAlbums.getOrNull(mCurrentImageIndex)
        }
    }
    
    /**
     * Returns the current album's downloadPath. Falls back to the single-wallpaper path when there
     * is no valid album or its downloadPath is null.
     */
    internal fun getCurrentImagePath(): String? {
        val album = getCurrentAlbum()
        return album?.downloadPath ?: WallpaperDataUtils.getSingleWallpaperImagePath()
    }
    
    /**
     * Uses the same fallback as getCurrentImagePath, so when the album has no url the string
     * handed to Glide is that local path.
     */
    internal fun getCurrentImageUrl(): String? {
        val album = getCurrentAlbum()
        return album?.url ?: WallpaperDataUtils.getSingleWallpaperImagePath()
    }
    
    /**
     * Time rules: no start and no end means valid; an end time without a start time is accepted
     * without checking the end; a start time without an end time is rejected; both present goes to
     * TimeUtils; any exception means invalid.
     */
    private fun isAlbumTimeValid(album: Album): Boolean {
        return try {
            if (album.startTime.isNullOrEmpty() && album.endTime.isNullOrEmpty()) {
                return true
            }

            
            // An end time on its own is never compared with the current time.
            if (album.startTime.isNullOrEmpty() && !album.endTime.isNullOrEmpty()) {
                return true
            }
            
            // Reached only when startTime is set, so a missing endTime here rejects the album.
            if (album.startTime.isNullOrEmpty() || album.endTime.isNullOrEmpty()) {
                return false
            }
            
            TimeUtils.isCurrentTimeInRange(album.startTime, album.endTime)
        } catch (e: Exception) {
            false
        }
    }

    
    /**
     * Decodes in two passes. The first reads only the bounds; the second decodes with a
     * power-of-two inSampleSize and RGB_565, which uses 2 bytes per pixel instead of 4. Returns
     * null when the file is missing, cannot be decoded, or an exception occurs.
     */
    internal fun loadBitmapFromPath(imagePath: String): Bitmap? {
        return try {
            val file = File(imagePath)
            if (file.exists()) {
                // 计算合适的采样率
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, options)
                
                val imageHeight = options.outHeight
                val imageWidth = options.outWidth
                var inSampleSize = 1
                
                // 如果图片尺寸过大，进行采样
                if (imageHeight > 2048 || imageWidth > 2048) {
                    val halfHeight = imageHeight / 2
                    val halfWidth = imageWidth / 2
                    // Doubles only while both half-dimensions divided by the sample size are still
                    // at least 2048. Example: 9000x8000 has halves 4500x4000; size 1 passes, size
                    // 2 gives 2250 and 2000, which fails, so the sample size is 2 and the result
                    // is 4500x4000. For 6000x4000 the half height 2000 fails at once, so the
                    // sample size stays 1.
                    while (halfHeight / inSampleSize >= 2048 && halfWidth / inSampleSize >= 2048) {
                        inSampleSize *= 2
                    }
                }
                
                // 使用采样率加载图片
                val loadOptions = BitmapFactory.Options()

                loadOptions.inSampleSize = inSampleSize
                loadOptions.inPreferredConfig = Bitmap.Config.RGB_565

                
                BitmapFactory.decodeFile(file.absolutePath, loadOptions)
            } else {

                null
            }
        } catch (e: Exception) {

            null
        }
    }
    
    /**
     * An empty result clears the cache. A list equal to the cache leaves both the list and the
     * index untouched. Any other list replaces the contents without resetting the index.
     * Exceptions are swallowed and the previous cache is kept.
     */
    private fun loadImagePaths() {
        try {
            // 使用纯数据层方法
            val albums = WallpaperDataUtils.getWallpaperAlbums()
            
            if (albums.isEmpty()) {
                synchronized(mAlbumsLock) {
                    mAlbums.clear()
                }
                return
            }
            
            // 比较整个列表
            if (mAlbums.isNotEmpty() && albums.isNotEmpty()) {
                // List equality compares elements in order with Album.equals.
                if (synchronized(mAlbumsLock) { mAlbums == albums }) {
                    return
                }
            }
            
            // 更新数据
            synchronized(mAlbumsLock) {
                mAlbums.clear()
                mAlbums.addAll(albums)
            }
            
        } catch (e: Exception) {
        }
    }
    
    /**
     * Delegates to the SubscriptionManager singleton and runs on every rotation; any exception is
     * ignored.
     */
    fun startDailyCheck() {
        try {
            SubscriptionManager.getInstance().startDailyCheck()
        } catch (e: Exception) {

        }
    }
    
    /**
     * Registered on applicationContext, so unregisterScreenStateReceiver must unregister through
     * the same context.
     */
    @SuppressLint("WrongConstant")
    private fun registerScreenStateReceiver() {
        try {
            mScreenStateReceiver = ScreenStateReceiver()
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_USER_PRESENT)
            }
            applicationContext.registerReceiver(
                mScreenStateReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
        }
    }
    
    /**
     * 屏幕状态接收器
     */
    inner class ScreenStateReceiver : BroadcastReceiver() {
        /**
         * SCREEN_ON always rotates. SCREEN_OFF and USER_PRESENT rotate only when the DeviceUtils
         * device check passes, so on those devices one off, on and unlock cycle can move forward
         * three images.
         */
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF -> {
                    if (DeviceUtils.isVivoOrOppoDevice()) {
                        rotateToNextImage()
                    }
                }
                Intent.ACTION_SCREEN_ON -> {
                    rotateToNextImage()
                }
                Intent.ACTION_USER_PRESENT -> {
                    if (DeviceUtils.isVivoOrOppoDevice()) {
                        rotateToNextImage()
                    }
                }
            }
        }
    }
    
    /**
     * Reloads first so the modulo uses the fresh valid count. Returns without redrawing when the
     * cache is empty or nothing is valid. Example: index 2 with 3 valid albums becomes 0.
     */
    private fun rotateToNextImage() {
        startDailyCheck()
        loadImagePaths()
        synchronized(mAlbumsLock) {
            if (mAlbums.isEmpty()) return
            val validAlbums = mAlbums.filter { isAlbumTimeValid(it) }
            if (validAlbums.isEmpty()) return
            mCurrentImageIndex = (mCurrentImageIndex + 1) % validAlbums.size
        }
        changeWallpaper("rotate_image")
    }
    
    /**
     * Clears the field only after unregisterReceiver succeeds, so a failed attempt keeps the
     * reference.
     */
    private fun unregisterScreenStateReceiver() {
        try {
            mScreenStateReceiver?.let { receiver ->
                applicationContext.unregisterReceiver(receiver)
                mScreenStateReceiver = null
            }
        } catch (e: Exception) {
        }
    }
    
    @SuppressLint("WrongConstant")
    override fun onCreate() {
        super.onCreate()
        
        try {
            registerBroad()
        } catch (e: Exception) {
        }
        
        try {
            registerScreenStateReceiver()
        } catch (e: Exception) {
        }
        
        try {
            loadImagePaths()
        } catch (e: Exception) {
        }
    }
    
    /**
     * Creates a new engine on every call; the system may hold several at once, and the field keeps
     * only the latest.
     */
    override fun onCreateEngine(): Engine {
        mWallpaperEngine = WallpaperEngine()
        return mWallpaperEngine!!
    }
    
    /**
     * Removing all pending handler messages drops any queued what == 1 timed change.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterBroad()
        unregisterScreenStateReceiver()
        mHandler.removeCallbacksAndMessages(null)
        SubscriptionManager.getInstance().stopDailyCheck()
    }

    /**
     * Does not redraw. It only reports a show event when the screen is interactive and the engine
     * has just become visible.
     */
    fun onChangedWallpaperWithEngineVisibility(visible: Boolean) {

        val isScreenLocked = WallpaperUtils.isScreenLocked(applicationContext)

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager

        if (powerManager.isScreenOn) {
            if (visible) {
                // 壁纸可见时上报展示事件
                reportWallpaperShow()
            }
            // 屏幕被点亮但不换图
        }
    }

    /**
     * Each engine launches its own coroutine, so this call returns before anything is drawn.
     */
    fun changeWallpaper(from: String) {
        engineSet.forEach {
            it.changeWallpaperWithEngine(from)
        }
    }

    private fun startChangeWallpaperTimer(from: String) {
    }

    fun handleLiveServiceError(error: String?, surfaceHolder: SurfaceHolder, canvas: Canvas?) {
    }
    
    /**
     * WALLPAPER_ACTION reloads, goes back to the first valid album and redraws every engine.
     * START_TIMER_ACTION only calls startChangeWallpaperTimer.
     */
    inner class WallpaperActionBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                WALLPAPER_ACTION -> {
                    refreshImagePaths()
                    changeWallpaper(CHANGE_WALLPAPER_ON_BROADCAST_RECEIVED)
                }
                START_TIMER_ACTION -> {
                    startChangeWallpaperTimer(CHANGE_WALLPAPER_ON_BROADCAST_RECEIVED)
                }
            }
        }
    }
    
    /**
     * Sets the index to 0 after reloading even when the list did not change.
     */
    fun refreshImagePaths() {
        loadImagePaths()
        synchronized(mAlbumsLock) {
            mCurrentImageIndex = 0
        }
    }

    @SuppressLint("WrongConstant")
    fun registerBroad() {
        try {
            mBroadReceiver = WallpaperActionBroadcastReceiver()
            val filter = IntentFilter().apply {
                addAction(WALLPAPER_ACTION)
                addAction(START_TIMER_ACTION)
            }
            // 使用兼容 API 处理 flags 参数
            applicationContext.registerReceiver(
                mBroadReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
        }
    }

    
    /**
     * mBroadReceiver is not cleared here, so a second call throws from unregisterReceiver and the
     * catch swallows it.
     */
    fun unregisterBroad() {
        try {
            mBroadReceiver?.let {
                applicationContext.unregisterReceiver(it)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * 上报壁纸展示事件
     */
    fun reportWallpaperShow() {
        // 防抖：500ms内不重复上报
        val currentTime = System.currentTimeMillis()
        // The timestamp moves only when a report is sent. Example: calls at 1000, 1400 and 1800 ms
        // report at 1000, drop 1400 (400 ms is within 500) and report at 1800 (800 ms after the
        // last report).
        if (mLastWallpaperShowTime > 0 && (currentTime - mLastWallpaperShowTime) <= 500) {
            return
        }
        mLastWallpaperShowTime = System.currentTimeMillis()

        // Runs the album lookup, the date formatting in the device locale as yyyy-MM-dd, and the
        // report on an IO thread in a new scope.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val currentAlbum = getCurrentAlbum()
                val wallpaperPath = getCurrentImagePath()
                val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(Date())

                // 优先使用Album的URL字段，如果没有则使用路径
                val urlForReport = currentAlbum?.url ?: wallpaperPath

                PvEventManager.wallpaperShow(
                    urlForReport,
                    currentDate
                )


            } catch (e: Exception) {
            }
        }
    }
    
    inner class WallpaperEngine: Engine() {

        /**
         * Tied to this engine's lifetime and cancelled in onDestroy. SupervisorJob keeps one
         * failed draw or download from cancelling the others.
         */
        private val wallpaperScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        /**
         * Resolution order: decode the local path, else download the url, else draw the default.
         * The class-object lock serializes decoding and drawing across all engines.
         * downloadAndSetWallpaper launches a separate coroutine, so the download itself runs
         * outside the lock.
         */
        fun changeWallpaperWithEngine(from: String) {
            wallpaperScope.launch {
                synchronized(WallpaperEngine::class.java) {
                    val imagePath = getCurrentImagePath()
                    val bitmap = if (!imagePath.isNullOrEmpty()) {
                        loadBitmapFromPath(imagePath)
                    } else {
                        null
                    }

                    if (bitmap != null && !bitmap.isRecycled) {
                        setWallPaper(bitmap)
                    } else {
                        val imageUrl = getCurrentImageUrl()
                        if (!imageUrl.isNullOrEmpty()) {
                            downloadAndSetWallpaper(imageUrl)
                        } else {
                            setDefaultWallPaper()
                        }
                    }
                }
            }

            // Called at once with the trigger tag, without waiting for the launched draw to
            // finish.
            startChangeWallpaperTimer(from)
        }

        /**
         * Joining engineSet is what lets changeWallpaper reach this engine. Touch and offset
         * callbacks are turned off because the drawing ignores them.
         */
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            engineSet.add(this)
            setTouchEventsEnabled(false)
            setOffsetNotificationsEnabled(false)
        }

        override fun onDestroy() {
            super.onDestroy()
            wallpaperScope.cancel()
            engineSet.remove(this)
        }

        override fun onOffsetsChanged(
            xOffset: Float,
            yOffset: Float,
            xOffsetStep: Float,
            yOffsetStep: Float,
            xPixelOffset: Int,
            yPixelOffset: Int
        ) {
            super.onOffsetsChanged(
                xOffset,
                yOffset,
                xOffsetStep,
                yOffsetStep,
                xPixelOffset,
                yPixelOffset
            )

        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)

        }

        /**
         * A new surface triggers a redraw on every engine, not only on this one.
         */
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            changeWallpaper(CHANGE_WALLPAPER_WITH_SURFACE_CREATE)

        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)

        }

        override fun onSurfaceRedrawNeeded(holder: SurfaceHolder) {
            super.onSurfaceRedrawNeeded(holder)

        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            onChangedWallpaperWithEngineVisibility(visible)
        }

        /**
         * Download, save, record the path on the album, then draw. A failed save still draws the
         * downloaded bitmap. A null or recycled bitmap, or any exception, draws the default
         * instead.
         */
        private fun downloadAndSetWallpaper(imageUrl: String) {

            wallpaperScope.launch {
                try {
                    val downloadedBitmap = withContext(Dispatchers.IO) {
                        downloadBitmapWithGlide(imageUrl)
                    }

                    if (downloadedBitmap != null && !downloadedBitmap.isRecycled) {
                        val savedPath = saveBitmapToLocal(downloadedBitmap, imageUrl)

                        if (savedPath != null) {
                            updateCurrentAlbumDownloadPath(savedPath, imageUrl)
                        }

                        setWallPaper(downloadedBitmap)
                    } else {
                        setDefaultWallPaper()
                    }
                } catch (e: Exception) {
                    setDefaultWallPaper()
                }
            }
        }

        /**
         * get() blocks the IO thread until Glide delivers the bitmap or the 30-second timeout
         * expires. DiskCacheStrategy.ALL keeps both the source data and the decoded result in
         * Glide's disk cache. Recycled or zero-sized results, and any thrown exception, come back
         * as null.
         */
        internal suspend fun downloadBitmapWithGlide(imageUrl: String): Bitmap? {
            return try {
                withContext(Dispatchers.IO) {
                    val future = Glide.with(applicationContext)
                        .asBitmap()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .timeout(30000)
                        .submit()

                    val bitmap = future.get()
                    if (bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0) {
                        bitmap
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * The name combines the url's hashCode with the current millis, so every download writes a
         * new file in filesDir/wallpapers and never overwrites an earlier one. Saves as JPEG at
         * quality 90 and returns the absolute path, or null on any failure.
         */
        internal suspend fun saveBitmapToLocal(bitmap: Bitmap, imageUrl: String): String? {
            return try {
                withContext(Dispatchers.IO) {
                    val wallpaperDir = File(applicationContext.filesDir, "wallpapers")
                    if (!wallpaperDir.exists()) {
                        wallpaperDir.mkdirs()
                    }
                    
                    val fileName = "wallpaper_${imageUrl.hashCode()}_${System.currentTimeMillis()}.jpg"
                    val file = File(wallpaperDir, fileName)
                    
                    val outputStream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                    
                    file.absolutePath
                }
            } catch (e: Exception) {
                null
            }
        }

        internal fun updateCurrentAlbumDownloadPath(downloadPath: String, imageUrl: String) {
            try {
                // The album whose image was downloaded, even if the index has moved on meanwhile.
                val currentAlbum = synchronized(mAlbumsLock) { mAlbums.firstOrNull { it.url == imageUrl } }
                if (currentAlbum != null) {
                    // The album object is updated in place, then written back by url (the images of
                    // one album share its id) and persisted, so later passes decode from disk
                    // instead of downloading again.
                    currentAlbum.downloadPath = downloadPath
                    
                    synchronized(mAlbumsLock) {
                        val albumsList = mAlbums.toMutableList()
                        val albumIndex = albumsList.indexOfFirst { it.url == currentAlbum.url }
                        // A miss means the list was replaced between the two locked sections;
                        // nothing is then changed or saved.
                        if (albumIndex != -1) {
                            albumsList[albumIndex] = currentAlbum
                            mAlbums.clear()
                            mAlbums.addAll(albumsList)
                            WallpaperDataUtils.saveWallpaperAlbums(albumsList)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Falls back from the bundled drawable to a generated fill when decoding returns null or a
         * recycled bitmap, or throws.
         */
        fun setDefaultWallPaper() {
            try {
                val defaultBitmap = BitmapFactory.decodeResource(
                    applicationContext.resources,
                    com.garritia.gartelin.R.drawable.look_default_wallpaper
                )
                if (defaultBitmap != null && !defaultBitmap.isRecycled) {
                    setWallPaper(defaultBitmap)
                } else {
                    createDefaultBackground()
                }
            } catch (e: Exception) {
                createDefaultBackground()
            }
        }

        /**
         * Creates a display-sized ARGB_8888 bitmap filled with dark grey; an exception leaves the
         * surface as it was.
         */
        private fun createDefaultBackground() {
            try {
                val displayMetrics = applicationContext.resources.displayMetrics
                val recreateBitmap = Bitmap.createBitmap(
                    displayMetrics.widthPixels,
                    displayMetrics.heightPixels,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(recreateBitmap)
                canvas.drawColor(Color.parseColor("#333333"))

                setWallPaper(recreateBitmap)
            } catch (e: Exception) {
            }
        }

        /**
         * Center-crop: the larger scale factor fills both sides, and the overflow is split
         * equally. Example: a 1080x2400 canvas and a 1920x1080 bitmap give scales 0.5625 and about
         * 2.222; 2.222 scales the bitmap to about 4267x2400, so dx is about -1593 and dy is 0, and
         * both sides are cropped equally.
         */
        fun setWallPaper(resultBitmap: Bitmap) {
            var canvas: Canvas? = null
            try {
                // Uses a hardware-accelerated canvas from API 26 on and a software canvas below
                // that.
                canvas = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    surfaceHolder.lockHardwareCanvas()
                } else {
                    surfaceHolder.lockCanvas()
                }
                
                canvas?.let {
                    val width = it.width.toFloat()
                    val height = it.height.toFloat()
                    val bitmapWidth = resultBitmap.width.toFloat()
                    val bitmapHeight = resultBitmap.height.toFloat()

                    val scaleX = width / bitmapWidth
                    val scaleY = height / bitmapHeight

                    val scale = max(scaleX, scaleY)
                    val scaledWidth = bitmapWidth * scale
                    val scaledHeight = bitmapHeight * scale

                    val dx = (width - scaledWidth) / 2f
                    val dy = (height - scaledHeight) / 2f

                    val matrix = Matrix()
                    matrix.setScale(scale, scale)
                    matrix.postTranslate(dx, dy)

                    val paint = Paint().apply {
                        isAntiAlias = true
                        isFilterBitmap = true
                    }

                    it.drawBitmap(resultBitmap, matrix, paint)
                }

                surfaceHolder.unlockCanvasAndPost(canvas)

            } catch (e: Throwable) {
                // Catches every Throwable and recycles the bitmap, so no caller may draw that
                // bitmap again after a failure.
                resultBitmap.recycle()
                handleLiveServiceError(
                    e.message,
                    surfaceHolder,
                    canvas
                )
            }
        }
        
        /**
         * Returning null gives the system no color hints for this wallpaper.
         */
        override fun onComputeColors(): WallpaperColors? {
            return null
        }
    }
}
