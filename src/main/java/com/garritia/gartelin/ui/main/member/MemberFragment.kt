/*
 * Shows a two-column staggered grid of albums from MemberViewModel. Pull-to-refresh reloads from
 * the first page, and scrolling to the last item appends the next page. Each memberList emission
 * goes to the adapter with a placeholder album put at position 0, and isLoading drives the refresh
 * spinner. A buy-list event marks one album as paid. A user-update listener is registered in
 * initView, removed in onDestroyView, and rebinds every row.
 */
package com.garritia.gartelin.ui.main.member

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.gartelin.base.BaseFragment
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.utils.ScreenUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.StarInfo
import com.garritia.gartelin.databinding.FragmentMemberBinding
import com.garritia.gartelin.notify.EventCenter

class MemberFragment : BaseFragment<MemberViewModel, FragmentMemberBinding>(R.layout.fragment_member) {

    private val adapter = MemberAdapter()

    override fun getPageId(): String = "member_fragment_page"

    override fun getCustomProperties() = mapOf(
        "fragment_name" to "MemberFragment",
        "fragment_type" to "main_tab"
    )

    companion object {
        @JvmStatic
        fun newInstance(): MemberFragment {
            return MemberFragment()
        }
    }

    override fun initView() {
        // 设置状态栏高度的padding，避免重叠
        context?.let {
            val statusBarHeight = ScreenUtil.getStatusBarHeight(it)
            mBinding.rootview.setPadding(0, statusBarHeight, 0, 0)
        }
        
        // 设置页面类型
        adapter.setPageType(211)
        
        // 使用网格布局管理器，一行两列
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.setPadding(9, 0, 9, 0)
        mBinding.recyclerView.clipToPadding = false // 允许 RecyclerView不占据 Padding区域
        // With no view cache, rows scrolled off screen go straight to the recycled pool, so they
        // are rebound when they come back.
        mBinding.recyclerView.setItemViewCacheSize(0)
    
        // 设置下拉刷新
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        
        // 监听RecyclerView滑动事件，实现上拉加载更多
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                // Passing null makes the layout manager return a new array with one position per
                // span, so with two columns this holds two positions.
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                val totalItemCount = layoutManager.itemCount
                
                // 检查最后几个可见项目是否接近列表末尾
                for (position in lastVisibleItemPositions) {
                    // This fires only when some column shows the adapter's last item, and
                    // itemCount includes the placeholder: with 20 albums, itemCount is 21 and
                    // position 20 triggers.
                    if (position >= totalItemCount - 1) {
                        // fetchMemberData sets isLoading to true before it returns, so further
                        // scroll callbacks during the request skip this branch instead of sending
                        // the request again.
                        if (mViewModel.hasMore.value == true && mViewModel.isLoading.value != true) {
                            // 显示上拉加载状态
                            showLoadMore()
                            // 滚动到底部，开始加载更多
                            mViewModel.fetchMemberData(false,10)
                        }
                        break
                    }
                }
            }
        })

        EventCenter.refreshBuyList.observe(getViewLifecycleOwner()) { albumId->
            if(!TextUtils.isEmpty(albumId) && mViewModel != null){
                mViewModel.updateMemberData(albumId);
            }
        }
        UserManager.addUserUpdateListener(userUpdateListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with addUserUpdateListener in initView.
        UserManager.removeUserUpdateListener(userUpdateListener)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posting defers the first request to a later turn of the main thread's queue instead of
        // running it inside lazyLoadData.
        mBinding.recyclerView.post {
            // 请求Member数据
            mViewModel.fetchMemberData(true, 10)
        }
    }
    
    override fun onFragmentPause() {
        super.onFragmentPause()
        // 暂停时的处理逻辑
        pauseDataWhenHidden()
    }
    
    override fun onFragmentResume() {
        super.onFragmentResume()
        // 恢复时的处理逻辑
        refreshDataWhenVisible()
    }
    
    private fun pauseDataWhenHidden() {
        // 这里暂时不需要处理
    }
    
    private fun refreshDataWhenVisible() {
        // 这里暂时不需要主动刷新，保持现有数据即可
    }

    /**
     * Refresh restarts paging at page 1, and the response replaces the list instead of being
     * appended.
     */
    private fun onRefresh() {
        // 刷新Member数据
        mViewModel.fetchMemberData(true, 10)
    }
    
    private fun showLoadMore() {
        // 显示上拉加载状态
        mBinding.loadMoreLayout.visibility = View.VISIBLE
    }
    
    private fun hideLoadMore() {
        // 隐藏上拉加载状态
        mBinding.loadMoreLayout.visibility = View.GONE
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            memberList.observe(viewLifecycleOwner) { albums ->
                var albumList = albums.toMutableList();
                // Every emission gets a placeholder album with id 0 at position 0, so adapter
                // positions are one higher than positions in memberList.
                albumList.add(0, Album(0,"",0,0,"",0,"",
                    "",0, "",1,1,"","",
                    "","",1,1,0, StarInfo(0,"0","","",1,"",1,""),
                    null));
                adapter.submitList(albumList)
                hideLoadMore()
            }
            
            // One flag covers both refresh and load-more requests, so the spinner also shows while
            // a next page loads.
            isLoading.observe(viewLifecycleOwner) { isLoading ->
                mBinding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

    /**
     * This is held in a field so removeUserUpdateListener receives the same instance that
     * addUserUpdateListener got; a new lambda there would not match it.
     */
    private val userUpdateListener: () -> Unit = {
        updateListView()
    }

    /**
     * This rebinds every row after a user update, and any exception thrown while notifying is
     * caught and dropped.
     */
    fun updateListView(){
        try {
            if (mBinding.recyclerView.adapter != null) {
                mBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

}
