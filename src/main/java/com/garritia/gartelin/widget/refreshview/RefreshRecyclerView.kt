/*
 * Wraps a SwipeRefreshLayout and a RecyclerView, inflated from one binding, into a single widget
 * that turns a pull-down gesture into onRefresh and reaching the list bottom into onLoadMore. The
 * host drives state through setLoading, setLoadingMore and setHasMore, which write LiveData held
 * in a private view model. Observers registered at construction map those values onto the refresh
 * spinner and onto the load-more and no-more footers.
 */
package com.garritia.gartelin.widget.refreshview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garritia.gartelin.databinding.WidgetRefreshRecyclerLayoutBinding

class RefreshRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root is added as a child of this
     * ConstraintLayout.
     */
    private val binding = WidgetRefreshRecyclerLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    private val viewModel = RefreshRecyclerViewModel()
    private var listener: OnRefreshLoadMoreListener? = null

    /**
     * Property initializers above run before this block, so binding and viewModel both exist when
     * the binding is wired and the listeners are attached.
     */
    init {
        binding.viewModel = viewModel
        initView()
        initListener()
    }

    private fun initView() {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_dark,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_green_light
        )
    }

    private fun initListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            listener?.onRefresh()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // canScrollVertically(1) is false once the list cannot move further down. Nothing
                // here sets isLoadingMore to true, so each later scroll event at the bottom fires
                // onLoadMore again until the host calls setLoadingMore(true).
                if (!recyclerView.canScrollVertically(1)) {
                    // If hasMore or isLoadingMore was never set, its value is null and the check
                    // stops without loading. For example, hasMore true with isLoadingMore false
                    // shows the footer and calls onLoadMore.
                    viewModel.hasMore.value?.let { hasMore ->
                        val isLoadingMore = viewModel.isLoadingMore.value ?: return@let
                        if (!isLoadingMore && hasMore) {
                            showLoadMore()
                            listener?.onLoadMore()
                        }
                    }
                }
            }
        })

        // 观察 ViewModel 的状态来更新 UI
        viewModel.isLoading.observeForever { loading -> binding.swipeRefreshLayout.isRefreshing = loading }
        // Only the change to false is acted on; the footer is shown by the scroll listener, not by
        // setting isLoadingMore to true.
        viewModel.isLoadingMore.observeForever { loading ->
            if (!loading) hideLoadMore()
        }
        // hasMore turning true does not hide the no-more footer; reset hides it directly.
        viewModel.hasMore.observeForever { hasMore -> if (!hasMore) showNoMore() }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.recyclerView.adapter = adapter
    }

    fun getRecyclerView(): RecyclerView = binding.recyclerView

    fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Assigning LiveData.value must happen on the main thread and immediately runs the observers
     * registered in initListener.
     */
    fun setLoadingMore(loadingMore: Boolean) {
        viewModel.isLoadingMore.value = loadingMore
    }

    fun setLoading(loading: Boolean) {
        viewModel.isLoading.value = loading
    }

    fun setHasMore(hasMore: Boolean) {
        viewModel.hasMore.value = hasMore
    }

    private fun showLoadMore() {
        binding.loadMoreLayout.visibility = View.VISIBLE
        binding.noMoreLayout.visibility = View.GONE
    }

    private fun hideLoadMore() {
        binding.loadMoreLayout.visibility = View.GONE
    }

    private fun showNoMore() {
        binding.loadMoreLayout.visibility = View.GONE
        binding.noMoreLayout.visibility = View.VISIBLE
    }

    fun finishLoadMore() {
        setLoadingMore(false)
    }

    fun finishRefresh() {
        setLoading(false)
    }

    /**
     * setHasMore(true) does not clear the no-more footer through its observer, so the last line
     * hides it explicitly.
     */
    fun reset() {
        setLoading(false)
        setLoadingMore(false)
        setHasMore(true)
        hideLoadMore()
        binding.noMoreLayout.visibility = View.GONE
    }

    /**
     * Only one listener is kept, and a later call replaces it; events that arrive before any call
     * are dropped by the safe calls.
     */
    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener) {
        this.listener = listener
    }

    interface OnRefreshLoadMoreListener {
        fun onRefresh()
        fun onLoadMore()
    }
}
