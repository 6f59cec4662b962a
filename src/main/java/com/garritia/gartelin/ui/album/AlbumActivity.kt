/*
 * Shows one photo album as a large swipeable image banner linked to a thumbnail strip, and handles
 * liking, collecting or deleting, downloading, sharing, reporting, setting wallpaper and unlocking
 * paid albums. initView reads the album id and own-album flag, asks AlbumViewModel for the album
 * and its images, and wires every click. The LiveData observers then redraw the page: the album
 * observer chooses between the paid-unlock layout and the normal layout, and the image observer
 * rebuilds both banners. Uploads, collect and delete results, like counts and pay events come back
 * through further observers. Popups share one popupWindow field, so only one more or delete menu
 * is open at a time.
 */
package com.garritia.gartelin.ui.album

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.gartelin.base.BaseActivity
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.ext.load
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.utils.ToastUtil
import com.gartelin.library_base.widgets.imageviewer.StfalconImageViewer
import com.gartelin.library_base.widgets.picker.builder.TedRxImagePicker
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.AlbumImage
import com.garritia.gartelin.databinding.ActivityAlbumBinding
import com.garritia.gartelin.databinding.PopupAlbumPayBinding
import com.garritia.gartelin.databinding.PopupAuthorMoreBinding
import com.garritia.gartelin.databinding.PopupDeleteAlbumBinding
import com.garritia.gartelin.manager.CollectCacheManager
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.manager.share.NativeWeChatShareManager
import com.garritia.gartelin.manager.wallpaper.WallpaperManager
import com.garritia.gartelin.notify.EventCenter
import com.garritia.gartelin.ui.album.banner.AlbumBannerAdapter
import com.garritia.gartelin.ui.album.banner.AlbumSmallBannerAdapter
import com.garritia.gartelin.ui.member.MemberActivity
import com.garritia.gartelin.upload.AliOssImageUploader
import com.garritia.gartelin.utils.FollowStateManager
import com.garritia.gartelin.utils.StringUtils
import com.garritia.gartelin.widget.CommonDialog
import com.garritia.gartelin.widget.CommonDialog2
import com.garritia.gartelin.widget.ShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Also a FollowStateManager listener: initView registers it and onDestroy removes it, so follow
 * changes made anywhere update this page's follow button while it exists.
 */
class AlbumActivity : BaseActivity<AlbumViewModel, ActivityAlbumBinding>(R.layout.activity_album), FollowStateManager.FollowStateChangeListener {
    /**
     * True when the album was opened as the current user's own album; this turns the collect
     * button into delete, hides the follow and share controls and enables uploading.
     */
    internal var isMyAlbum = false
    /**
     * Set from the intent extra in initView and reused for every request about this album, so it
     * must not be read before initView runs.
     */
    lateinit var albumId:String

    /**
     * Full-screen unlock sheet; a tap on the pay button while it is showing only dismisses it.
     */
    private var payPopupWindow: PopupWindow? = null
    private var isPayPage: Boolean = false // 是否是解锁图集的状态

    private var popupWindow: PopupWindow? = null // 顶部更多操作的pop
    /**
     * Assigned on each banner tap; the image-change listener reads it back, so it is only used
     * after at least one tap.
     */
    private lateinit var viewer: StfalconImageViewer<AlbumImage>

    private val STORAGE_PERMISSION_CODE = 107 // 权限申请码

    /**
     * Duration in milliseconds shared by the pay mask's fade-in and fade-out, so both take the
     * same time.
     */
    private val ANIM_DURATION_TIME = 300L
    private val PICK_FROM_FILE = 175

    /**
     * Latest price id from the view model; a pay-state event only unlocks the album when its
     * priceId equals this value.
     */
    var priceId: String = ""


    fun test(uriList: List<Uri>) {
    }

    companion object {
        /**
         * Passes isMyAlbum explicitly; the overload below leaves it out, so initView reads the
         * default false and treats the album as someone else's.
         */
        fun launch(context: Context, albumId: String, isMyAlbum: Boolean) {
            val intent = Intent(context, AlbumActivity::class.java)
            intent.putExtra("albumId", albumId)
            intent.putExtra("isMyAlbum", isMyAlbum)
            context.startActivity(intent)
        }

        fun launch(context: Context, albumId: String) {
            val intent = Intent(context, AlbumActivity::class.java)
            intent.putExtra("albumId", albumId)
            context.startActivity(intent)
        }
    }
    // 设为壁纸按钮上次点击时间
    var lastSubscribeClickTime: Long = 0


    /**
     * 权限相关
     */


    private fun checkStoragePermission(): Boolean {
            // Only the legacy write permission is checked; the download click calls this only
            // below Android 10, where saving writes directly to a public folder.
            return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

    }

    // 请求存储权限
    private fun requestStoragePermission() {
        // The result arrives asynchronously, so the tap that triggered this request saves nothing;
        // the user has to tap download again after granting.
        ActivityCompat.requestPermissions(this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            STORAGE_PERMISSION_CODE
        )
    }


    /**
     * 刷新收藏按钮状态
     */
    private fun updateCollectButtonState(currentPosition: Int) {
        // For other people's albums the label comes from the local collect cache, keyed by the
        // image at currentPosition; a missing image id counts as not collected. A collected image
        // disables the button, so it cannot be collected twice.
        if (!isMyAlbum) {
            val imageId = mViewModel.imageList.value?.get(currentPosition)?.imageId
            val collectState = if (imageId != null) CollectCacheManager.isImageCollected(imageId) else false
            if (collectState) {
                mBinding.tvCollect.text = "已收藏"
                mBinding.albumCollectLayout.isEnabled = false
                mBinding.ivSave.setImageResource(R.drawable.look_saved_image_icon)
            } else {
                mBinding.tvCollect.text = "收藏"
                mBinding.ivSave.setImageResource(R.drawable.look_album_saved_icon)
                mBinding.tvCollect.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                mBinding.albumCollectLayout.isEnabled = true
                mBinding.ivSave.clearColorFilter() // 清除颜色滤镜，恢复原始颜色
            }
        } else {
            // 对于自己的图集，显示删除按钮
            mBinding.tvCollect.text = "删除"
            mBinding.tvCollect.setTextColor(ContextCompat.getColor(this, android.R.color.white))
            mBinding.ivSave.clearColorFilter() // 清除颜色滤镜，恢复原始颜色
        }
    }

