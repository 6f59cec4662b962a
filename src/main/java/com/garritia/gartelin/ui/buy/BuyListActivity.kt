/*
 * Shows a two-column grid of albums that MemberViewModel loads page by page, and fetches the next
 * page when the list is scrolled to its end. Each list the view model emits is copied, given a
 * placeholder album at index 0, and submitted to the adapter. The span lookup stretches that
 * placeholder across both columns. The view model's isLoading and hasMore values gate the scroll
 * listener, so a page is requested only when more exist and none is in flight. When hasMore is
 * false, a throttled toast reports the end instead.
 */
package com.garritia.gartelin.ui.buy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartelin.base.BaseActivity
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.utils.ToastUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.StarInfo
import com.garritia.gartelin.databinding.ActivityBuyListBinding
import com.garritia.gartelin.ui.main.member.MemberAdapter
import com.garritia.gartelin.ui.main.member.MemberViewModel

class BuyListActivity : BaseActivity<MemberViewModel, ActivityBuyListBinding>(R.layout.activity_buy_list) {
    /**
     * Shared by the observer, which feeds it lists, and by the RecyclerView set up in initView.
     */
    private var adapter = MemberAdapter(1)
    /**
     * Local copy of the view model's isLoading LiveData so the scroll listener can read it
     * directly; it stays false until the first emission.
     */
    private var isLoading = false
    /**
     * Time in milliseconds of the last end-of-list toast; the starting 0 lets the first toast show
     * at once.
     */
    private var lastShowNoMoreTime = 0L
    /**
     * Passed as the second argument to every fetchMemberData call on this screen.
     */
    private val PAGE_DATA_TYPE = 11

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BuyListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createObserve() {
        // Runs on every emission, including empty pages, so the grid always gets at least the
        // placeholder item.
        mViewModel.memberList.observe(this) { list: List<Album> ->
            val mutableList = list.toMutableList()
            val emptyAlbum = Album(
                0,
                "",
                0,
                0,
                "",
                0,
                "",
                "",
                0,
                "",
                1,
                1,
                "",
                "",
                "",
                "",
                1,
                1,
                0,
                StarInfo(0, "0", "", "", 1, "", 1, ""),
                null
            )

            // Inserting at 0 shifts real albums to positions 1..n, which matches the span lookup
            // that widens only position 0; without it the first real album would span both
            // columns.
            mutableList.add(0, emptyAlbum)
            adapter.submitList(mutableList)

            // Any emission ends the load-more footer that the scroll listener showed.
            hideLoadMore()
        }

        mViewModel.isLoading.observe(this) { loading ->
            isLoading = loading
        }
        // Issued after both observers are registered, so the first result and loading state reach
        // them.
        mViewModel.fetchMemberData(true, PAGE_DATA_TYPE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏图标为深色模式
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Sets the toolbar's top margin to the status bar height so it sits below the system
        // icons.
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        val params = mBinding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight
        mBinding.toolbar.layoutParams = params

        mBinding.ivBack.setOnClickListener { finish() }

        // 设置 GridLayoutManager
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 第0个item占2格
                return if (position == 0) 2 else 1
            }
        }

        mBinding.rvBuyList.apply {
            this.layoutManager = layoutManager
            adapter = this@BuyListActivity.adapter
            // Horizontal padding is 9 raw pixels, while the bottom padding is 20dp converted to
            // pixels; with clipToPadding off, items scroll into that bottom space.
            setPadding(9, 0, 9, ScreenUtil.dp2px(this@BuyListActivity, 20f))
            clipToPadding = false
            // 关键优化：开启固定尺寸，避免重复测量
            setHasFixedSize(true)

            // 设置item缓存数量
            setItemViewCacheSize(0)

            // 添加滚动监听处理加载更多
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // With 21 items (placeholder plus 20 albums), the bottom check passes once
                    // position 20 is visible.
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount

                    // 当滑动到底部时触发加载更多
                    if (lastVisibleItem >= totalItemCount - 1) {
                        // onScrolled keeps firing while at the bottom, so isLoading blocks
                        // duplicate fetches; a null hasMore matches neither branch and nothing
                        // happens.
                        if (mViewModel.hasMore.value == true && !isLoading) {
                            showLoadMore()
                            mViewModel.fetchMemberData(false, PAGE_DATA_TYPE)
                        } else if (mViewModel.hasMore.value == false) {
                            showNoMore()
                        }
                    }
                }
            })
        }
    }

    private fun showLoadMore() {
        mBinding.loadMoreLayout.visibility = View.VISIBLE
    }

    private fun hideLoadMore() {
        mBinding.loadMoreLayout.visibility = View.GONE
    }

    private fun showNoMore() {
        // For toasts at 1000 ms and 5500 ms, the gap of 4500 is not over 5000, so the second is
        // dropped; one at 6001 ms would show.
        val currentTime = System.currentTimeMillis()
        // 防抖：5秒内不重复弹出
        if (currentTime - lastShowNoMoreTime > 5000) {
            ToastUtil.showShort(this, "没有更多了")
            lastShowNoMoreTime = currentTime
        }
    }
}
