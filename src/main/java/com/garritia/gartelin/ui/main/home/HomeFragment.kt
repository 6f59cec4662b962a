/*
 * Shows a swipeable row of tabs, one page per entry in the view model's navigation list, with a
 * tab strip above it that reads the same list for its titles. createObserve fetches the list and,
 * on each non-empty emission, builds a new pager adapter and redraws the tab strip. Page-change
 * callbacks keep the strip in step with swipes. Follow and unfollow events edit a copy of the
 * list, push it back through the view model and rebuild the adapter. fragmentMap remembers the
 * fragment created for each position so that onRefresh can reach the visible page.
 */
package com.garritia.gartelin.ui.main.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gartelin.base.BaseFragment
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.CommonNavigator
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.NavigationBean
import com.garritia.gartelin.databinding.FragmentHomeBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.ui.search.SearchStarActivity
import com.garritia.gartelin.utils.FollowStateManager
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>(R.layout.fragment_home),
    FollowStateManager.FollowStateChangeListener {

    // 添加Fragment数据缓存
    private val fragmentCache = mutableMapOf<Int, Fragment>()

    // 缓存管理 - 使用Map实现动态数量的Fragment
    val fragmentMap = mutableMapOf<Int, Fragment>()

    // 添加FragmentStateAdapter实例变量
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter

    /**
     * Position 0 always gets a HomeChildFragment built with 1 and "0". Every other position gets
     * one built with 4 and the tab's authorId.
     */
    private fun createFragmentStateAdapter(tabs: List<NavigationBean>): FragmentStateAdapter {
        val navigationList = tabs
        return object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            override fun getItemCount(): Int = navigationList.size

            override fun createFragment(position: Int): Fragment {
                val bean = tabs[position]

                return when (position) {
                    0 -> {
                        // 第一个Fragment：创建新的fragment
                        val fragment = HomeChildFragment.newInstance(1, "0")
                        fragmentMap[position] = fragment
                        fragment
                    }

                    else -> {
                        // 其他Fragment：创建新的fragment
                        val fragment = HomeChildFragment.newInstance(4, bean.authorId)
                        fragmentMap[position] = fragment
                        fragment
                    }
                }
            }

            /**
             * Tab 0 keeps id 0, and the others hash the position joined with the author. For
             * example, position 2 with author "abc" hashes "2_abc". Moving an author to another
             * position therefore gives it a new id and a new fragment.
             */
            override fun getItemId(position: Int): Long {
                val bean = navigationList[position]
                val id = if (position == 0) {
                    position.toLong()
                } else {
                    "${position}_${bean.authorId}".hashCode().toLong()
                }
                return id
            }

            /**
             * Returning false tells FragmentStateAdapter that no id it has seen is still in the
             * data set, so it keeps no unbound fragment or saved state for reuse.
             */
            override fun containsItem(itemId: Long): Boolean {
                return false
            }
        }
    }


    // 用当前导航列表重建适配器
    private fun refreshNavigation() {
        // Reads the list after updateNavigationList so the adapter reflects the edit just made.
        val newAdapter = createFragmentStateAdapter(
            mViewModel.navigationBeanList.value
        )
        mFragmentStateAdapter = newAdapter
        mBinding.viewPager2.adapter = newAdapter
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun createObserve() {
        super.createObserve()
        // fetchNavigation runs before collection starts, and the collector then handles every
        // later value of the list.
        lifecycleScope.launch {
            mViewModel.fetchNavigation()
            mViewModel.navigationBeanList.collect { navigation ->
                if (navigation.isEmpty()) return@collect
                mFragmentStateAdapter = createFragmentStateAdapter(navigation)
                mBinding.viewPager2.adapter = mFragmentStateAdapter
                // Raises the limit from initView's 1 to the tab count so every page stays alive
                // off screen.
                mBinding.viewPager2.offscreenPageLimit = navigation.size
                // The navigator adapter reads the view model list at call time, so this re-reads
                // the count and titles.
                mBinding.tabLayout.navigator.notifyDataSetChanged()
            }
        }
    }

    override fun getCustomProperties(): Map<String, Any> {
        return mapOf("fragment_name" to "HomeFragment", "fragment_type" to "main_tab")
    }

    /**
     * Returns null for a position whose page has not been created yet.
     */
    fun getFragment(position: Int): Fragment? {
        return fragmentMap[position]
    }

    override fun getPageId(): String {
        return "home_fragment_page"
    }

    @SuppressLint("InflateParams")
    override fun initView() {
        // Paired with removeListener in onDestroyView, because the callback touches mBinding.
        FollowStateManager.addListener(this)
        // Pushes the content below the status bar by that bar's height.
        context?.let { ctx ->
            mBinding.rootview.setPadding(0, ScreenUtil.getStatusBarHeight(ctx), 0, 0)
        }
        mBinding.viewPager2.offscreenPageLimit = 1
        mBinding.viewPager2.isUserInputEnabled = true
        mBinding.lookHomeSearchIcon.setOnClickListener {
            SearchStarActivity.launch(requireContext())
            PvEventManager.homeSearchIconClick()
        }
        // Count and titles come from the list's current value whenever the navigator asks, not
        // from a copy taken here.
        CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mViewModel.navigationBeanList.value.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_WRAP_CONTENT
                        setColors(Color.parseColor("#FFFF8DC9"))
                    }
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val title = ColorTransitionPagerTitleView(context)
                    title.normalColor = Color.parseColor("#66494949")
                    title.selectedColor = Color.BLACK
                    val navBean = mViewModel.navigationBeanList.value[index]
                    title.text = navBean.typeName
                    title.setOnClickListener {
                        // Jumps straight to the page without a scroll animation. The page callback
                        // below then moves the indicator.
                        mBinding.viewPager2.setCurrentItem(index, false)
                    }
                    return title
                }
            }
            mBinding.tabLayout.navigator = this
        }
        // Forwards ViewPager2 events to the tab strip so its indicator and colours follow the
        // swipe.
        mBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // An exception here, such as from indexing the list at a position it does not
                // have, is caught and ignored so paging continues.
                try {
                    mBinding.tabLayout.onPageSelected(position)
                    PvEventManager.homeNavClick(mViewModel.navigationBeanList.value[position].typeName)
                } catch (e: Exception) {
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 滑动状态改变时的处理
                mBinding.tabLayout.onPageScrollStateChanged(state)
            }
        })
    }

    private fun loadMoreData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理缓存
        fragmentCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops follow events from reaching a fragment whose binding is gone.
        FollowStateManager.removeListener(this)
        fragmentCache.clear()
    }

    /**
     * Following adds a tab only if no tab already has this authorId. The new tab's id is "4-" plus
     * the author, its type is 4, and it is appended last. After that, every entry with isDefault
     * == 1 is dropped. For example, [X, Y(isDefault=1)] plus follow of Z becomes [X, Z].
     * Unfollowing removes only the first tab with that authorId. If no tab matches, neither branch
     * changes the list or the adapter.
     */
    override fun onFollowStateChanged(authorId: String, authorName: String, isFollow: Boolean) {
        if (isFollow) {
            // 关注时添加
            mViewModel.navigationBeanList.value.let { list ->
                val existing = list.find { it.authorId == authorId }
                if (existing == null) {
                    val homeBean = NavigationBean(
                        "4-${authorId}", authorName, 4, authorId, 0, 0
                    )
                    // Copies the list so the value held by the view model is not edited in place.
                    val newList = list.toMutableList() // 先拷贝原数据
                    newList.add(homeBean) // 添加新项
                    newList.removeAll { it.isDefault == 1 } // 移除默认项
                    mViewModel.updateNavigationList(newList)// 更新数据源
                    refreshNavigation()
                }
            }
        } else {
            // 取消关注时移除
            mViewModel.navigationBeanList.value.let { list ->
                val list = list.toMutableList()
                // indexOfFirst gives -1 when no tab matches, and the check below turns that into
                // no change.
                val removeIndex = list.indexOfFirst { it.authorId == authorId }
                if (removeIndex != -1) {
                    list.removeAt(removeIndex)
                    // 更新 ViewModel 中的数据
                    mViewModel.updateNavigationList(list)
                    refreshNavigation()
                }
            }

        }

    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // 当Fragment不可见时，暂停数据刷新
        pauseDataWhenHidden()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // 当Fragment可见时，刷新数据
        refreshDataWhenVisible()
    }

    private fun pauseDataWhenHidden() {
    }

    private fun refreshDataWhenVisible() {
    }

    /**
     * 下拉刷新方法 - 调用当前显示的Fragment的刷新方法
     */
    fun onRefresh() {
        // Looks up the fragment created for the page now showing. A missing entry or one of
        // another type fails the check and nothing is refreshed, and any exception is ignored.
        try {
            val currentItem = mBinding.viewPager2.currentItem
            val currentFragment = getFragment(currentItem)
            if (currentFragment is HomeChildFragment) {
                currentFragment.onRefreshScrollToTop()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The factory takes no arguments, because all tab data comes from the view model.
     */
    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
