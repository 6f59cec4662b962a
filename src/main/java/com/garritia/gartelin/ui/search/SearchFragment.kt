/*
 * A search results page that shows one kind of result, chosen by a type code read from its
 * arguments. initView reads that code, sets up three adapters and registers the page for
 * follow-state changes, and onDestroyView removes that registration. resetAndSearch clears the
 * adapters, shows the loading state and asks the view model to search. The searchResponse observer
 * then sends each result to setDataStar, setDataZhanJie or setDataTotal, which fill the adapters
 * and switch between the loading, empty and data layouts. The adapters are created only in
 * initView, so the public methods check that they are initialized before using them.
 */
package com.garritia.gartelin.ui.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gartelin.base.BaseFragment
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.SearchResponse
import com.garritia.gartelin.data.bean.StarInfo
import com.garritia.gartelin.data.bean.ZhanJie
import com.garritia.gartelin.databinding.FragmentSearchBinding
import com.garritia.gartelin.ui.main.home.AlbumAdapter
import com.garritia.gartelin.ui.search.adpter.HorizonAuthorAdapter
import com.garritia.gartelin.ui.search.adpter.StarAdapter
import com.garritia.gartelin.utils.FollowStateManager

/**
 * 搜索表演者
 *
 */
class SearchFragment :
    BaseFragment<SearchViewModel, FragmentSearchBinding>(R.layout.fragment_search), FollowStateManager.FollowStateChangeListener{

    /**
     * Type codes stored under the "type" argument; the current code is also passed to
     * searchStarsData, so the view model searches only that type.
     */
    companion object {
        const val SEARCH_PAGE_TYPE_TOTAL = "1"
        const val SEARCH_PAGE_TYPE_STAR = "2"
        const val SEARCH_PAGE_TYPE_NEW = "3"
        const val SEARCH_PAGE_TYPE_AUTHOR = "4"
        /**
         * Both values go into the arguments, but initView reads only "type".
         */
        fun newInstance(title: String, type: String): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("type", type) // 设置搜索类型
            fragment.arguments = bundle
            return fragment
        }
    }
    // 单个适配器实例，通过 submitList 更新内容
    private lateinit var starAdapter: StarAdapter
    private lateinit var albumAdapter: AlbumAdapter
    private lateinit var horizonAuthorAdapter: HorizonAuthorAdapter
    /**
     * Set once in initView. It then decides which layouts showData reveals and which setter
     * handles each response.
     */
    private var fragmentType: String = SEARCH_PAGE_TYPE_TOTAL // 默认值
    /**
     * Hides the same views as showLoading, so a new page starts in the loading state before any
     * response arrives.
     */
    private fun initState() {
        mBinding.llLoading.visibility = View.VISIBLE
        mBinding.llNoData.visibility =View.GONE
        mBinding.rvStars.visibility = View.GONE
        mBinding.searchTotal.visibility =View.GONE
        mBinding.starRecycle.visibility = View.GONE
        mBinding.albumRecycle.visibility = View.GONE
    }

    /**
     * Only the NEW and TOTAL types are handled here, and any other type leaves the views
     * unchanged. NEW shows only albums. TOTAL shows a horizontal star row plus albums. For
     * example, with an empty starList and three albums, starRecycle is hidden, albumRecycle is
     * shown, hasData becomes true and showData runs.
     */
    private fun setDataTotal(searchRes: SearchResponse) {
        if(fragmentType == SEARCH_PAGE_TYPE_NEW){
            mBinding.searchTotal.visibility = View.VISIBLE
            mBinding.rvStars.visibility = View.GONE
            mBinding.starRecycle.visibility = View.GONE
            mBinding.albumRecycle.visibility = View.VISIBLE
            if(!searchRes.albumList.isNullOrEmpty()){
                albumAdapter.setData(searchRes.albumList)
                showData()
            }else{
                showNoData()
            }
        }else if(fragmentType == SEARCH_PAGE_TYPE_TOTAL){
            mBinding.searchTotal.visibility = View.VISIBLE
            mBinding.rvStars.visibility = View.GONE

            var hasData = false
            if(!searchRes.starList.isNullOrEmpty()){
                hasData = true
                mBinding.starRecycle.visibility = View.VISIBLE
                // The non-null assertion rests on the isNullOrEmpty check just above.
                horizonAuthorAdapter.updateData(searchRes.starList!!)
            }else{
                mBinding.starRecycle.visibility = View.GONE
            }
            if(!searchRes.albumList.isNullOrEmpty()){
                hasData = true
                mBinding.albumRecycle.visibility = View.VISIBLE
                albumAdapter.setData(searchRes.albumList)
            }else{
                mBinding.albumRecycle.visibility = View.GONE
            }

            if(!hasData){
                showNoData()
            }else{
                showData()
            }
        }
    }

    /**
     * This does not touch starRecycle and keeps albumRecycle visible for TOTAL and NEW, so the
     * per-list visibility set in setDataTotal is kept. The STAR and AUTHOR types use the vertical
     * rvStars list instead.
     */
    private fun showData() {
        mBinding.llLoading.visibility = View.GONE
        mBinding.llNoData.visibility =View.GONE
        if(fragmentType == SEARCH_PAGE_TYPE_TOTAL){
            mBinding.searchTotal.visibility =View.VISIBLE
            mBinding.rvStars.visibility = View.GONE
        }else if(fragmentType == SEARCH_PAGE_TYPE_NEW){
            mBinding.searchTotal.visibility =View.VISIBLE
            mBinding.rvStars.visibility = View.GONE
            mBinding.albumRecycle.visibility = View.VISIBLE
        }else{
            mBinding.searchTotal.visibility =View.GONE
            mBinding.rvStars.visibility = View.VISIBLE
        }
    }

    private fun showLoading() {
        mBinding.llLoading.visibility = View.VISIBLE
        mBinding.llNoData.visibility =View.GONE
        mBinding.rvStars.visibility = View.GONE
        mBinding.searchTotal.visibility =View.GONE
        mBinding.starRecycle.visibility = View.GONE
        mBinding.albumRecycle.visibility = View.GONE
    }

    private fun showNoData() {
        mBinding.llLoading.visibility = View.GONE
        mBinding.llNoData.visibility =View.VISIBLE
        mBinding.rvStars.visibility = View.GONE
        mBinding.searchTotal.visibility =View.GONE
        mBinding.starRecycle.visibility = View.GONE
        mBinding.albumRecycle.visibility = View.GONE
    }

    override fun createObserve() {
        super.createObserve()
        // Every response is sent to a setter according to fragmentType, and each setter decides
        // between the empty and data states. A null star or ZhanJie list becomes an empty list,
        // which shows the empty state.
        mViewModel.searchResponse.observe(viewLifecycleOwner) { searchRes ->
            when(fragmentType){
                SEARCH_PAGE_TYPE_STAR -> {
                    setDataStar(searchRes.starList.orEmpty())
                }
                SEARCH_PAGE_TYPE_NEW ->{
                    setDataTotal(searchRes)
                }
                SEARCH_PAGE_TYPE_AUTHOR ->{
                    setDataZhanJie(searchRes.zhanList.orEmpty())
                }
                SEARCH_PAGE_TYPE_TOTAL -> {
                    setDataTotal(searchRes)
                }
            }
        }
        // Only a true value changes the views. When loading ends, the loading layout stays until
        // the response observer replaces it.
        mViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            }
            // 加载完成则维持加载状态，等待数据返回后更新
        }
    }

    override fun getCustomProperties(): Map<String, Any>? {
        return mapOf(
            "fragment_name" to "SearchFragment",
            "fragment_type" to fragmentType
        )
    }
    override fun getPageId(): String? {
        return "search_FRAGMENT_page"
    }

    override fun initView() {
        arguments?.let {
            // The elvis operator covers a "type" key that is present but holds null, which the
            // getString default does not replace.
            fragmentType = it.getString("type", SEARCH_PAGE_TYPE_TOTAL) ?: SEARCH_PAGE_TYPE_TOTAL
        }
        mBinding.rvStars.layoutManager = LinearLayoutManager(requireContext())
        starAdapter = StarAdapter()
        mBinding.rvStars.adapter = starAdapter

        albumAdapter = AlbumAdapter()
        mBinding.albumRecycle.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.albumRecycle.adapter = albumAdapter
        mBinding.albumRecycle.isNestedScrollingEnabled = false

        horizonAuthorAdapter = HorizonAuthorAdapter()
        // This horizontal row is used only by the TOTAL layout in setDataTotal.
        mBinding.starRecycle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.starRecycle.adapter = horizonAuthorAdapter
        initState()
        // Paired with removeListener in onDestroyView, so each view creation adds exactly one
        // registration.
        FollowStateManager.addListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FollowStateManager.removeListener(this)
        // 清理状态监听器
    }
    /**
     * Only starAdapter receives follow changes, so stars in the horizontal row keep their old
     * state.
     */
    override fun onFollowStateChanged(userId: String, userName: String, isFollow: Boolean) {
        // 使用 StarAdapter 的方法来更新状态
        if (::starAdapter.isInitialized) {
            starAdapter.updateFollowState(userId, isFollow)
        }
    }
    // 方法：重置并搜索新数据
    fun resetAndSearch(keyword: String) {
        // 清空现有适配器列表
        if (::starAdapter.isInitialized) {
            // AUTHOR results are ZhanJie items held in the same adapter, and every other type uses
            // StarInfo, so the clearing matches what the adapter currently shows.
            if(fragmentType == SEARCH_PAGE_TYPE_AUTHOR){
                starAdapter.submitZhanJieList(emptyList())
            }else{
                starAdapter.submitStarInfoList(emptyList())
            }
        }
        if (::albumAdapter.isInitialized) {
            albumAdapter.setData(emptyList())
        }
        if (::horizonAuthorAdapter.isInitialized) {
            horizonAuthorAdapter.updateData(emptyList())
        }
        // 显示加载状态
        showLoading()
        // Only an exception thrown during the call itself is caught here. It leaves the empty
        // state in place of the loading state.
        try {
            // 调用 ViewModel 开始新搜索（只作用于当前 fragmentType）
            mViewModel.searchStarsData(keyword, fragmentType)
        } catch (e: Exception) {
            e.printStackTrace()
            showNoData()
        }
    }

    /**
     * Before initView has created the adapter, this does nothing, and the view state is not
     * changed either.
     */
    fun setDataStar(stars: List<StarInfo>) {
        if (::starAdapter.isInitialized) {
            starAdapter.submitStarInfoList(stars)
            if(stars.isEmpty()){
                showNoData()
            }else{
                showData()
            }
        }
    }
    /**
     * This is the AUTHOR-type counterpart of setDataStar. It fills the same adapter and follows
     * the same rule: an empty list shows the empty state.
     */
    fun setDataZhanJie(zhanJies: List<ZhanJie>){
        if (::starAdapter.isInitialized) {
            starAdapter.submitZhanJieList(zhanJies)
            if(zhanJies.isEmpty()){
                showNoData()
            }else{
                showData()
            }
        }
    }
    /**
     * 公开方法：更新关键词并重新搜索
     */
    fun updateKeyword(keyword: String) {
        // Delegates directly, so clearing, loading and the new search all happen in the same order
        // as resetAndSearch.
        resetAndSearch(keyword)
    }
}
