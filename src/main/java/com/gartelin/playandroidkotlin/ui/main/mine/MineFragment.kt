/*
 * Renders the signed-in user's profile page: a header with avatar, ID, name, bio and membership
 * card, a two-column grid of the user's own albums that pages in more as the outer scroll view
 * nears its end, and a horizontal strip of purchases. initView sizes the toolbar below the status
 * bar and sets up clicks, adapters, scroll handling and observers, while createObserve requests
 * user info and binds view model LiveData to the lists and their empty, load-more and no-more
 * footers. Header data comes from UserManager (its update listener and fragment resume) and from
 * the view model's observable user. Callbacks on that user are collected in userCallbacks and,
 * with the UserManager listener, detached in onDestroyView. Paging is serialised by loadingMore,
 * which is set when a page request starts and cleared when albumList emits.
 */
package com.gartelin.playandroidkotlin.ui.main.mine

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.gartelin.base.BaseFragment
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.utils.ToastUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.FragmentMineBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.notify.EventCenter
import com.garritia.gartelin.ui.buy.BuyListActivity
import com.garritia.gartelin.ui.dialog.CreateAlbumDialog
import com.garritia.gartelin.ui.main.MainActivity
import com.garritia.gartelin.ui.main.home.AlbumAdapter
import com.garritia.gartelin.ui.main.mine.BuyAdapter
import com.garritia.gartelin.ui.main.mine.NoScrollStaggeredGridLayoutManager
import com.garritia.gartelin.ui.member.MemberActivity
import com.garritia.gartelin.ui.setting.EditInfoActivity
import com.garritia.gartelin.ui.setting.SettingActivity

