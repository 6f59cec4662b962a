/*
 * Shows an album feed in a two-column staggered grid, loading page one the first time the fragment
 * becomes visible and later pages as the user scrolls. The type and author id come from the
 * arguments set by newInstance and are passed to HomeChildViewModel.fetchAlbumData. The scroll
 * listener and the albumList observer share lastLoadedDataCount, currentTotalDataCount and
 * isLoadingMore, and onRefresh zeroes all three before it asks for page one.
 */
package com.garritia.gartelin.ui.main.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gartelin.base.BaseFragment
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.FragmentHomeChildLayoutBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeChildFragment : BaseFragment<HomeChildViewModel, FragmentHomeChildLayoutBinding>(R.layout.fragment_home_child_layout) {
    
    companion object {
        private const val PAGE_TYPE = "page_type"
        private const val AUTHOR_ID = "author_id"
        
        /**
         * The type and author id go into the arguments bundle, and initView reads them back with
         * the same defaults of 1 and "0".
         */
        fun newInstance(type: Int = 1, authorId: String = "0"): Fragment {
            return HomeChildFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_TYPE, type)
                    putString(AUTHOR_ID, authorId)
                }
            }
        }

    }
    
    private val adapter = AlbumAdapter()
    /**
     * Size of the last batch that made the list longer; it stays 0 until the first data arrives.
     */
    private var lastLoadedDataCount = 0
    /**
     * List size at the last albumList emission, which the scroll listener uses to find where the
     * newest batch starts.
     */
    private var currentTotalDataCount = 0
    /**
     * Set when the scroll listener asks for a page and cleared only in the albumList observer, so
     * repeated onScrolled calls during one fetch send no more requests.
     */
    private var isLoadingMore = false
    private var pageType: Int = 0
    private var authorId = "0"
    
    override fun initView() {
        // 获取参数
        pageType = arguments?.getInt(PAGE_TYPE, 1) ?: 1
        authorId = arguments?.getString(AUTHOR_ID, "0") ?: "0"

        adapter.pageType = 201
        // 设置瀑布流布局（2列）
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.adapter = adapter
        
        // 设置下拉刷新监听
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // 设置滑动监听，实现加载更多
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on every scroll step, so the hasMore, isLoading and isLoadingMore checks
            // keep it to one request per batch.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                // Each column reports its own last visible position, and the largest one shows how
                // far the user has scrolled.
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                val maxLastVisiblePosition = lastVisibleItemPositions.maxOrNull() ?: 0
                val totalItemCount = layoutManager.itemCount
                
                // 计算触发加载更多的阈值
                // 当滑动到倒数1/2加载的数据时触发加载
                val triggerPosition = if (lastLoadedDataCount > 0) {
                    // 计算倒数1/2位置
                    val startPosition = currentTotalDataCount - lastLoadedDataCount
                    // Example: after two pages of 40, the total is 80 and the last batch is 40, so
                    // that batch starts at 40 and loading triggers once position 60 is visible.
                    val halfLoadedData = lastLoadedDataCount / 2
                    startPosition + halfLoadedData
                } else {
                    // 如果没有加载数据，则滑动到最后一个item时触发加载
                    totalItemCount - 1
                }
                
                // 检查是否满足加载条件
                if (maxLastVisiblePosition >= triggerPosition &&
                    mViewModel.hasMore.value == true &&
                    mViewModel.isLoading.value != true &&
                    !isLoadingMore) {
                    // 标记正在加载更多数据
                    isLoadingMore = true
                    // 加载更多数据
                    mViewModel.fetchAlbumData(pageType, authorId)
                }
            }
        })
    }
    
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserve() {
        super.createObserve()
        // 观察相册列表数据变化
        mViewModel.albumList.observe(viewLifecycleOwner) { albums ->
            // 计算新加载的数据量
            val newLoadedCount = albums.size - currentTotalDataCount
            // An emission that does not make the list longer keeps the previous batch size, so the
            // trigger still comes from the last real batch.
            if (newLoadedCount > 0) {
                lastLoadedDataCount = newLoadedCount
            }
            currentTotalDataCount = albums.size
            
            adapter.setData(albums)
            // 重置标志
            isLoadingMore = false
        }
        
        // 观察加载状态变化
        mViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            // 只有加载第一页时才显示刷新动画
            mBinding.swipeRefreshLayout.isRefreshing = isLoading && mViewModel.currentPage == 1
        }
        
    }
    
    override fun lazyLoadData() {
        super.lazyLoadData()
        // 第一次可见时加载数据
        onRefresh()
    }
    
    override fun onFragmentPause() {
        super.onFragmentPause()
        // 页面暂停时的处理
        pauseDataWhenHidden()
    }
    
    override fun onFragmentResume() {
        super.onFragmentResume()
        // 页面恢复时的处理
        refreshDataWhenVisible()
    }
    
    /**
     * 刷新数据
     */
    fun onRefresh() {
        // If a fetch is already running, the view model drops this call, but the counters stay
        // zeroed.
        lastLoadedDataCount = 0
        currentTotalDataCount = 0
        isLoadingMore = false
        mViewModel.fetchAlbumData(pageType, authorId, isRefresh = true)
    }

    /**
     * The spinner shows at once, but onRefresh only runs after two seconds, inside lifecycleScope.
     */
    fun onRefreshScrollToTop() {
        mBinding.recyclerView.smoothScrollToPosition(0)
        mBinding.swipeRefreshLayout.isRefreshing = true
        lifecycleScope.launch {
            delay(2000)
            onRefresh()
        }
    }

    /**
     * 显示加载更多
     */
    private fun showLoadMore() {
        mBinding.loadMoreLayout.visibility = View.VISIBLE
    }
    
    /**
     * 隐藏加载更多
     */
    private fun hideLoadMore() {
        mBinding.loadMoreLayout.visibility = View.GONE
    }
    
    /**
     * 页面不可见时的数据处理
     */
    private fun pauseDataWhenHidden() {
    }
    
    /**
     * 页面可见时的数据处理
     */
    private fun refreshDataWhenVisible() {
    }

}
