/*
 * Checks the generated data-binding classes for the refresh-list layout and the photo item, then
 * pages a RefreshRecyclerView by scrolling. A scroll to the bottom asks the listener for more
 * once, and repeat scrolls while loading are ignored. Once there is no more data, the footer
 * switches to its no-more view.
 */
package com.garritia.gartelin.widget.refreshview

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartelin.library_base.BR
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.ItemPhotoBinding
import com.garritia.gartelin.databinding.ItemPhotoBindingImpl
import com.garritia.gartelin.databinding.WidgetRefreshRecyclerLayoutBinding
import com.garritia.gartelin.databinding.WidgetRefreshRecyclerLayoutBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshRecyclerViewTest {

    @Test
    fun dataBoundLayoutsInflateToTheirBindingsWithTheirVariables() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
        val binding = DataBindingUtil.inflate<WidgetRefreshRecyclerLayoutBinding>(inflater, R.layout.widget_refresh_recycler_layout, null, false)
        assertTrue(binding is WidgetRefreshRecyclerLayoutBindingImpl)
        // The SwipeRefreshLayout is the layout's root, and each binding field must be the same
        // instance as the view found by id.
        assertSame(binding.root, binding.swipeRefreshLayout)
        assertSame(binding.root.findViewById<View>(R.id.noMoreLayout), binding.noMoreLayout)
        val model = RefreshRecyclerViewModel()
        // setVariable returns true only when the layout declares the variable, so this proves
        // viewModel is bound.
        assertTrue(binding.setVariable(BR.viewModel, model))
        assertSame(model, binding.viewModel)
        assertTrue(DataBindingUtil.inflate<ItemPhotoBinding>(inflater, R.layout.item_photo, null, false) is ItemPhotoBindingImpl)
    }

    @Test
    fun pagesThroughItsViewModel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RefreshRecyclerView(activity)
        var loads = 0
        list.setOnRefreshLoadMoreListener(object : RefreshRecyclerView.OnRefreshLoadMoreListener {
            override fun onRefresh() {}
            override fun onLoadMore() {
                // Marking the list as loading here is what blocks the second scroll at the bottom
                // from asking again.
                loads++
                list.setLoadingMore(true)
            }
        })
        list.setLayoutManager(LinearLayoutManager(activity))
        list.setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 30
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(activity).apply { height = 100 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        })
        list.reset()
        // setLoading(true) is expected to show the swipe spinner; finishRefresh clears it before
        // the paging part.
        list.setLoading(true)
        assertTrue(list.getSwipeRefreshLayout().isRefreshing)
        list.finishRefresh()
        // Thirty rows of 100 px make 3000 px of content in an 800 px tall view, so a 10 000 px
        // scroll always clamps at the last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // The list's first child is the root of the inflated layout, which gives access to the
        // footer views.
        val binding = DataBindingUtil.getBinding<WidgetRefreshRecyclerLayoutBinding>(list.getChildAt(0))!!
        fun toBottom() = list.getRecyclerView().scrollBy(0, 10_000)

        toBottom()
        toBottom() // still loading: no second page asked for
        assertEquals(1, loads)
        assertEquals(View.VISIBLE, binding.loadMoreLayout.visibility)

        list.finishLoadMore()
        assertEquals(View.GONE, binding.loadMoreLayout.visibility)
        // Backing up 100 px first means the next scroll reaches the bottom again as a fresh
        // movement.
        list.getRecyclerView().scrollBy(0, -100)
        toBottom()
        assertEquals(2, loads)

        list.finishLoadMore()
        list.setHasMore(false)
        // With hasMore false, reaching the bottom again must not call onLoadMore; the count stays
        // 2 and the no-more footer shows.
        list.getRecyclerView().scrollBy(0, -100)
        toBottom()
        assertEquals(2, loads)
        assertEquals(View.VISIBLE, binding.noMoreLayout.visibility)
    }
}
