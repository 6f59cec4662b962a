/*
 * Shows the subscription screen for one album and lets the user subscribe and have its wallpapers
 * applied. The album id comes from the launching intent, and the toolbar sits transparently over a
 * banner ViewPager2 until the page scrolls. A subscribe click asks the view model for wallpaper
 * data and records the subscription. The wallpaperSettingCallback observer hands that data to
 * WallpaperManager, whose result lands in setWallPaperState. All banner timing runs through one
 * main-looper Handler: touches cancel the auto-scroll runnable, and releasing the banner schedules
 * a resume runnable, while onPause and onDestroy remove both.
 */
package com.garritia.gartelin.ui.subscription

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.gartelin.base.BaseActivity
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.utils.ToastUtil
import com.tencent.mmkv.MMKV
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.ActivitySubscribeBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.manager.subscription.SubscriptionManager
import com.garritia.gartelin.manager.wallpaper.WallpaperDataUtils
import com.garritia.gartelin.manager.wallpaper.WallpaperManager
import com.garritia.gartelin.ui.setting.SubscriptionViewModel
import com.garritia.gartelin.utils.DeviceUtils
import com.garritia.gartelin.widget.SubscriptionSuccessDialog

/**
 * 订阅界面
 */
class SubscriptionActivity : BaseActivity<SubscriptionViewModel, ActivitySubscribeBinding>(R.layout.activity_subscribe) {

    /**
     * KEY_SELECTED_MOBILE_MODEL is shared by the reset in initView and by loadSelectedMobileModel
     * and saveSelectedMobileModel, so those three must keep using the same key.
     */
    companion object {
        private const val KEY_SELECTED_MOBILE_MODEL = "selected_mobile_model"

        /**
         * The extra name "albumId" must match the one read back in initView.
         */
        fun launch(context: Context, albumId: String) {
            val intent = Intent(context, SubscriptionActivity::class.java).apply {
                putExtra("albumId", albumId)
            }
            context.startActivity(intent)
        }

    }
    /**
     * Index of the chosen phone model, passed to SelectMobileDialog as the current selection; it
     * is loaded from MMKV at start and updated on each pick.
     */
    private var selectedMobileModel = 0
    private lateinit var viewPagerAdapter: SubscriptionViewPagerAdapter
    var isServiceRunning = false
    private var albumId: String = ""

    // 用于处理轮播图的Handler
    private val handler = Handler(Looper.getMainLooper())

    // 记录滑动状态
    private var startX = 0f
    private var startY = 0f
    /**
     * Stays true from the first move that is judged horizontal until the gesture ends, so the
     * direction is decided only once per gesture.
     */
    private var isHorizontalScroll = false
    private val touchSlop = 20 // 触摸滑动的最小阈值