    /**
     * 保存图片到相册
     */
    private fun downloadAndSaveImage(imageUrl: String) {
        // Glide's submit().get() blocks until the bitmap is ready, so the whole load and save runs
        // on the IO dispatcher; any failure is printed and nothing is shown to the user.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val bitmap = Glide.with(this@AlbumActivity).asBitmap().load(imageUrl).submit().get()
                saveImageToGallery(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun saveImageToGallery(bitmap: Bitmap): String? {
        // Android 10 and newer write through MediaStore and need no storage permission; older
        // versions write a file into the public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ (API 29+)
            val contentValues = ContentValues().apply {
                // The name is the current time in milliseconds, so two saves in the same
                // millisecond would get the same display name.
                put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            val resolver: ContentResolver = contentResolver
            var uri: Uri? = null

            return try {
                // insert creates the gallery row first; if it returns null, nothing is written and
                // the method returns null.
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                uri?.let {
                    resolver.openOutputStream(it)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                    // Returns the content URI string from inside let, so the null below is only
                    // reached when insert gave no URI.
                    return it.toString()
                }
                null
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure after insert deletes the row again, so the gallery is not left with an
                // empty or broken entry.
                uri?.let {
                    resolver.delete(it, null, null)
                }
                null
            }
        } else {
            // Android 9 及以下 (API 28-)
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val imageFile = File(imagesDir, "${System.currentTimeMillis()}.jpg")

            return try {
                // Only IOException is caught on this path; the stream is closed explicitly after a
                // flush.
                val fos = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()

                // 更新图库
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = Uri.fromFile(imageFile)
                sendBroadcast(mediaScanIntent)

                imageFile.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }

    // 设置按钮
    private fun showMorePopup(authorId: String, anchorView: View) {
        // Acts as a toggle: a second tap on the more button closes the open menu instead of
        // building another one.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }

        val binding = PopupAuthorMoreBinding.inflate(LayoutInflater.from(this))
        // Fixed at 90 dp wide with a transparent background; outside touches and focus let a tap
        // elsewhere or back close it.
        popupWindow = PopupWindow(
            binding.root,
            ScreenUtil.dp2px(this, 90f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
            animationStyle = R.style.MorePopupAnimation
        }

        // 如果是作者的图集，隐藏分享按钮
        if (isMyAlbum) {
            binding.layoutShare.visibility = View.GONE
            binding.line1.visibility = View.GONE
        }

        // 处理点击事件
        binding.layoutShare.setOnClickListener {
            showShareDialog()
            PvEventManager.albumShareClick("${mViewModel.album.value?.id}", "1")
        }


        binding.layoutReport.setOnClickListener {
            PvEventManager.albumReportClick("${mViewModel.album.value?.id}", "1")
            // The caller passes albumId as authorId, so the report screen receives the album id.
            ReportActivity.launch(binding.layoutReport.context, authorId)
            popupWindow?.dismiss()
        }


        // Closes the menu before showing the confirm dialog; the actual blacklisting is done by
        // BlackListAction once the user confirms.
        binding.layoutBlackList.setOnClickListener {
            PvEventManager.albumBlacklistClick("${mViewModel.album.value?.id}", "1")
            popupWindow?.dismiss()
            // 显示拉黑确认对话框
            CommonDialog.show(
                context = this,
                iconResId = R.drawable.look_black_warning_icon,
                title = "确定拉黑该作者吗？",
                desc = "拉黑后将无法看到该作者发布的所有内容",
                cancelText = "我再想想",
                confirmText = "确认拉黑",
                leftBg = R.drawable.look_normal_botton_bg,
                rightBg = R.drawable.bg_btn_confirm,
                onCancel = {

                },
                onConfirm = BlackListAction(this)
            )
        }

        // 显示PopupWindow
        popupWindow?.showAsDropDown(anchorView, -ScreenUtil.dp2px(this, 10f), 0, Gravity.END)
    }

    /**
     * Builds the share text from the loaded album; the title falls back to a default name when the
     * album has none. Does nothing when no album is loaded yet, and any exception while building
     * the link is swallowed.
     */
    private fun showShareDialog() {
        try {
            mViewModel.album.value?.let {
                ShareDialog.show(
                    this,
                    it.name ?: "精彩合辑",
                    "发现精彩内容，共包含 ${it.imageCount} 张图片",
                    NativeWeChatShareManager.getShareLinkUrl(
                        it.url,
                        "${it.aHot}",
                        "${it.starInfo?.albumCount}",
                        "${it.starInfo?.starId}",
                        "${it.imageCount}",
                        "${it.id}",
                        "${UserManager.user?.userId}",
                        "105",
                    ),
                    it.url
                )
            }
        }catch (e:Exception){}
    }

    // 删除合辑功能（自己）
    private fun showDeleteAlbumPopup(authorId: String, anchorView: View) {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }

        // True only for the user's own collect album, whose id is compared with collectAlbumId
        // from UserManager; that album cannot be deleted from here.
        val userSelfAlbumId =  if(isMyAlbum){
            albumId == UserManager.user?.collectAlbumId
        } else
            false

        val binding = PopupDeleteAlbumBinding.inflate(LayoutInflater.from(this))
        // With delete hidden only report remains, so the width is pinned to 90 dp; otherwise the
        // menu sizes itself to its content.
        popupWindow = PopupWindow(
            binding.root,
            if(userSelfAlbumId){ScreenUtil.dp2px(this, 90f)}else{ViewGroup.LayoutParams.WRAP_CONTENT },
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
            animationStyle = R.style.MorePopupAnimation
        }

        // 处理点击事件
        binding.layoutReport.setOnClickListener {
            PvEventManager.albumReportClick("${mViewModel.album.value?.id}", "1")
            ReportActivity.launch(binding.layoutReport.context, authorId)
            popupWindow?.dismiss()
        }

        // 如果是自己的收藏合辑，隐藏删除按钮
        if (userSelfAlbumId) {
           binding.deletealbum.visibility = View.GONE
           binding.line.visibility = View.GONE
       }



        // Closes the menu first, then asks for confirmation; DeleteAlbumAction runs only when the
        // user confirms.
        binding.deletealbum.setOnClickListener {
            PvEventManager.albumBlacklistClick("${mViewModel.album.value?.id}", "1")
            popupWindow?.dismiss()
            // 显示删除确认对话框
            CommonDialog.show(
                context = this,
                iconResId = R.drawable.look_black_warning_icon,
                title = "删除合辑？",
                desc = "删除合辑后，合辑里内容将一起被删除.",
                cancelText = "我再想想",
                confirmText = "确认删除",
                leftBg = R.drawable.look_normal_botton_bg,
                rightBg = R.drawable.bg_btn_confirm,
                onCancel = {

                },
                onConfirm = DeleteAlbumAction(this)
            )
        }

        // 显示PopupWindow
        popupWindow?.showAsDropDown(anchorView, -ScreenUtil.dp2px(this, 10f), 0, Gravity.END)
    }

    override fun setFullScreen():Boolean{
        return true
    }

    // 添加加载弹窗的变量
    private var loadingPopupWindow: PopupWindow? = null

    private fun showLoadingDialog() {
        // Never stacks loaders: if one is already showing, this returns without creating another.
        if (loadingPopupWindow?.isShowing == true) {
            return
        }

        val loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)

        loadingPopupWindow = PopupWindow(
            loadingView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Outside touches do not dismiss it and it takes focus, so the user cannot interact
            // with the page until hideLoadingDialog runs.
            isOutsideTouchable = false
            isFocusable = true
        }

        // 显示PopupWindow在窗口中央
        loadingPopupWindow?.showAtLocation(
            window.decorView,
            Gravity.CENTER,
            0,
            0
        )

        // 开始动画
        startLoadingTextAnimation(loadingView)
    }

    /**
     * Clearing the field also stops the dot animation, whose loop runs only while this popup
     * reports isShowing.
     */
    internal fun hideLoadingDialog() {
        loadingPopupWindow?.dismiss()
        loadingPopupWindow = null
    }

    /**
     * Cycles the message suffix every 300 ms: index 0 gives one dot, 1 gives two, 2 gives three,
     * then (2+1)%3 = 0 starts over.
     */
    private fun startLoadingTextAnimation(loadingView: View) {
        val textView = loadingView.findViewById<TextView>(R.id.tv_loadingMsg)
        val dots = arrayOf(".", "..", "...")
        var index = 0

        lifecycleScope.launch {
            // Runs in lifecycleScope, so it also ends when the activity is destroyed even if the
            // popup is never hidden.
            while (loadingPopupWindow?.isShowing == true) {
                textView.text = "上传中${dots[index]}"
                index = (index + 1) % dots.size
                delay(300)
            }
        }
    }


    /**
     * Entry point after the picker returns: shows the loader, turns each Uri into its string form
     * and uploads them in order of selection.
     */
    internal fun showMultiImage(uriList: List<Uri>) {
        // 显示加载动画
        showLoadingDialog()
        // 将所有图片地址存储到一个列表中
        val fileInList = ArrayList<String>()
        uriList.forEach {
            fileInList.add("$it")
        }

        // Completion is not handled here; uploadResult triggers a reload of the images, and the
        // image observer then closes the loader.
        lifecycleScope.launch {
            // 上传图片到阿里云OSS
            uploadAlbumImageUrls(fileInList, this@AlbumActivity)
        }
    }

    // 请求支付的弹窗
    private fun showPayPopup() {
        if (payPopupWindow?.isShowing == true) {
            payPopupWindow?.dismiss()
            return
        }


        val binding = PopupAlbumPayBinding.inflate(LayoutInflater.from(this))
        // Covers the whole window and ignores outside taps, so only the close or pay buttons
        // dismiss it.
        payPopupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = false
            isFocusable = true
            animationStyle = R.style.PopupAnimation
        }

        // Repeats the settings from apply above; the effective values are the same.
        payPopupWindow?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isFocusable = true
            isOutsideTouchable = false  // 不响应外部点击
        }

        // 获取根视图稍后所有视图定位位置使用
        val decorView = window.decorView
        // The dimming mask goes into the activity's content view, not the popup, so it has to be
        // removed by hand when the popup closes.
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)

        // 创建半透明遮罩层
        val maskView = View(this).apply {
            // Half-transparent black; it starts at alpha 0 and fades in over ANIM_DURATION_TIME.
            setBackgroundColor(Color.parseColor("#80000000"))
            alpha = 0f  // 初始透明
            // Returning true consumes every touch, so the page underneath cannot be tapped while
            // the sheet is open.
            setOnTouchListener { _, _ -> true }  // 拦截所有触摸事件
        }


        // 将遮罩层添加到内容视图之上
        contentView.addView(maskView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // 添加淡入动画
        maskView.animate()
            .alpha(1f)
            .setDuration(ANIM_DURATION_TIME)
            .start()

        // 设置图集信息
        mViewModel.album.value?.let { album ->
            Glide.with(this)
                .load(album.userUrl ?: "")
                .into(binding.ivAlbumCover)

            binding.tvAlbumTitle.text = album.name ?: "精彩合辑"
            binding.tvStarName.text = "${album.starInfo?.starName ?: "未知明星"}  |  写真集"
            // The formatted price is written both into the sheet and into the page's own price
            // label.
            binding.albumMoneyNumble.text = StringUtils.formattedPrice(album?.payMap?.aomont)
            mBinding.albumMoneyNumble.text = StringUtils.formattedPrice(album?.payMap?.aomont)
            binding.tvDescription.text = "合辑共包含 ${album.imageCount} 张图片"
        }

        // 设置关闭按钮点击事件
        binding.ivClose.setOnClickListener {
            // Dismisses the sheet at once and removes the mask only after its 300 ms fade-out
            // ends.
            payPopupWindow?.dismiss()
            // 添加淡出动画
            maskView.animate()
                .alpha(0f)
                .setDuration(ANIM_DURATION_TIME)  // 与入场动画相同时长
                .withEndAction {
                    contentView.removeView(maskView)
                }
                .start()
        }

        // 设置付款按钮点击事件
        binding.btnPay.setOnClickListener {

            // 跳转至用户支付
            payPopupWindow?.dismiss()
            // 添加淡出动画
            maskView.animate()
                .alpha(0f)
                .setDuration(ANIM_DURATION_TIME)  // 与入场动画相同时长
                .withEndAction {
                    // The pay request starts only after the mask is gone; albums without payMap
                    // close the sheet without requesting payment.
                    contentView.removeView(maskView)
                    val payMap = mViewModel.album.value!!.payMap
                    if (payMap != null) {
                        mViewModel.getPayInfo(
                            this@AlbumActivity,
                            "${mViewModel.album.value!!.id}",
                            payMap.aomont)
                    }
                }
                .start()

            // 埋点
            PvEventManager.vipAlbumPurchaseCheckoutClick("${mViewModel.album.value!!.id}")
        }

        // 显示PopupWindow定位到底部
        payPopupWindow?.showAtLocation(
            window.decorView,
            Gravity.BOTTOM,
            0,
            0
        )
    }

    /**
     * Unlocks the album on the server. On success it tells other screens through refreshBuyList,
     * opens the unlocked picture page and closes this one; on failure it only shows a retry toast.
     */
    fun buyAlbumState() {
        try {
            // Any exception, such as the !! failing because no album is loaded, is caught below
            // and the call ends silently.
            mViewModel.buyAlbum("${mViewModel.album.value!!.id}") { success ->
                if (success == true) {
                    // 更新已购买列表
                    EventCenter.refreshBuyList.postValue("${mViewModel.album.value!!.id}")
                    StarPictureActivity.launch(this, "${mViewModel.album.value!!.id}")

                    ToastUtil.showShort(this, "合辑已解锁")
                    finish() // 只关闭当前图集页面
                } else {
                    ToastUtil.showShort(this, "解锁失败，请重试")
                }
            }
        }catch (e:Exception){}
    }

    /**
     * Whole numbers keep one decimal, e.g. 5.0 becomes "5.0"; others drop trailing zeros and a
     * bare point, e.g. 5.5 stays "5.5".
     */
    private fun formatPrice(price: Float): String {
        return if (price == price.toInt().toFloat()) {
            String.format("%.1f", price) // 整数情况下，保留一位小数
        } else {
            price.toString().trimEnd('0').trimEnd('.') // 去掉末尾的0和小数点
        }
    }

    /**
     * 将当前合辑的每张图片转换为一个 Album，用于设置壁纸
     */
    private fun getCurrentAlbums(): List<Album> {
        // Returns an empty list until both the album and its images have loaded; the wallpaper
        // button relies on this to show its empty-album toast.
        val album = mViewModel.album.value ?: return emptyList()
        val images = mViewModel.imageList.value ?: return emptyList()
        // One Album per image, each sharing the album's metadata but carrying that image's url,
        // with collect set to 1 and no pay data.
        return images.map { image ->
            Album(
                id = album.id,
                name = album.name,
                imageCount = album.imageCount,
                url = image.url,
                userId = album.userId,
                userName = album.userName,
                userUrl = album.userUrl,
                userIsFollow = album.userIsFollow,
                desc = album.desc,
                isCollect = 1,
                isCancel = 0,
                adUrl = null,
                adClick = null,
                aHot = 0,
                isVipSee = 0,
                starId = album.starId,
                starInfo = album.starInfo,
                payMap = null
            )
        }
    }

    /**
     * 获取分享链接
     */
    fun getShareLinkUrl(
        imageUrl: String,
        likeCount: String,
        collectCount: String,
        starId: String,
        picCount: String,
        albumId: String,
        userId: String,
        source: String
    ): String {
        // Each argument is inserted into the query string as it is, followed by a fixed platform
        // flag of 0.
        return "https://share.example/share?url=${imageUrl}" +
                "&likeCount=$likeCount" +
                "&collectCount=$collectCount" +
                "&starId=$starId" +
                "&picCount=$picCount" +
                "&albumId=$albumId" +
                "&userId=$userId" +
                "&source=$source" +
                "&isIos=0"
    }

    override fun initView(savedInstanceState: Bundle?) {

        // toString turns a missing extra into a string rather than null, so albumId is always
        // initialised.
        albumId = intent.getStringExtra("albumId").toString()
        isMyAlbum = intent.getBooleanExtra("isMyAlbum",false)

        if (albumId != null) {
            // Starts loading; the album and image observers registered below redraw the page when
            // the results arrive.
            mViewModel.getAlbumDetail(albumId, isMyAlbum)
        }

        // 判断是否是我创建的合辑
        if(isMyAlbum){
            // Own albums hide the author description and star block, show the position indicator
            // and start with the upload button hidden until images arrive.
            mBinding.descLayout.visibility = View.GONE
            mBinding.starInfoLayout.visibility = View.INVISIBLE
            mBinding.tvIndicator.visibility = View.VISIBLE

            mBinding.tvCollect.text = "删除"
            mBinding.tvCollect.setTextColor(ContextCompat.getColor(this@AlbumActivity,R.color.white))

            mBinding.ivSave.setImageResource(R.drawable.look_delete_image_icon)

            mBinding.uploadImage.visibility = View.GONE

            // Own albums show the logged-in user's avatar, name and description in the header;
            // without a logged-in user these views keep their layout defaults.
            val userInfo = UserManager.user
            if (userInfo != null) {
                Glide.with(mBinding.ivStarAvatar.context)
                    .load(userInfo.userUrl)
                    .placeholder(R.drawable.look_round_default_logo)
                    .error(R.drawable.look_round_default_logo)
                    .circleCrop()
                    .into(mBinding.ivStarAvatar)
                mBinding.tvStarName.text = userInfo.userName
                mBinding.tvStarDesc.text = userInfo.userDesc
            }
        }

        /**
         * 空页面点击事件
         */
        mBinding.myAlbumEmptyAddBtn.setOnClickListener { view ->
            AliOssImageUploader.getInstance().init(BaseApplication.context)
            // 选择图片后上传
            TedRxImagePicker.with(this)
                .startMultiImage()
                .subscribe({ uriList -> showMultiImage(uriList) }, { it.printStackTrace() })
            // Both this button and the upload button init the uploader, open a multi-image picker
            // and hand the chosen Uris to showMultiImage; picker errors are only printed.
            PvEventManager.albumAddImageClick(albumId)
        }

        /**
         * 上传图片，云朵点击事件
         */
        mBinding.uploadImage.setOnClickListener { view ->
            AliOssImageUploader.getInstance().init(BaseApplication.context)
            // 选择图片后上传
            TedRxImagePicker.with(this)
                .startMultiImage()
                .subscribe({ uriList -> showMultiImage(uriList) }, { it.printStackTrace() })
            PvEventManager.albumAddImageClick(albumId)
        }

        /**
         * 图集数据请求成功
         */
        mViewModel.album.observe(this) { album ->

            var isStarAlbum: Boolean = if (album.userType ==1){
                // A userType of 1 marks a star album, which shows the star's avatar and follow
                // button instead of the uploader's.
                true
            }else{
                false
            }

            // 需要付费解锁的合辑
            if(album.payMap != null){
                // A non-null payMap means the album is locked: the bottom actions and author info
                // are hidden and the price and unlock block are shown instead.
                isPayPage = true

                mBinding.descLayout.visibility = View.GONE
                mBinding.bottomButtons.visibility = View.GONE
                mBinding.starInfoLayout.visibility = View.INVISIBLE

                mBinding.payDes.visibility = View.VISIBLE
                mBinding.payInfo.visibility = View.VISIBLE
                mBinding.albumMoneyNumble.text = StringUtils.formattedPrice(album.payMap?.aomont)

            } else{
                isPayPage = false
                mBinding.starInfoLayout.visibility = View.VISIBLE

                if (!isMyAlbum){
                    if(isStarAlbum){
                        mBinding.descLayout.visibility = View.VISIBLE
                        mBinding.tvStarName1.visibility = View.GONE
                    } else {
                        mBinding.tvStarDesc.visibility = View.GONE
                        mBinding.tvStarName1.visibility = View.VISIBLE
                        mBinding.ivStarAvatar.isEnabled = false
                    }
                } else {
                    mBinding.ivStarAvatar.visibility = View.INVISIBLE
                    mBinding.ivV.visibility = View.INVISIBLE
                    mBinding.tvStarName.visibility = View.INVISIBLE
                    mBinding.starTag.visibility = View.INVISIBLE
                    mBinding.ivFollow.visibility = View.GONE
                    mBinding.tvStarDesc.visibility = View.INVISIBLE
                }



                // Expects imageList to already hold a value here; an own album with no images
                // keeps the bottom actions hidden.
                if (isMyAlbum && mViewModel.imageList.value!!.size <=0){
                    mBinding.bottomButtons.visibility = View.GONE
                } else {
                    mBinding.bottomButtons.visibility = View.VISIBLE
                }

                mBinding.payDes.visibility = View.GONE
                mBinding.payInfo.visibility = View.GONE
            }

            // The verified mark and the star tag both appear only when isV is exactly "1".
            mBinding.ivV.visibility = if (album.starInfo?.isV == "1") View.VISIBLE else View.GONE
            mBinding.starTag.visibility = if (album.starInfo?.isV == "1") View.VISIBLE else View.GONE

            // Star albums show the star's avatar, with an empty url when starInfo is missing;
            // other albums show the uploader's avatar.
            Glide.with(mBinding.ivStarAvatar.context)
                .load(if(isStarAlbum){album.starInfo?.starUrl ?: ""}else {album.userUrl})
                .circleCrop()
                .into(mBinding.ivStarAvatar)

            // The follow button shows only for star albums the user does not own and has not
            // followed; a null isFollow also counts as followed, because null != 0.
            mBinding.ivFollow.visibility = if (album.starInfo?.isFollow != 0 || isMyAlbum || !isStarAlbum) View.GONE else View.VISIBLE
            // Passes whether the star is currently followed; the UI changes later when
            // FollowStateManager calls onFollowStateChanged.
            mBinding.ivFollow.setOnClickListener { view ->
                FollowStateManager.setFollowState(album.starInfo?.starName ?: "未知明星", "${album.starInfo?.starId}", album.starInfo?.isFollow == 1)
                PvEventManager.albumStarFollowClick("${album.starInfo?.starId}", album.starInfo?.isFollow != 1)
            }
            mBinding.tvContent.text = album.name ?: "精彩合辑"
            mBinding.payTitle.text = album.name ?: "精彩合辑"
            mBinding.tvAuthorName.text = album.userName ?: "明星"
            Glide.with(mBinding.ivAuthorAvatar.context).load(album.userUrl ?: "").circleCrop().into(mBinding.ivAuthorAvatar)


        }

        /**
         * 图集中图片数据请求成功
         */
        mViewModel.imageList.observe(this) { images ->
            if(isMyAlbum && loadingPopupWindow != null && loadingPopupWindow!!.isShowing){
                // 上传完成后关闭加载弹窗
                lifecycleScope.launch {
                    // After an upload of an own album, the loader stays for 3000 ms after the new
                    // list arrives before closing and reporting completion.
                    delay(3000)
                    hideLoadingDialog()
                    ToastUtil.showLong(this@AlbumActivity, "Upload Completed")
                }
            }

            // Only own albums switch to the empty layout; an empty list for someone else's album
            // leaves the page as it was.
            if(images.size<1){
                if(isMyAlbum){
                    mBinding.myAlbumEmptyLayout.visibility = View.VISIBLE

                    mBinding.bottomButtons.visibility = View.GONE

                    mBinding.bannerStarImages.visibility = View.GONE
                    mBinding.bannerThumbnails.visibility = View.GONE
                    mBinding.tvIndicator.visibility = View.GONE
                    mBinding.uploadImage.visibility = View.GONE

                    // Stops here so the banners are not built from an empty list.
                    return@observe
                }
            } else {

                if (isMyAlbum){
                    mBinding.myAlbumEmptyLayout.visibility = View.GONE

                    mBinding.bottomButtons.visibility = View.VISIBLE

                    mBinding.bannerStarImages.visibility = View.VISIBLE
                    mBinding.bannerThumbnails.visibility = View.VISIBLE
                    mBinding.tvIndicator.visibility = View.VISIBLE
                    mBinding.uploadImage.visibility = View.VISIBLE
                }


                // Centres a 298 dp page and shows the neighbours on both sides, e.g. a 1080 px
                // screen at 3x density gives a 894 px page and (1080-894)/2 = 93 px on each side.
                val screenWidth:Int = ScreenUtil.getScreenWidth(baseContext)
                val pageWidth:Int = ScreenUtil.dp2px(mBinding.bannerStarImages.context, 298f)
                val pageRevealWidth:Int = (((screenWidth - pageWidth))/2)
                val margin = ScreenUtil.dp2px(mBinding.bannerStarImages.context, 24f)
                mBinding.bannerStarImages
                    .setPageMargin(margin)
                    .setScrollDuration(600)
                    .setCanLoop(false)  // 关闭循环模式
                    .setRevealWidth(pageRevealWidth, pageRevealWidth)
                    .setPageStyle(8, 0.85f)
                    .create(images)

                (mBinding.bannerStarImages.adapter as? AlbumBannerAdapter)?.setPayPageState(isPayPage)

                // The thumbnail strip is rebuilt from the same list, so both pagers always hold
                // the same number of pages and their positions can be synced.
                mBinding.bannerThumbnails
                    .setScrollDuration(600)
                    .setCanLoop(false)  // 关闭循环模式
                    .setRevealWidth(ScreenUtil.dp2px(mBinding.bannerStarImages.context, 85f),
                        ScreenUtil.dp2px(mBinding.bannerStarImages.context, 85f))
                    .setPageStyle(8, 0.75f)
                    .setPageMargin(ScreenUtil.dp2px(mBinding.bannerStarImages.context, 10f))
                    .create(images)

                // Reads the current banner item right after create, so the like icon and count
                // match the page the banner now shows.
                mBinding.ivLike.background = if (mViewModel.isImageLiked(mViewModel.imageList.value!!.get(mBinding.bannerStarImages.currentItem).imageId)) {
                    mBinding.bannerStarImages.context.getDrawable(R.drawable.look_album_praise_icon)
                } else {
                    mBinding.bannerStarImages.context.getDrawable(R.drawable.album_price_icon)
                }
                mBinding.tvLikeCount.text = if (TextUtils.isEmpty(mViewModel.imageList.value!!.get(mBinding.bannerStarImages.currentItem).hot)) "0" else mViewModel.imageList.value!!.get(mBinding.bannerStarImages.currentItem).hot
                // Always starts the indicator at 1, matching the collect state refreshed for
                // position 0 just below.
                mBinding.tvIndicator.text = "1 / ${mViewModel.imageList.value?.size ?: 0}"

                updateCollectButtonState(0)
            }
        }


        /**
         * 跳转会员页
         */
        mBinding.payDes.setOnClickListener { view ->
            MemberActivity.launch(this, "${mViewModel.album.value!!.id}")
            PvEventManager.vipAlbumPurchasePaidButtonClick("${mViewModel.album.value!!.id}")
        }

        /**
         * 点赞数更新
         */
        mViewModel.hotUpdate.observe(this) { (position, newHot) ->
            val currentList = mViewModel.imageList.value?.toMutableList()
            // Ignores positions past the end of the list, such as a like arriving after the image
            // was removed.
            if (currentList != null && position < currentList.size) {
                // toMutableList copies only the list, so this sets hot on the same image object
                // the LiveData list holds, without posting a new list.
                currentList[position].hot = newHot
                if (mBinding.bannerStarImages.currentItem == position) {
                    mBinding.tvLikeCount.text = if (TextUtils.isEmpty(newHot)) "0" else newHot
                }
                // The liked icon is set whichever page is showing, while the count is updated only
                // when the liked image is the current page.
                mBinding.ivLike.background = mBinding.bannerStarImages.context.getDrawable(R.drawable.look_album_praise_icon)
            }
        }

        /**
         * 上传结果刷新数据
         */
        mViewModel.uploadResult.observe(this) { success ->
            if (success){
                // A successful upload reloads the images; failures leave the list and the loader
                // unchanged.
                mViewModel.getAlbumImage(albumId, isMyAlbum)
            }
        }

        /**
         * 图集点击收藏或删除处理
         */
        mViewModel.includeImageResult.observe(this) { success ->
            val message = if (success) {
                // The same result serves two actions: deleting from an own album and collecting
                // into the user's collect album from someone else's.
                if (isMyAlbum) "删除成功" else "收藏成功"
            } else {
                if (isMyAlbum) "删除失败" else "收藏失败"
            }
            ToastUtil.showShort(this,message)
            if (success) {
                // Uses the page showing now, so the result applies to whichever image is current
                // when it arrives.
                val currentPosition = mBinding.bannerStarImages.currentItem
                val currentImageId = mViewModel.imageList.value?.get(currentPosition)?.imageId
                if (isMyAlbum) {
                    // 如果是我的相册页，删除图片并更新列表和缓存
                    currentImageId?.let { CollectCacheManager.removeCollectedImage(it) }
                    // Posting a shortened copy re-runs the image observer, which rebuilds both
                    // banners or switches to the empty layout when the last image is gone.
                    mViewModel.imageList.value?.toMutableList()?.let { mViewModel.imageList.value = it.apply { removeAt(currentPosition) } }
                } else {
                    // 收藏成功后将按钮改为“已收藏”状态
                    mBinding.tvCollect.text = "已收藏"
                    mBinding.albumCollectLayout.isEnabled = false
                    mBinding.ivSave.setImageResource(R.drawable.look_saved_image_icon)
                    // 收藏成功后将当前图片添加到缓存中
                    currentImageId?.let { CollectCacheManager.addCollectedImage(it) }
                }
            }
            // Posted on success and failure alike, so listening screens reload their album lists
            // either way.
            EventCenter.refreshBuyList.postValue("refresh_albums")
        }

        /**
         * 头部返回，更多按钮，壁纸设置
         */
        mBinding.ivBack.setOnClickListener { this.onBackPressedDispatcher.onBackPressed() }
        // Throttled at 800 ms: with a last tap at 1000 ms, a tap at 1500 ms is ignored and becomes
        // the new mark, and a tap at 2400 ms proceeds.
        mBinding.wallpaper.setOnClickListener { view ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastSubscribeClickTime < 800) {
                lastSubscribeClickTime = currentTime
                return@setOnClickListener
            }
            lastSubscribeClickTime = currentTime

            // Sets every image in the album as wallpaper, not only the current one, after the user
            // confirms in the dialog.
            val albums = getCurrentAlbums()
            if (albums.isEmpty()) {
                ToastUtil.showShort(this, "当前合辑图片为空，请先上传图片")
                return@setOnClickListener
            }
            CommonDialog2.show(
                this,
                R.drawable.look_wallpape_dialog_icon,
                "设为壁纸",
                "是否将此合辑的所有照片设为壁纸？",
                "立即设置",
                "以后再说",
                R.drawable.bg_btn_confirm,
                R.drawable.look_normal_botton_bg,
                {
                    WallpaperManager.getInstance().setAlbumWallpaper(this, albums)
                }
            )
        }
        // Own albums get the report and delete menu, other albums the share, report and blacklist
        // menu; both receive albumId.
        mBinding.ivMore.setOnClickListener { view ->
            if (isMyAlbum) {
                showDeleteAlbumPopup("$albumId", view)
            } else {
                showMorePopup("$albumId", view)
            }
        }

        // 加载大图预览中的图片
        fun loadPosterImage(view: ImageView, image: AlbumImage?) {
            // Viewer pages load each image's url, or an empty string when the image is null.
            view.load(image?.url ?: "", true)
        }

        /**
         * 照片轮播设置
         */
        mBinding.bannerStarImages.apply {
            // Adapter and options are set once here; the pages themselves arrive later through
            // create in the image observer.
            registerLifecycleObserver(lifecycle)
            setAdapter(AlbumBannerAdapter())
            setCanLoop(false)  // 关闭循环模式
            // On a locked album a tap only prompts to unlock; otherwise it opens the full-screen
            // viewer at the tapped position.
            setOnPageClickListener { view, position ->
                if (isPayPage) {
                    ToastUtil.showShort(context, "请先解锁合辑")
                    PvEventManager.vipAlbumPurchaseUnlockClick("${mViewModel.album.value?.id}")
                } else {
                    // The viewer gets a snapshot of the list, so later changes to imageList do not
                    // change an open viewer.
                    val images = mViewModel.imageList.value?.toList() ?: emptyList()
                    val imageView = view.findViewById<ImageView>(R.id.banner_image)
                    viewer = StfalconImageViewer.Builder<AlbumImage>(this@AlbumActivity, images) { posterView, image ->
                        loadPosterImage(posterView, image)
                    }
                        .withStartPosition(position)
                        .withTransitionFrom(imageView)
                        .withImageChangeListener {
                            // The transition target stays the banner image that was tapped,
                            // whichever image the viewer has swiped to.
                            viewer.updateTransitionImage(imageView)
                        }
                        .show()
                    PvEventManager.albumStarImageClick("${mViewModel.album.value?.id}", "$position")
                }
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mBinding.tvLikeCount.text = if (TextUtils.isEmpty(mViewModel.imageList.value!!.get(position).hot)) "0" else mViewModel.imageList.value!!.get(position).hot
                    // The two pagers' callbacks call each other; this settles once both show the
                    // same position, because moving a ViewPager2 to its current page selects
                    // nothing new.
                    mBinding.bannerThumbnails.setCurrentItem(position, true)
                    mBinding.tvIndicator.text = "${(position+1).toString()} / ${mViewModel.imageList.value?.size ?: 0}"

                    mBinding.ivLike.background = if (mViewModel.isImageLiked(mViewModel.imageList.value!!.get(position).imageId)) {
                        mBinding.bannerStarImages.context.getDrawable(R.drawable.look_album_praise_icon)
                    } else {
                        mBinding.bannerStarImages.context.getDrawable(R.drawable.album_price_icon)
                    }

                    // Keeps the collect or delete button in step with the image now on screen.
                    updateCollectButtonState(position)
                }
            })
        }


        /**
         * 小图
         */
        mBinding.bannerThumbnails.apply {
            registerLifecycleObserver(lifecycle)
            setAdapter(AlbumSmallBannerAdapter())
            setCanLoop(false)  // 关闭循环模式
            // Tapping a thumbnail moves the main banner to it, which in turn updates like count,
            // indicator and collect state.
            setOnPageClickListener { _, position ->
                mBinding.bannerStarImages.setCurrentItem(position, true)
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mBinding.bannerStarImages.setCurrentItem(position, true)
                    mBinding.tvIndicator.text = "${(position+1).toString()} / ${mViewModel.imageList.value?.size ?: 0}"
                }
            })
        }

        /**
         * 明星区域点击
         */
        mBinding.ivStarAvatar.setOnClickListener { view ->
            StarPersonalActivity.launch(this, "${mViewModel.album.value?.starInfo?.starId ?: 0}")
            // The star avatar, name and description all open the star's page with the same id,
            // falling back to 0 when no star is loaded.
            PvEventManager.albumStarAvatarClick("${mViewModel.album.value?.starInfo?.starId ?: 0}")
        }
        mBinding.tvStarName.setOnClickListener { view ->
            StarPersonalActivity.launch(this, "${mViewModel.album.value?.starInfo?.starId ?: 0}")
            PvEventManager.albumStarAvatarClick("${mViewModel.album.value?.starInfo?.starId ?: 0}")
        }
        mBinding.tvStarDesc.setOnClickListener { view ->
            StarPersonalActivity.launch(this, "${mViewModel.album.value?.starInfo?.starId ?: 0}")
            PvEventManager.albumStarAvatarClick("${mViewModel.album.value?.starInfo?.starId ?: 0}")
        }
        mBinding.descLayout.setOnClickListener { view ->
            mViewModel.album.value?.let {
                // Does nothing until the album has loaded; the click is logged either way.
                AuthorActivity.launch(this, it)
            }
            PvEventManager.albumStationMasterInfoClick("${mViewModel.album.value?.userId}")
        }

        /**
         * 底部操作按钮
         */
        mBinding.albumDownLayout.setOnClickListener { view ->
            val url = mViewModel.imageList.value?.get(mBinding.bannerStarImages.currentItem)?.url
            if (url != null) {
                // Android 10 and newer save through MediaStore without permission; older versions
                // must hold the write permission first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    downloadAndSaveImage(url)
                } else if (checkStoragePermission()) {
                    downloadAndSaveImage(url)
                } else {
                    requestStoragePermission()
                }
            }
            // Logged even when no url was found or the permission request was shown instead of
            // saving.
            PvEventManager.albumDownloadClick("${mViewModel.imageList.value!![mBinding.bannerStarImages.currentItem].imageId}")
        }
        mBinding.albumLikeLayout.setOnClickListener { view ->
            mViewModel.followStar(
                mBinding.bannerStarImages.currentItem,
                "${mViewModel.album.value!!.id}",
                mViewModel.imageList.value!![mBinding.bannerStarImages.currentItem].imageId
            )
            PvEventManager.albumLikeClick("${mViewModel.imageList.value!![mBinding.bannerStarImages.currentItem].imageId}")
        }
        // 收藏按钮（用户）删除按钮（作者）
        mBinding.albumCollectLayout.setOnClickListener { view ->
            val user = UserManager.user
            if (user != null) {
                // Skipped when no user is logged in; otherwise flag 1 adds the image to the user's
                // collect album and flag 0 removes it from this own album.
                mViewModel.includeImage(
                    if (!isMyAlbum) 1 else 0,
                    if (!isMyAlbum) user.collectAlbumId else albumId,
                    "${mViewModel.imageList.value!![mBinding.bannerStarImages.currentItem].imageId}"
                )
            }
            // Logged on every tap, before includeImageResult reports whether the delete or collect
            // worked.
            if (isMyAlbum) {
                PvEventManager.albumDeleteImageSuccessClick(albumId, "${mViewModel.imageList.value!![mBinding.bannerStarImages.currentItem].imageId}")
            } else {
                PvEventManager.albumCollectClick("${mViewModel.imageList.value!![mBinding.bannerStarImages.currentItem].imageId}", true)
            }
        }

        // 如果是Vip则展示文本信息
        if(UserManager.isVip){
            // Checked once at start-up: VIP users see the member tag, a free-view label and the
            // normal price struck through.
            mBinding.memberTag.visibility = View.VISIBLE
            mBinding.btnConfirm.setText("VIP免费看")

            mBinding.albumMoneyNumble.paintFlags = mBinding.albumMoneyNumble.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            mBinding.btnConfirm.setText("立即解锁")
            mBinding.memberTag.visibility = View.GONE
        }

        // VIP users unlock directly, others go through the pay sheet and the pay-state event
        // below.
        mBinding.btnConfirm.setOnClickListener { view ->
            if (UserManager.isVip) {
                buyAlbumState()
            } else {
                showPayPopup()
            }
            PvEventManager.vipAlbumPurchaseUnlockClick("${mViewModel.album.value?.id}")
        }

        // Removed again in onDestroy, so the manager does not keep calling a destroyed activity.
        FollowStateManager.addListener(this)

        mViewModel.priceId.observe(this){
            priceId = it
        }

        // 支付成功后解锁合辑
        EventCenter.payState.observe(this) { payState ->
            if (payState.priceId == priceId) {
                // Only state "0" for the matching priceId unlocks; other states and events for
                // other prices are ignored.
                if (payState.state == "0"){
                    buyAlbumState()
                }
            }
        }
    }

    /**
     * 当关注状态发生改变
     */
    override fun onFollowStateChanged(userId: String, userName: String, isFollow: Boolean) {
        // 更新UI变化
        val starInfo = mViewModel.album.value?.starInfo
        // Matches by the star's id as a string; events about other users are ignored.
        if (userId == "${starInfo?.starId}") {
            mBinding.ivFollow.visibility = if( isFollow || isMyAlbum) View.GONE else View.VISIBLE
            // Stores the new state in the loaded album, so the follow button's next click passes
            // the updated value.
            starInfo?.isFollow = if (isFollow) 1 else 0
        }
    }

    /**
     * 移除关注状态监听
     */
    override fun onDestroy() {
        super.onDestroy()
        FollowStateManager.removeListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with this request code are handled; the toast reflects whether
        // WallpaperManager now reports the wallpaper as set.
        if (requestCode == 101) {
            if (WallpaperManager.getInstance().isWallpaperSet(this)) {
                ToastUtil.showShort(this, "动态壁纸设置成功")
            } else {
                ToastUtil.showShort(this, "动态壁纸设置失败，请重试")
            }
        }
    }


}
