/*
 * Shows a star's profile page: a header with the star's cover, description, follow button and tag,
 * a horizontal author list, and a two-column album grid that loads more pages as the user nears
 * the bottom. The ViewModel's star info and album LiveData drive all content, and the observers
 * set up in initView redraw the views whenever either changes. Scrolling the page fades the
 * toolbar from transparent to white, using header sizes measured once layout is done. Follow
 * changes made anywhere reach this page through FollowStateManager, which is registered in
 * initView and unregistered in onDestroy.
 */
package com.garritia.gartelin.ui.album

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gartelin.base.BaseActivity
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.utils.ScreenUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.ActivityStarPersonalBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.manager.share.NativeWeChatShareManager
import com.garritia.gartelin.ui.main.home.AlbumAdapter
import com.garritia.gartelin.utils.FollowStateManager
import com.garritia.gartelin.widget.ShareDialog

/**
 * Also listens for follow changes so the follow button stays in step with other screens.
 */
class StarPersonalActivity : BaseActivity<StarPersonalViewModel, ActivityStarPersonalBinding>(R.layout.activity_star_personal), FollowStateManager.FollowStateChangeListener {

    companion object {
        private const val EXTRA_STAR_ID = "extra_star_id"

        /**
         * The star id travels as an intent extra; if the extra is missing, the id is read as an
         * empty string for both the first load and paging.
         */
        fun launch(context: Context, starId: String) {
            val intent = Intent(context, StarPersonalActivity::class.java).apply {
                putExtra(EXTRA_STAR_ID, starId)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var authorAdapter: AuthorAdapter
    private lateinit var albumAdapter: AlbumAdapter
    /**
     * Stays zero until starHeader has been laid out; updateToolbarAlpha divides by a span built
     * from this value.
     */
    private var headerHeight = 0
    /**
     * Scroll offset at which the toolbar fade begins: 150dp in pixels, set together with
     * headerHeight.
     */
    private var startLocation = 0
    /**
     * Full app bar height (status bar plus toolbar), so the fade ends when the header's bottom
     * reaches the bar.
     */
    private var titleBarHeight = 0
    /**
     * Set when a page request starts and cleared when albums arrive, so only one next-page request
     * runs at a time.
     */
    private var isLoading = false
    private var isLastPage = false


    override fun setFullScreen(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Set transparent status bar with dark status bar icons
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The content is drawn under the transparent status bar, so the app bar below is grown to
        // cover it.
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        mBinding.apply {

            // Get status bar height
            val statusBarHeight = ScreenUtil.getStatusBarHeight(this@StarPersonalActivity)
            val actionBarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)

            // Add status bar height to AppBarLayout height
            appBarLayout.layoutParams.height = statusBarHeight + actionBarHeight
            // Stored for updateToolbarAlpha, which uses it to end the fade before the header is
            // fully scrolled away.
            titleBarHeight = appBarLayout.layoutParams.height

            // Add margin to toolbar
            val toolbarParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
            // Pushes the toolbar below the status bar, since the app bar now reaches the top of
            // the screen.
            toolbarParams.topMargin = statusBarHeight
            toolbar.layoutParams = toolbarParams

            // Setup author list
            authorAdapter = AuthorAdapter()
            rvAuthors.apply {
                layoutManager = LinearLayoutManager(
                    this@StarPersonalActivity,
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = authorAdapter
            }

            // Setup album list
            albumAdapter = AlbumAdapter().apply {
                pageType = 203
            }
            rvPhotos.apply {
                // Two columns of varying height, filled top to bottom.
                layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                adapter = albumAdapter
            }

            // Setup scroll listener for toolbar background alpha
            pageScroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                updateToolbarAlpha(scrollY)

                // 检查是否需要加载更多
                val scrollView = pageScroll
                val childView = scrollView.getChildAt(0)
                // Pixels left before the content's bottom edge: with a child bottom of 3000, a
                // view height of 1800 and scrollY 1150, diff is 50, which is within 100, so the
                // next page is requested.
                val diff = childView.bottom - (scrollView.height + scrollView.scrollY)

                if (diff <= 100 && !isLoading && mViewModel.hasMore) {
                    loadMore()
                }
            }

            ivBack.setOnClickListener {
                finish()
            }

            share.setOnClickListener {
                showShareDialog()
            }

            // Runs after layout, so the measured header height is real; until then both values are
            // zero and any positive scroll turns the toolbar fully white.
            starHeader.post {
                headerHeight = starHeader.height
                startLocation = ScreenUtil.dp2px(starHeader.context, 150f)
            }

            // Load data
            val starId = intent.getStringExtra(EXTRA_STAR_ID) ?: ""
            // Only the star info load is started here; album pages are fetched through
            // loadMoreAlbums when the user scrolls.
            mViewModel.loadStarInfo(starId)

            // Observe star info data
            mViewModel.starPersonInfo.observe(this@StarPersonalActivity) { starPersonInfo ->
                tvStarDesc.text =
                    "${starPersonInfo.starInfo.zhanCount} 追星大咖    ${starPersonInfo.starInfo.albumCount} 合辑"
                // The listener returns true on success, so Glide does not set the image itself;
                // the callback sets the drawable and fades it in over 500 ms. On failure it
                // returns false, leaving Glide's normal failure handling in place.
                Glide.with(ivStarCover.context)
                    .load(starPersonInfo.starInfo.starUrl)
                    .centerCrop()
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Fade the cover in after it is loaded
                            mBinding.ivStarCover.alpha = 0f
                            mBinding.ivStarCover.setImageDrawable(resource)
                            mBinding.ivStarCover.animate()
                                .alpha(1f)
                                .setDuration(500)
                                .start()
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                    })
                    .into(mBinding.ivStarCover)

                // An isFollow of 0 shows the follow button, and any other value shows the followed
                // icon.
                btnFollow.background = resources.getDrawable(
                    if (starPersonInfo.starInfo.isFollow == 0) {
                        R.drawable.look_person_attention_button
                    } else {
                        R.drawable.look_followed_icon
                    }
                )

                // Reads the current LiveData value at click time, not the captured starPersonInfo,
                // so it sees the isFollow flag updated by onFollowStateChanged.
                btnFollow.setOnClickListener {
                     FollowStateManager.setFollowState(mViewModel.starPersonInfo.value!!.starInfo.starName,
                         mViewModel.starPersonInfo.value!!.starInfo.starId.toString(),
                      mViewModel.starPersonInfo.value!!.starInfo.isFollow==1
                  )
                    // The analytics call gets the opposite of the current flag, so it is true when
                    // the star is not yet followed.
                    PvEventManager.starDetailFollowClick(mViewModel.starPersonInfo.value!!.starInfo.starId.toString(),  mViewModel.starPersonInfo.value!!.starInfo.isFollow != 1
)
                }
                btnFollow.visibility = android.view.View.VISIBLE

                // 设置作者列表
                rvAuthors.visibility =
                    if (starPersonInfo.zhanList.isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                authorAdapter.updateData(starPersonInfo.zhanList)

                // Only an isV of exactly "1" selects the star tag; anything else, null included,
                // selects the official tag.
                titleTag.background = if ("1" == starPersonInfo.starInfo.isV) titleTag.context.resources.getDrawable(R.drawable.look_star_tag) else titleTag.context.resources.getDrawable(
                    R.drawable.look_official_tag
                )
            }

            // Observe albums data
            mViewModel.albums.observe(this@StarPersonalActivity) { albums ->
                isLoading = false
                albumAdapter.setData(albums)
                // The footer follows hasMore after each album update: the spinner hides while more
                // pages remain, and the no-more footer appears once they run out.
                if (mViewModel.hasMore) {
                    hideLoadMore()
                } else {
                    showNoMore()
                }
            }

            // 注册关注状态监听
            FollowStateManager.addListener(this@StarPersonalActivity)

        }
    }

    private fun loadMore() {
        // Checked again here because the scroll listener can fire many times before the first
        // response clears isLoading.
        if (!isLoading && mViewModel.hasMore) {
            isLoading = true
            showLoadMore()
            val starId = intent.getStringExtra(EXTRA_STAR_ID) ?: ""
            mViewModel.loadMoreAlbums(starId)
        }
    }

    private fun showLoadMore() {
        mBinding.apply {
            loadMoreLayout.visibility = android.view.View.VISIBLE
            noMoreLayout.visibility = android.view.View.GONE
        }
    }

    private fun hideLoadMore() {
        mBinding.apply {
            loadMoreLayout.visibility = android.view.View.GONE
        }
    }

    private fun showNoMore() {
        mBinding.apply {
            loadMoreLayout.visibility = android.view.View.GONE
            noMoreLayout.visibility = android.view.View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showShareDialog() {
        try {
            // A null or empty album list throws here; the catch below swallows it, so neither the
            // dialog nor the share analytics event happens.
            val firstAlbum = mViewModel.albums.value!![0]

            firstAlbum?.let {
                // The title falls back to a fixed text when the first album has no name, and the
                // description counts only the albums loaded so far.
                ShareDialog.show(
                    this,
                    title = it.name ?: "精彩合辑",
                    description = "发现精彩内容，共包含 ${mViewModel.albums.value!!.size} 个合辑",
                    url =
                        NativeWeChatShareManager.getShareLinkUrl(
                            it.url,
                            "" + it.aHot,
                            "" + (it.starInfo?.albumCount ?: 0),
                            "" + (it.starInfo?.starId ?: 0),
                            "" + it.imageCount,
                            "" + (it.starInfo?.starId ?: 0),
                            "" + UserManager.user?.userId,
                            "106"
                        ), it.url,
                )

            }

            // Sent only after ShareDialog.show returns without throwing.
            PvEventManager.starDetailShareClick( "" + firstAlbum?.starInfo?.starId,"1"
            )
        } catch (e: Exception) {
        }
    }

    private fun updateToolbarAlpha(scrollY: Int) {
        // Maps scroll to a 0..1 value. For example, with startLocation 450, headerHeight 1200 and
        // titleBarHeight 200, a scrollY of 725 gives (725 - 450) / (1200 - 450 - 200) = 275 / 550
        // = 0.5.
        val alpha = when {
            scrollY <= startLocation -> 0f
            scrollY >= headerHeight - titleBarHeight -> 1f
            else -> (scrollY - startLocation).toFloat() / (headerHeight - startLocation - titleBarHeight)
        }

        mBinding.apply {
            appBarLayout.setBackgroundColor(
                if (alpha <= 0f) {
                    android.graphics.Color.TRANSPARENT
                } else if (alpha >= 1f) {
                    android.graphics.Color.WHITE
                } else {
                    // At alpha 0.5 this is 127, a half-transparent white background.
                    val value = (alpha * 255).toInt()
                    android.graphics.Color.argb(
                        value,
                        255,
                        255,
                        255
                    )
                }
            )

            title.alpha = alpha
            val textColor = if (alpha <= 0f) {
                android.graphics.Color.WHITE
            } else if (alpha >= 1f) {
                android.graphics.Color.BLACK
            } else {
                // The back icon moves from white to black as the bar turns white; at alpha 0.5
                // each channel is 127, a mid gray.
                val value = ((1 - alpha) * 255).toInt()
                android.graphics.Color.argb(255, value, value, value)
            }
            ivBack.setColorFilter(textColor)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in initView, so the manager holds no reference to this activity
        // after it is destroyed.
        FollowStateManager.removeListener(this)
    }

    override fun onFollowStateChanged(userId: String, userName: String, isFollow: Boolean) {
        // 更新当前页面的关注状态
        if (userId == mViewModel.starPersonInfo.value?.starInfo?.starId?.toString()) {
            // Acts only when the changed id matches this page's star id as a string; the button
            // uses the same drawables as the star info observer.
            mBinding.btnFollow.background = resources.getDrawable(
                if (!isFollow) {
                    R.drawable.look_person_attention_button
                } else {
                    R.drawable.look_followed_icon
                }
            )
            // Writes the new state into the LiveData value in place, without posting, so the next
            // follow click sends the updated flag.
            mViewModel.starPersonInfo.value!!.starInfo.isFollow = if (isFollow) 1 else 0
        }
    }


}