    // 定义轮播图自动切换的间隔时间(毫秒)
    private val autoScrollInterval = 3000L
    /**
     * Kept as one instance so that removeCallbacks and hasCallbacks can find the exact runnable
     * that postDelayed queued.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            autoScrollViewPager()
        }
    }

    // 触摸状态记录
    private var isUserTouching = false

    @SuppressLint("SuspiciousIndentation")
    override fun initView(savedInstanceState: Bundle?) {

        // 清空旧数据，等待新数据
        MMKV.defaultMMKV().encode(KEY_SELECTED_MOBILE_MODEL, "")
        // A missing extra becomes "", so every later use of albumId gets a non-null string.
        albumId = intent.getStringExtra("albumId").orEmpty()
        // 设置沉浸式状态栏
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT

        // 动态设置Toolbar的高度和内边距，避开刘海屏
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        // The toolbar becomes 50dp plus the status bar height, and the top padding equal to the
        // status bar height keeps its content below the status bar. For example, a 24px bar and
        // 150px for 50dp give a 174px toolbar.
        mBinding.apply {
            // 调整Toolbar高度
            toolbar.layoutParams.height = ScreenUtil.dp2px(this@SubscriptionActivity, 50f) + statusBarHeight
            // 设置Toolbar内边距，将内容推到状态栏下方
            toolbar.setPadding(0, statusBarHeight, 0, 0)

            // 设置Toolbar背景为透明
            toolbar.setBackgroundColor(Color.TRANSPARENT)

            // 返回按钮点击事件
            ivBack.setOnClickListener {
                finish()
            }


            // 加载之前选中的机型
            loadSelectedMobileModel()
            // 选择机型点击事件
            selectMobileLayout.setOnClickListener {
                showMobileSelectionDialog()
            }
            setDeviceModel()

            // 更新button的显示状态
            updateButtonState()

            // 初始化ViewPager2和轮播图指示器
            initViewPager()
        }

        setupScrollListener()


        mViewModel.subscriptionResult.observe(this) { result ->
        }


        // Empty data only shows a toast; otherwise WallpaperManager reports success or failure
        // through setWallPaperState, or an error message through a toast.
        mViewModel.wallpaperSettingCallback.observe(this) { subscriptionData ->
            // 检查订阅数据不为空
            if (subscriptionData.isNotEmpty()) {
                WallpaperManager.getInstance().setWallpaper(
                    this, subscriptionData, albumId,true, callback = {
                        setWallPaperState(it)
                    }, onError = {
                        ToastUtil.showShort(this, it)
                    })
            } else {
                // 处理错误结果
                ToastUtil.showShort(this, "暂无订阅壁纸数据")
            }
        }
        // 订阅按钮点击事件（防重复点击）
        var lastSubscribeClickTime = 0L
        // Any click within 800 ms of the previous click is dropped, and the time is still updated.
        // A click at 0 ms and another at 700 ms therefore push the window so that a click at 1400
        // ms is also dropped.
        mBinding.llSubscribeButton.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSubscribeClickTime < 800) {
                lastSubscribeClickTime = now
                return@setOnClickListener
            }
            lastSubscribeClickTime = now
            // Each accepted click requests wallpaper data, adds albumId to SubscriptionManager and
            // logs a PV event, in that order.
            mViewModel.subScriptionWallPaper(albumId)
            SubscriptionManager.getInstance().addSubscription(albumId)
            PvEventManager.subscribeWallPaperClick()
        }
    }



    /**
     * removeCallbacksAndMessages(null) clears everything still queued on this handler, on top of
     * the two targeted removals.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 页面销毁时停止自动滚动
        stopAutoScroll()
        // 页面销毁时取消延迟恢复轮播任务
        cancelResumeScroll()
        // 清理所有回调
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // 页面暂停时停止自动滚动
        stopAutoScroll()
        // 页面暂停时取消延迟恢复轮播任务
        cancelResumeScroll()
    }

    /**
     * Restarts the banner only when no finger is down and no auto-scroll is already queued, so a
     * resume does not post it twice.
     */
    override fun onResume() {
        super.onResume()
        // 页面恢复时重新开始自动滚动
        if (!isUserTouching && !handler.hasCallbacks(autoScrollRunnable)) {
            startAutoScroll()
        }
    }

    /** 壁纸设置状态 */
    fun setWallPaperState(state: Boolean) {
        // On success the dialog is shown, albumId is stored as the current album, the wallpaper
        // state is saved as true and the button is refreshed; on failure only a toast appears.
        if (state) {
            SubscriptionSuccessDialog(this).show()
            // 保存当前成功设置的专辑信息
            WallpaperDataUtils.saveCurrentAlbumId(albumId)
            // 保存订阅状态
            WallpaperDataUtils.saveWallPaperState(true)
            // 更新button状态
            updateButtonState()
        } else {
            ToastUtil.showShort(this, "手机壁纸设置失败")
        }
    }