import kotlinx.coroutines.launch

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>(R.layout.fragment_mine) {
    companion object {
        /**
         * Takes no arguments, so each call yields an identical fresh fragment.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
        /** v2/album/list type of the user's own albums. */
        const val albumType = 6
    }
    /**
     * Created in initView; the albumList observer calls setData on it, so an emission before
     * initView would throw UninitializedPropertyAccessException.
     */
    private lateinit var albumsAdapter: AlbumAdapter
    private lateinit var buyAdapter: BuyAdapter

    /**
     * Set by loadMoreAlbums and cleared only by the albumList observer, so at most one next-page
     * request is outstanding until the list is delivered.
     */
    private var loadingMore: Boolean = false
    /** The view's callbacks on the view model's user, removed with the view. */
    private val userCallbacks = mutableListOf<Observable.OnPropertyChangedCallback>()

    /**
     * Filled in initView; for example a 72 px status bar plus 50 dp at density 3 (150 px) gives a
     * toolbarTotalHeight of 222 px.
     */
    private var statusBarHeight = 0
    private var toolbarTotalHeight = 0

    // 常量定义
    private val toolbarHeightDp = 50
    /**
     * Scroll range in dp over which the toolbar fades from transparent to white;
     * updateToolbarAlpha converts both to pixels on every call.
     */
    private val scrollStartDp = 30f
    private val scrollEndDp = 80f

    // 监听用户信息更新
    private val userUpdateListener: () -> Unit = {
        updateUserInfo()
    }

    // 加载更多数据
    private fun loadMoreAlbums() {
        // A null hasMore counts as no more pages; the refresh path in createObserve passes true as
        // the last argument, whereas this next-page request passes false.
        if (!loadingMore && mViewModel.hasMore.value == true) {
            loadingMore = true
            showLoadMore()
            mViewModel.fetchAlbumData(albumType,"0", false)
        }
    }

    // 显示创建相册对话框
    private fun showCreateAlbumDialog() {
        // The dialog only forwards its three values to onCreateAlbum; success or failure comes
        // back later through albumCreatedResult as a toast, and the click event is logged when the
        // dialog opens, whatever the user then does.
        CreateAlbumDialog(requireContext()) { title, description, isPublic ->
            onCreateAlbum(title, description, isPublic)
        }.show()
        PvEventManager.createAlbumClick()
    }

    /**
     * The load-more and no-more footers are kept mutually exclusive here and in showLoadMore;
     * hideLoadMore hides only the load-more footer.
     */
    private fun showNoMoreLayout() {
        mBinding.loadMoreLayout.visibility = View.GONE
        mBinding.noMoreLayout.visibility = View.VISIBLE
    }

    private fun showToast(message: String) {
        ToastUtil.showShort(requireContext(), message)
    }

    // 根据滚动距离更新Toolbar背景透明度
    private fun updateToolbarAlpha(scrollY: Int) {
        // At density 3, startPx is 90 and endPx is 240; a scrollY of 165 gives progress 75 / 150 =
        // 0.5, alphaInt 127 and the colour 0x7FFFFFFF, half-transparent white.
        val startPx = ScreenUtil.dp2px(requireContext(), scrollStartDp)
        val endPx = ScreenUtil.dp2px(requireContext(), scrollEndDp)

        val alpha = when {
            scrollY <= startPx -> 0f
            scrollY >= endPx -> 1f
            else -> {
                val progress = (scrollY - startPx).toFloat() / (endPx - startPx)
                progress.coerceIn(0f, 1f)
            }
        }

        val alphaInt = (alpha * 255).toInt()
        // The alpha goes into the top byte and is ORed with white RGB; the two ends use exact
        // constants, Color.TRANSPARENT being 0 and Color.WHITE 0xFFFFFFFF.
        val backgroundColor = when {
            alpha <= 0f -> Color.TRANSPARENT
            alpha >= 1f -> Color.WHITE
            else -> (alphaInt shl 24) or 0x00FFFFFF
        }

        mBinding.toolbar.setBackgroundColor(backgroundColor)
    }

    /**
     * Reads the user cached in UserManager; if there is none, nothing changes and the header keeps
     * whatever it last showed.
     */
    private fun updateUserInfo() {
        UserManager.getUser()?.let { user ->
            val avatarUrl: String? = user.userUrl
            // Null and empty URLs both skip Glide and show the default logo, which also serves as
            // Glide's placeholder and error image, so the avatar is never left blank.
            if (!avatarUrl.isNullOrEmpty()) {
                Glide.with(requireContext())
                    .load(avatarUrl)
                    .placeholder(R.drawable.look_round_default_logo)
                    .error(R.drawable.look_round_default_logo)
                    .circleCrop()
                    .into(mBinding.ivAvatar)
            } else {
                mBinding.ivAvatar.setImageResource(R.drawable.look_round_default_logo)
            }
            // Only the string "1" selects the upgraded card; any other value, including null,
            // shows the basic one.
            mBinding.cardMember.setImageResource(
                if ("1" != user.isVip) R.drawable.look_mine_member_card else R.drawable.look_mine_member_card_more
            )
            mBinding.tvUserId.text = "ID:  " + user.userId
            mBinding.tvUserName.text = user.userName
            mBinding.tvUserBio.text = user.userDesc
        }
    }

    /**
     * Fixed page identifier and properties supplied to BaseFragment through these overrides.
     */
    override fun getPageId(): String? {
        return "mine_fragment_page"
    }

    override fun getCustomProperties(): Map<String, String> {
        return mapOf(
            "fragment_name" to "MineFragment",
            "fragment_type" to "main_tab"
        )
    }

    override fun createObserve() {
        super.createObserve()
        // 获取用户信息
        lifecycleScope.launch {
            // Runs in a coroutine bound to the fragment's lifecycle, so it is cancelled when the
            // fragment is destroyed rather than when only its view is.
            mViewModel.fetchMyInfo()
        }
        // 监听购买列表刷新事件
        EventCenter.refreshBuyList.observe(viewLifecycleOwner) { notifyType ->
            if (!TextUtils.isEmpty(notifyType)) {
                // Null or empty notifications are ignored; "refresh_albums" reloads the album list
                // with true as the last argument, and any other non-empty value refreshes
                // purchases instead.
                if (notifyType == "refresh_albums") {
                    mViewModel.fetchAlbumData(albumType, "0",true)
                } else {
                    mViewModel.refreshBuyAlbums()
                }
            }
        }
        // 观察相册列表数据变化
        mViewModel.albumList.observe(viewLifecycleOwner) { albums ->
            albumsAdapter.setData(albums)
            // LiveData.setValue must run on the main thread, which holds here because observers
            // are delivered there.
            mViewModel.isLoading.value = false
            loadingMore = false
            mBinding.tvMyAlbumsDesc.text="${albums.size}个合辑"
            // An empty list hides the grid and both footers and shows the empty layout; otherwise
            // the no-more footer appears once hasMore is not true, and while more pages remain
            // only the load-more footer is hidden.
            if (albums.isEmpty()) {
                mBinding.rvAlbums.visibility = View.GONE
                mBinding.AlbumsEmptyLayout.visibility = View.VISIBLE
                mBinding.loadMoreLayout.visibility = View.GONE
                mBinding.noMoreLayout.visibility = View.GONE
            } else {
                mBinding.rvAlbums.visibility = View.VISIBLE
                mBinding.AlbumsEmptyLayout.visibility = View.GONE
                if (mViewModel.hasMore.value==true) {
                        hideLoadMore()
                } else {
                    showNoMoreLayout()
                }
            }
        }
        // 观察加载状态变化
        mViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
        }

        mViewModel.members.observe(viewLifecycleOwner) { members ->
            buyAdapter.submitList(members)
            // post defers the scroll until after the current main-thread work, so the strip
            // returns to its first item once the new list is in place.
            mBinding.rvBuy.post {
                mBinding.rvBuy.scrollToPosition(0)
            }
        }

        mViewModel.albumCreatedResult.observe(viewLifecycleOwner) { success ->
            if (success) {
                showToast("相册创建成功")
            } else {
                showToast("相册创建失败")
            }
        }
        // 监听用户信息变化
        mViewModel.user.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Fires on any property change of the view model's user; a null user resets the avatar
            // to the default logo.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mViewModel.user.get()?.let { user ->
                    val avatarUrl: String? = user.userUrl
                    if (!avatarUrl.isNullOrEmpty()) {
                        Glide.with(requireContext())
                            .load(avatarUrl)
                            .placeholder(R.drawable.look_round_default_logo)
                            .error(R.drawable.look_round_default_logo)
                            .circleCrop()
                            .into(mBinding.ivAvatar)
                    } else {
                        mBinding.ivAvatar.setImageResource(R.drawable.look_round_default_logo)
                    }
                } ?: run{
                    mBinding.ivAvatar.setImageResource(R.drawable.look_round_default_logo)
                }
            }
        }.also { userCallbacks += it })
    }
    private fun hideLoadMore() {
        mBinding.loadMoreLayout.visibility = View.GONE
    }

    /**
     * The toolbar is made status bar plus 50 dp tall with top padding equal to the status bar, and
     * the scroll view gets the same total as top padding so its content starts below the toolbar.
     */
    override fun initView() {
        // Without a context the status bar height is taken as 0, leaving a plain 50 dp toolbar.
        statusBarHeight = context?.let { ScreenUtil.getStatusBarHeight(it) } ?: 0
        toolbarTotalHeight =
            ScreenUtil.dp2px(mBinding.toolbar.context, 50f) + statusBarHeight
        val layoutParams: ViewGroup.LayoutParams = mBinding.toolbar.layoutParams
        layoutParams.height = toolbarTotalHeight
        mBinding.toolbar.layoutParams = layoutParams

        mBinding.pageScroll.setPadding(
            0,
            toolbarTotalHeight,
            0,
            0
        )

        mBinding.toolbar.setPadding(0,statusBarHeight,0,0)

        // 设置根布局的padding
        mBinding.mineRootview.setPadding(0,0,0,0)

        mBinding.ivSettings.setOnClickListener {
            // 打开设置页面
            SettingActivity.launch(requireContext())
            PvEventManager.mySettingsClick()
        }

        // The safe cast makes this click do nothing when the host activity is not MainActivity.
        mBinding.buyEmptyLayout.setOnClickListener {
            (requireActivity() as? MainActivity)?.switchToMemberFragment()
        }

        mBinding.btnEditProfile.setOnClickListener {
            // The editor opens only when a cached user exists, though the click is logged either
            // way.
            UserManager.getUser()?.let { user ->
                EditInfoActivity.launch(requireContext(), user)
            }
            PvEventManager.myEditProfileClick()
        }
        mBinding.btnNewAlbum.setOnClickListener {
            showCreateAlbumDialog()
        }
        // Returning true consumes the long press, so no further long-click handling takes place.
        mBinding.btnNewAlbum.setOnLongClickListener(View.OnLongClickListener {
            true
        })
        mBinding.cardMember.setOnClickListener {
            MemberActivity.launch(requireContext(),"")
            PvEventManager.myVipCardClick()
        }
        mBinding.ivAvatar.setOnClickListener {
            UserManager.getUser()?.let { user ->
                EditInfoActivity.launch(requireContext(), user)
            }
            PvEventManager.myAvatarClick()
        }
        // 初始化相册列表
        albumsAdapter = AlbumAdapter().apply {
            pageStyle = 1
            isMyAlbum = true
        }

        // 设置RecyclerView
        mBinding.rvAlbums.apply {
            // Nested scrolling is disabled below, so pageScroll does all scrolling; that is why
            // paging is triggered from pageScroll's listener rather than from the RecyclerView.
            layoutManager = NoScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                isItemPrefetchEnabled = true
            }
            adapter = albumsAdapter
            visibility = View.VISIBLE
            // 优化RecyclerView
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            // Raises the recycled-view pool for view type 0 to 20 views, matching the item view
            // cache size set above.
            recycledViewPool.setMaxRecycledViews(0, 20)
            // 禁用嵌套滚动
            setNestedScrollingEnabled(false)
        }
        // 设置滚动监听
        mBinding.pageScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
            // 更新Toolbar的渐变效果
            updateToolbarAlpha(scrollY)
            // 检查是否需要加载更多
            val scrollView = mBinding.pageScroll
            // The left side is the pixels still below the viewport, for example child bottom 3000
            // minus (height 1800 + scrollY 1150) = 50, which is within 100, so the next page is
            // requested; loadMoreAlbums repeats both checks.
            if (scrollView.getChildAt(0).bottom - (scrollView.height + scrollView.scrollY) <= 100 && !loadingMore) {
                if (mViewModel.hasMore.value == true) {
                    loadMoreAlbums()
                }
            }
        })
        // 初始化我的购买
        mBinding.rvBuy.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        buyAdapter = BuyAdapter()
        mBinding.rvBuy.adapter = buyAdapter
        // 设置新购买点击事件
        mBinding.btnNewBuy.setOnClickListener {
            BuyListActivity.launch(requireContext())
            PvEventManager.myAlbumsViewAllClick()
        }
        // 监听用户信息变化
        mViewModel.user.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Unlike the callback in createObserve, this one picks the card from
            // UserManager.isVip() and falls back to empty strings for a null name or bio.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val user = mViewModel.user.get()
                if (user != null) {
                    mBinding.cardMember.setImageResource(
                        if(!UserManager.isVip())R.drawable.look_mine_member_card else R.drawable.look_mine_member_card_more
                    )
                }
                val avatarUrl: String? = user?.userUrl
                if (!avatarUrl.isNullOrEmpty()) {
                    Glide.with(requireContext())
                        .load(avatarUrl)
                        .placeholder(R.drawable.look_round_default_logo)
                        .error(R.drawable.look_round_default_logo)
                        .circleCrop()
                        .into(mBinding.ivAvatar)
                } else {
                    mBinding.ivAvatar.setImageResource(R.drawable.look_round_default_logo)
                }
                mBinding.tvUserId.text = "ID:  " + mViewModel.user.get()?.userId
                mBinding.tvUserName.text = user?.userName ?: ""
                mBinding.tvUserBio.text = user?.userDesc ?: ""
            }
        }.also { userCallbacks += it })
        mViewModel.members.observe(viewLifecycleOwner) { members ->
            if (members.isEmpty()) {
                mBinding.rvBuy.visibility = View.GONE
                mBinding.btnNewBuy.visibility = View.GONE
                mBinding.tvMybuyDesc.text="未解锁写真"
                mBinding.buyEmptyLayout.visibility = View.VISIBLE
            } else {
                buyAdapter.submitList(members)
                mBinding.rvBuy.post {
                    mBinding.rvBuy.scrollToPosition(0)
                }
                mBinding.rvBuy.visibility = View.VISIBLE
                mBinding.btnNewBuy.visibility = View.VISIBLE
                mBinding.tvMybuyDesc.text="已解锁${members.size}个写真"
                mBinding.buyEmptyLayout.visibility = View.GONE
            }

        }

        // 注册用户更新监听
        UserManager.addUserUpdateListener(userUpdateListener)
    }

    /**
     * This pairs with the registration at the end of initView, and with the user callbacks.
     */
    override fun onDestroyView() {
        // userUpdateListener is a field, so the instance removed here is the same one registered
        // in initView; a new lambda would not match it.
        super.onDestroyView()
        // 移除监听器
        UserManager.removeUserUpdateListener(userUpdateListener)
        // Each recorded callback is removed from the view model's user, which outlives this view,
        // and the list is cleared so a recreated view records only its own callbacks.
        userCallbacks.forEach { mViewModel.user.removeOnPropertyChangedCallback(it) }
        userCallbacks.clear()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Called through BaseFragment's pause hook; the helper it delegates to does nothing here.
        pauseDataWhenHidden()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Called through BaseFragment's resume hook, which re-reads the header from UserManager.
        refreshDataWhenVisible()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun refreshDataWhenVisible() {
        // 刷新用户信息
        updateUserInfo()
    }
    private fun pauseDataWhenHidden() {
    }
    private fun showLoadMore() {
        // Shown while a next-page request is in flight and hidden again by the albumList observer.
        mBinding.loadMoreLayout.visibility = View.VISIBLE
        mBinding.noMoreLayout.visibility = View.GONE
    }

    // 处理创建相册的回调
    private fun onCreateAlbum(title: String, description: String, isPublic: Boolean) {
        // The result is reported asynchronously through albumCreatedResult, observed in
        // createObserve.
        mViewModel.createAlbum(title, description, isPublic)
    }
}
