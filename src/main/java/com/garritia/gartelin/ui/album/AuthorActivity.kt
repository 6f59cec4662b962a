/*
 * Shows one author's albums, starting from an Album passed in the launching intent. The header is
 * filled at once from that Album's starInfo and then overwritten when the view model's zhanjie
 * LiveData emits. Albums arrive through the albums LiveData, page by page, as scrolling nears the
 * bottom. Scrolling also fades the toolbar in, follow state is kept in step through a
 * FollowStateManager listener added in initView and removed in onDestroy, and a popup offers
 * report and blacklist actions.
 */
package com.garritia.gartelin.ui.album

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gartelin.base.BaseActivity
import com.gartelin.library_base.utils.ScreenUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.databinding.ActivityAuthorBinding
import com.garritia.gartelin.databinding.PopupAuthorMoreBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.ui.main.home.AlbumAdapter
import com.garritia.gartelin.utils.FollowStateManager
import com.garritia.gartelin.widget.CommonDialog

/**
 * 作者页面，展示作者所有作品
 */
class AuthorActivity : BaseActivity<AuthorViewModel, ActivityAuthorBinding>(R.layout.activity_author),
    FollowStateManager.FollowStateChangeListener {

    /**
     * These three pixel values drive updateToolbarAlpha. titleBarHeight is set synchronously in
     * initView, but headerHeight and startLocation stay 0 until starHeader is laid out, so before
     * then any scrollY above 0 gives full opacity.
     */
    private var headerHeight = 0
    private var titleBarHeight = 0
    private var startLocation = 0

    override fun setFullScreen(): Boolean = false

    private lateinit var album: Album
    private lateinit var albumAdapter: AlbumAdapter
    /**
     * Set in loadMore and cleared only when albums emits, so only one page request is in flight at
     * a time.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Keeps the last popup so that a second tap on ivMore while it is showing dismisses it instead
     * of opening another.
     */
    private var popupWindow: PopupWindow? = null

    // 定义伴生对象
    companion object {
        // 定义一个静态方法用于跳转
        fun launch(context: Context, album: Album) {
            // The Album travels as a parcelable extra; initView reads it back with !!, so starting
            // this screen without it crashes.
            val intent = Intent(context, AuthorActivity::class.java)
            intent.putExtra(EXTRA_STAR_ID, album)
            context.startActivity(intent)
        }
        private const val EXTRA_STAR_ID = "extra_star_id"
    }

    override fun initView(savedInstanceState: Bundle?) {
        //1.设置状态栏样式
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // A transparent status bar with the light flag gives dark status icons over the header,
        // which the app bar then covers with padding.
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        //1.读取传入的专辑
        album = intent.getParcelableExtra<Album>(EXTRA_STAR_ID)!!
        //2.初始化
        with(mBinding) {
            // 设置状态栏高度
            val statusBarHeight = ScreenUtil.getStatusBarHeight(this@AuthorActivity)
            // The app bar grows by the status bar height and the toolbar is pushed down by the
            // same margin, for example 72 + 168 = 240 px, which is stored as titleBarHeight.
            val toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
            appBarLayout.layoutParams.height = toolbarHeight + statusBarHeight
            titleBarHeight = appBarLayout.layoutParams.height
            val lp = toolbar.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = statusBarHeight
            toolbar.layoutParams = lp

            // If starInfo is null, the id becomes the string "null", because toString on a
            // nullable value yields that.
            authorIcon.setOnClickListener {
                StarPersonalActivity.launch(this@AuthorActivity, album.starInfo?.starId.toString())
            }
            authorName.setOnClickListener {
                StarPersonalActivity.launch(this@AuthorActivity, album.starInfo?.starId.toString())
            }
            albumAdapter = AlbumAdapter()
            // 瀑布流
            rvPhotos.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            rvPhotos.adapter = albumAdapter
            // Each scroll updates the toolbar first, then checks whether the content bottom is
            // near enough to fetch the next page.
            pageScroll.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                updateToolbarAlpha(scrollY)

                val view = pageScroll.getChildAt(0)
                // Content bottom minus visible bottom, for example 3000 - (1800 + 1150) = 50,
                // which is within 100 px and triggers loadMore.
                val bottomDistance = view.bottom - (pageScroll.height + pageScroll.scrollY)
                if (bottomDistance <= 100 && !isLoading && mViewModel.hasMore) {
                    loadMore()
                }
            }
            // A refresh restarts paging at page 1. The layout is disabled just below, so this runs
            // only if it is re-enabled.
            swipeRefreshLayout.setOnRefreshListener {
                mViewModel.currentPage = 1
                mViewModel.loadStarInfo(album.userId.toString())
            }
            swipeRefreshLayout.isEnabled = false
            ivBack.setOnClickListener {
                finish()
            }
            ivMore.setOnClickListener {
                showMorePopup(album.starId.toString(), it)
            }
            // post defers until layout so that the header height is real; fading starts 150 dp
            // into the scroll.
            starHeader.post {
                headerHeight = starHeader.height
                startLocation = ScreenUtil.dp2px(starHeader.context, 150f)
            }
        }
        // The header is first filled from the intent's Album below, and these fields are
        // overwritten when zhanjie arrives.
        mViewModel.loadStarInfo(album.userId.toString())
        Glide.with(mBinding.authorIcon.context).load(album.starInfo?.starUrl)
            .circleCrop()
            .into(mBinding.authorIcon)

        mBinding.authorName.text = album.starInfo?.starName

        mBinding.ivV.visibility = if ("1" == album.starInfo?.isV) VISIBLE else GONE

        // isFollow is compared through toString because it holds the numbers 1 or 0, as
        // onFollowStateChanged assigns.
        mBinding.attetionButton.text = if ("1" == album.starInfo?.isFollow.toString()) "已关注" else "+关注"
        mBinding.attetionButton.background =
            if ("1" == album.starInfo?.isFollow.toString()) resources.getDrawable(R.drawable.author_info_attentioned_bg) else resources.getDrawable( R.drawable.author_info_attention_bg)

        mBinding.attetionButton.setOnClickListener {
            // The click changes no UI directly; the button changes in onFollowStateChanged when
            // the manager notifies listeners. With a null starName the manager is skipped but the
            // PV event, carrying the intended new state, is still sent.
            album.starInfo?.starName?.let { FollowStateManager.setFollowState(it, album.starInfo?.starId.toString(), "1" == album.starInfo?.isFollow.toString()) }
            PvEventManager.albumStarFollowClick(album.starInfo?.starId.toString(), "1" != album.starInfo?.isFollow.toString())
        }
        mBinding.starInfoLayout.setOnClickListener {
            StarPersonalActivity.launch(this@AuthorActivity, "${album.starInfo?.starId}")
        }
        //4.观察数据
        mViewModel.zhanjie.observe(this) { zhanjie ->
            if (null == zhanjie) return@observe
            // A null emission is ignored, leaving the header values from the intent.
            mBinding.tvStarDesc.text = "${zhanjie.albumCount.toString()} 发布的合辑"
            Glide.with(mBinding.ivStarCover.context).load(zhanjie.userUrl)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    // Returning true stops Glide from setting the image itself, so the drawable is
                    // set here and faded from alpha 0 to 1 over 200 ms.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding.ivStarCover.alpha = 0f
                        mBinding.ivStarCover.setImageDrawable(resource)
                        mBinding.ivStarCover.animate().alpha(1f).setDuration(200).start()
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide apply its normal failure handling to the
                        // target.
                        return false
                    }
                })
                .into(mBinding.ivStarCover)
            mBinding.attetionButton.text = if ("1" == zhanjie.userIsFollow) "已关注" else "+关注"
            mBinding.attetionButton.background = if ("1" == zhanjie.userIsFollow) resources.getDrawable(R.drawable.author_info_attentioned_bg) else resources.getDrawable(
                R.drawable.author_info_attention_bg)
            mBinding.titleTag.background = if ("1" == zhanjie.isV) mBinding.titleTag.context.resources.getDrawable(
                R.drawable.look_star_tag) else mBinding.titleTag.context.resources.getDrawable(R.drawable.look_official_tag)
        }
        // Each emission holds the full list to show, replacing the adapter data, and it ends the
        // loading state; a null value would crash on !!.
        mViewModel.albums.observe(this) {
            isLoading = false
            albumAdapter.setData(it!!)
            if (mViewModel.hasMore) hideLoadMore() else showNoMore()
        }

        // Registered after the observers; onDestroy removes it so the manager does not hold a
        // finished activity.
        FollowStateManager.addListener(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        FollowStateManager.removeListener(this)
    }

    /**
     * Only events whose userId matches this author's starId string apply. Storing 1 or 0 back into
     * starInfo makes the next button click report the current state.
     */
    override fun onFollowStateChanged(userId: String, userName: String, isFollow: Boolean) {
        if (album.starInfo?.starId.toString().equals(userId)) {
            mBinding.attetionButton.text = if (isFollow) "已关注" else "+关注"
            mBinding.attetionButton.background = if (isFollow) resources.getDrawable(R.drawable.author_info_attentioned_bg) else resources.getDrawable( R.drawable.author_info_attention_bg)
            album.starInfo?.let { it.isFollow = if (isFollow) 1 else 0 }
        }
    }

    /**
     * Worked example with startLocation 450, headerHeight 1200 and titleBarHeight 240: scrollY 450
     * or less gives 0, 960 or more gives 1, and 705 gives 255 / 510 = 0.5.
     */
    private fun updateToolbarAlpha(scrollY: Int) {
        val alpha = when {
            scrollY <= startLocation -> 0f
            scrollY >= headerHeight - titleBarHeight -> 1f
            else -> (scrollY - startLocation).toFloat() / (headerHeight - startLocation - titleBarHeight)
        }
        // 标题栏背景：由透明渐变为白色
        val backgroundColor = when {
            // At alpha 0.5 the middle branch gives 127 shl 24 or 0xFFFFFF, which is 0x7FFFFFFF,
            // half-transparent white.
            alpha <= 0f -> 0
            alpha >= 1f -> 0xFFFFFFFF
            else -> ((255 * alpha).toInt() shl 24) or 0xFFFFFF
        }.toInt()
        // 返回图标：由白色渐变为黑色
        val iconColor = when {
            alpha <= 0f -> 0xFFFFFFFF
            alpha >= 1f -> 0xFF000000
            else -> {
                // At alpha 0.5, gray is 127 and the color is 0xFF7F7F7F, so the icon moves from
                // white toward black as the bar turns white.
                val gray = (255 * (1 - alpha)).toInt()
                gray or ((gray shl 16) or 0xFF000000.toInt() or (gray shl 8))
            }
        }
        mBinding.appBarLayout.setBackgroundColor(backgroundColor)
        mBinding.title.alpha = alpha
        mBinding.ivBack.setColorFilter(iconColor.toInt())
    }

    /**
     * Repeats the scroll listener's guard so that any caller is protected. The userId is read
     * again from the intent extra, which is the same Album that initView stored.
     */
    private fun loadMore() {
        if (isLoading || !mViewModel.hasMore) return
        isLoading = true
        showLoadMore()
        mViewModel.loadMoreAlbums(intent.getParcelableExtra<Album>(EXTRA_STAR_ID)?.userId.toString())
    }

    /**
     * loadMore shows this footer; the albums observer then hides it or swaps it for the no-more
     * footer.
     */
    private fun showLoadMore() {
        mBinding.loadMoreLayout.visibility = VISIBLE
        mBinding.noMoreLayout.visibility = GONE
    }

    private fun hideLoadMore() {
        mBinding.loadMoreLayout.visibility = GONE
    }

    private fun showNoMore() {
        mBinding.loadMoreLayout.visibility = GONE
        mBinding.noMoreLayout.visibility = VISIBLE
    }
    /**
     * The same button toggles the popup: if one is showing, it is only dismissed.
     */
    private fun showMorePopup(authorId: String, anchorView: View) {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }
        val popupBinding = PopupAuthorMoreBinding.inflate(LayoutInflater.from(this))
        // The popup is 90 dp wide. A transparent background together with outside-touch and focus
        // lets outside taps and the back key dismiss it.
        popupWindow = PopupWindow(
            popupBinding.root,
            ScreenUtil.dp2px(this, 90f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
            animationStyle = R.style.MorePopupAnimation
        }

        popupBinding.layoutReport.setOnClickListener {
            // The report screen gets album.starId, while the blacklist call below uses
            // album.userId.
            ReportActivity.launch(popupBinding.layoutReport.context, authorId)
            popupWindow?.dismiss()
        }

        // On confirm, the list is hidden and the blacklist notice is shown right away, without
        // waiting for the blackList call to finish.
        popupBinding.layoutBlackList.setOnClickListener {
            popupWindow?.dismiss()
            popupWindow?.dismiss()

            // 使用公共的 CommonDialog 显示拉黑警告
            CommonDialog.show(
                context = this,
                iconResId = R.drawable.look_black_warning_icon,
                title = "确定拉黑该作者吗？",
                desc = "拉黑后将无法看到该作者发布的所有内容",
                cancelText = "我再想想",
                confirmText = "确认拉黑",
                leftBg = R.drawable.look_normal_botton_bg,
                rightBg = R.drawable.bg_btn_confirm,
                onCancel = {},
                onConfirm = {mViewModel.blackList(album.userId.toString())
                mBinding.rvPhotos.visibility = GONE
                mBinding.blackListLayout.visibility = VISIBLE}
            )
        }

        // Drops the popup below the anchor, aligned to its end edge and shifted 10 dp toward the
        // start.
        popupWindow?.showAsDropDown(
            anchorView,
            -ScreenUtil.dp2px(this, 10f),
            0,
            Gravity.END
        )
    }
}