    /**
     * 初始化ViewPager2
     */
    private fun initViewPager() {
        // 示例图片URL列表
        val imageUrls = listOf(
            "https://example.com/banner1.jpg",
            "https://example.com/banner2.jpg",
            "https://example.com/banner3.jpg",
            "https://example.com/banner3.jpg"
        )

        // 创建适配器
        viewPagerAdapter = SubscriptionViewPagerAdapter(imageUrls)

        // 配置ViewPager2
        mBinding.viewPager.apply {
            adapter = viewPagerAdapter
            // 注册页面变化回调
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Adapter positions are mapped through getRealPosition before updating the
                // indicator, because the pager starts at getMiddlePosition rather than 0.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 更新指示器状态
                    val realPosition = viewPagerAdapter.getRealPosition(position)
                    updateIndicator(realPosition)
                }
            })
        }

        // 设置触摸监听，解决与滑动的冲突
        setupTouchListener()

        // 设置初始位置在中间大位以实现无限循环
        val middlePosition = viewPagerAdapter.getMiddlePosition()
        // Jumps without animation, so no visible scroll happens on open.
        mBinding.viewPager.setCurrentItem(middlePosition, false)

        // 初始更新指示器
        updateIndicator(0)

        // 开始自动滚动
        startAutoScroll()
    }

    /**
     * 设置ViewPager2的触摸监听
     */
    private fun setupTouchListener() {
        mBinding.viewPager.apply {
            // The touch listener only tracks the gesture, stops and resumes auto-scroll and steers
            // parent interception.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        isHorizontalScroll = false
                        isUserTouching = true
                        // 触摸时停止自动滚动
                        stopAutoScroll()
                        // 取消之前的延迟恢复任务
                        cancelResumeScroll()
                        // 禁止父View拦截事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!isHorizontalScroll) {
                            val deltaX = Math.abs(event.x - startX)
                            val deltaY = Math.abs(event.y - startY)

                            // 判断滑动方向
                            if (deltaX > touchSlop && deltaX > deltaY) {
                                // 水平滑动
                                isHorizontalScroll = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else if (deltaY > touchSlop && deltaY > deltaX) {
                                // 垂直滑动，允许父View处理
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                    // Both UP and CANCEL reset the gesture state and queue the delayed resume, so
                    // an interrupted touch still restarts the banner.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isHorizontalScroll = false
                        parent.requestDisallowInterceptTouchEvent(false)
                        isUserTouching = false
                        // 触摸结束后，延迟恢复自动滚动
                        scheduleResumeScroll()
                    }
                }
                // Returning false leaves the event unconsumed, so ViewPager2 still receives it and
                // can page.
                false
            }
        }
    }



    /**
     * 自动滚动ViewPager的回调，目前为空实现
     */
    private fun autoScrollViewPager() {
    }

    /**
     * 开始自动滚动
     */
    private fun startAutoScroll() {
        // 先停止之前的自动滚动
        stopAutoScroll()
        // 开始新的自动滚动
        handler.postDelayed(autoScrollRunnable, autoScrollInterval)
    }

    /**
     * 停止自动滚动
     */
    private fun stopAutoScroll() {
        // startAutoScroll also calls this before posting, so at most one auto-scroll runnable is
        // queued at a time.
        handler.removeCallbacks(autoScrollRunnable)
    }

    // 延迟恢复轮播的Runnable和延迟时间
    private var resumeScrollRunnable: Runnable? = null
    private val resumeScrollDelay = 3000L // 3秒后恢复轮播

    /**
     * 取消延迟恢复轮播任务
     */
    private fun cancelResumeScroll() {
        // Clears the field after removal, so a later schedule or cancel never acts on a stale
        // runnable.
        resumeScrollRunnable?.let {
            handler.removeCallbacks(it)
            resumeScrollRunnable = null
        }
    }

    /**
     * 延迟恢复轮播
     */
    private fun scheduleResumeScroll() {
        cancelResumeScroll()
        // The resume runnable checks isUserTouching again when it fires, because a new touch may
        // have begun during the 3 s delay.
        resumeScrollRunnable = Runnable {
            if (!isUserTouching) {
                startAutoScroll()
            }
        }
        handler.postDelayed(resumeScrollRunnable!!, resumeScrollDelay)
    }

    /**
     * 更新指示器状态
     */
    private fun updateIndicator(currentPosition: Int) {
        // 更新所有指示器状态
        val indicators = arrayOf(
            mBinding.indicator1,
            mBinding.indicator2,
            mBinding.indicator3,
            mBinding.indicator4
        )

        // The loop only covers four indicators, so realPosition values outside 0..3 leave every
        // indicator unselected.
        indicators.forEachIndexed { index, indicator ->
            if (index == currentPosition) {
                // 选中状态：胶囊形状
                indicator.setBackgroundResource(R.drawable.indicator_dot_selected)
                indicator.layoutParams.width = resources.getDimensionPixelSize(R.dimen.indicator_selected_width)
                indicator.layoutParams.height = resources.getDimensionPixelSize(R.dimen.indicator_height)
            } else {
                // 未选中状态：圆形
                indicator.setBackgroundResource(R.drawable.indicator_dot_normal)
                indicator.layoutParams.width = resources.getDimensionPixelSize(R.dimen.indicator_normal_width)
                indicator.layoutParams.height = resources.getDimensionPixelSize(R.dimen.indicator_height)
            }
            // 触发布局更新
            indicator.requestLayout()
        }
    }

    // 设置滚动监听器
    private fun setupScrollListener() {
        mBinding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { scrollView, x, scrollY, oldX, oldY ->
            // 当Toolbar到达顶部时设置背景，否则透明
            updateToolbarBackground(scrollY)
        })
    }

    /** 更新标题栏背景  */
    private fun updateToolbarBackground(scrollY: Int) {
        // 计算阈值
        val viewHeight: Int = mBinding.viewPagerContainer.height
        // threshold is how much of the banner container is still visible. For example, with a
        // 600px container and a 174px toolbar, the toolbar turns white once scrollY reaches 426.
        val threshold: Int = viewHeight - scrollY
        // 当Toolbar到达顶部时，显示白色背景
        if (threshold <= mBinding.toolbar.height) {
            mBinding.toolbar.setBackgroundColor(
                Color.WHITE
            )
            mBinding.ivBack.setColorFilter(Color.parseColor("#222222"))
            mBinding.tvTitle.visibility = View.VISIBLE
        } else {
            mBinding.toolbar.setBackgroundColor(
                Color.TRANSPARENT
            )
            mBinding.tvTitle.visibility = View.GONE
            mBinding.ivBack.setColorFilter(Color.WHITE)
        }
    }


    /**
     * 加载之前选中的机型数据
     */
    private fun loadSelectedMobileModel() {
        val mmkv = MMKV.defaultMMKV()
        // Falls back to 0, the first model, when nothing has been stored yet.
        val lastSelected = mmkv.decodeInt(KEY_SELECTED_MOBILE_MODEL, 0) // 默认选中第一个
        selectedMobileModel = lastSelected
    }

    /**
     * 保存选中的机型数据
     */
    private fun saveSelectedMobileModel(selectType: Int) {
        // Updates the field and MMKV together, so the next dialog opening and the next load both
        // see the same choice.
        this.selectedMobileModel = selectType
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(KEY_SELECTED_MOBILE_MODEL, selectType)
    }

    private fun showMobileSelectionDialog() {
        // 初始化机型数据并显示对话框，传递onMobileModelSelected回调
        val mobileDialog = SelectMobileDialog(this,selectedMobileModel, onModelSelected = { selectType,text ->
            // 更新UI显示选中的机型
            mBinding.lookMobileType.text = text
            // 保存选中的机型类型到MMKV
            saveSelectedMobileModel(selectType)
        })

        // 显示对话框
        mobileDialog.show()
    }

    private fun setDeviceModel() {
        // Any exception from DeviceUtils is caught, and the label then shows a fixed fallback
        // text.
        try {
            // 获取完整的设备信息
            val deviceModel = DeviceUtils.getFullDeviceInfo()

            // 设置到UI
            mBinding.lookMobileType.text = deviceModel
        } catch (e: Exception) {
            mBinding.lookMobileType.text = "未知设备"
        }
    }


    /**
     * 更新button的显示状态，显示为立即订阅
     */
    private fun updateButtonState() {
        // 检查albumId是否与当前专辑id相同
        val isCurrentAlbum = WallpaperDataUtils.isAlbumIdSet(albumId)

        if (isCurrentAlbum) {
            mBinding.tvSubscribeText.text = "立即订阅"
            mBinding.llSubscribeButton.background = resources.getDrawable(R.drawable.look_subscribe_botton_bg)
        } else {
            // 如果不是当前设置的专辑，显示"立即订阅"
            mBinding.tvSubscribeText.text = "立即订阅"
            mBinding.llSubscribeButton.background = resources.getDrawable(R.drawable.look_subscribe_botton_bg)
        }
    }

}
