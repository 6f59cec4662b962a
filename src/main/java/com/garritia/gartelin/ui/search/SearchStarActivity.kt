/*
 * Runs a search screen with a text field, a history panel of keyword chips and a four-tab pager of
 * result pages. A keyword reaches searchForKey from the keyboard action, the search icon or a
 * history chip. searchForKey adds the keyword to an in-memory newest-first list that is also
 * written to an MMKV string set. It then shows the tabs and asks every attached result page to
 * resetAndSearch. updateHistoryItems rebuilds every chip whenever the list or delete mode changes.
 * isFirstEnter keeps forcing the keyboard open until the first search clears it, and emptying the
 * field switches back to the history panel.
 */
package com.garritia.gartelin.ui.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gartelin.base.BaseActivity
import com.gartelin.library_base.widgets.magicindicator.ViewPagerHelper
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.CommonNavigator
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.tencent.mmkv.MMKV
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.ActivitySearchStarBinding
import com.garritia.gartelin.databinding.ItemSearchHistoryBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.utils.KeyboardUtils
import com.garritia.gartelin.widget.CommonDialog2

class SearchStarActivity : BaseActivity<SearchStarViewModel, ActivitySearchStarBinding>(R.layout.activity_search_star) {

    /**
     * These four instances are created once and returned by every pager adapter's createFragment.
     * searchForKey talks to the pages the pager shows: these, or the ones it restored on recreation.
     */
    private val fragments = listOf(
        SearchFragment.newInstance("综合", "1"),
        SearchFragment.newInstance("明星", "2"),
        SearchFragment.newInstance("最新", "3"),
        SearchFragment.newInstance("大咖", "4")
    )

    /**
     * When true, each rebuilt chip shows its delete icon and tapping a chip removes that keyword
     * instead of searching for it; toggleDeleteMode flips it and exitDeleteMode clears it.
     */
    private var isDeleteMode = false
    private val searchHistoryList = mutableListOf<String>()
    /**
     * Tracks the chip views currently in flowLayout; updateHistoryItems clears and refills it in
     * step with them.
     */
    private val historyItemViews = mutableListOf<View>()
    /**
     * Opened by ID when the activity is constructed; the history is stored in it under
     * KEY_SEARCH_HISTORY.
     */
    private val mmkv = MMKV.mmkvWithID(MMKV_SEARCH_HISTORY)

    /**
     * Stays true until resetKeyboardFlag runs from a search or a chip tap. While it is true,
     * initView, onStart and onResume each post a forced keyboard show, so a first open can issue
     * up to three such requests.
     */
    private var isFirstEnter = true

    companion object {
        private const val MMKV_SEARCH_HISTORY = "search_history"
        private const val KEY_SEARCH_HISTORY = "search_history_list"
        private const val MAX_HISTORY_COUNT = 20

        fun launch(context: Context) {
            Intent(context, SearchStarActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    /**
     * A keyword already in the list is ignored entirely, so searching it again keeps its old
     * position instead of moving it to the front. A new keyword goes to index 0; with 20 entries,
     * a 21st drops the last (oldest) one, leaving 20. Storage is written only when the list
     * changed, and the chips are not rebuilt here.
     */
    private fun addToSearchHistory(keyword: String) {
        if (!searchHistoryList.contains(keyword)) {
            searchHistoryList.add(0, keyword)
            if (searchHistoryList.size > MAX_HISTORY_COUNT) {
                searchHistoryList.removeAt(searchHistoryList.size - 1)
            }
            saveSearchHistoryToMMKV()
        }
    }

    private fun clearAllSearchHistory() {
        // The list is cleared only inside the lambda handed to CommonDialog2, not when the dialog
        // opens.
        CommonDialog2.show(
            this@SearchStarActivity,
            0,
            "",
            "历史记录清除后将无法恢复，是否清除全部搜索历史",
            "确认删除",
            "我再想想",
            R.drawable.bg_btn_confirm,
            R.drawable.look_normal_botton_bg,
            {
                // Emptying the list first means updateHistoryItems leaves flowLayout with no
                // chips, and the save then stores an empty set.
                searchHistoryList.clear()
                updateHistoryItems()
                saveSearchHistoryToMMKV()

                // 清空后退出删除模式
                exitDeleteMode()

                // 增加统计：点击删除全部按钮
                PvEventManager.searchDeleteAllClick()

                mBinding.tvNoHistory.visibility = View.VISIBLE
                mBinding.historyContentLayout.visibility = View.GONE
            }
        )
    }

    /**
     * 退出删除模式
     */
    private fun exitDeleteMode() {
        // The flag is reset before the rebuild so the new chips come out with their delete icons
        // hidden.
        isDeleteMode = false
        updateHistoryItems()
        mBinding.ivDeleteHistory.visibility = View.VISIBLE
        mBinding.llEditButtons.visibility = View.GONE
    }

    private fun hideKeyboard() {
        // The keyboard is dismissed through the search field's window token, so this works
        // whichever view holds focus.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.etSearch.windowToken, 0)
    }

    private fun initSearchHistory() {
        loadSearchHistoryFromMMKV()
        showSearchHistory()
    }

    private fun loadSearchHistoryFromMMKV() {
        try {
            // Replaces the list with the stored set. A null or empty result leaves it empty, and
            // so does any exception, rather than leaving it partly filled.
            val historySet = mmkv.decodeStringSet(KEY_SEARCH_HISTORY, emptySet<String>(), LinkedHashSet::class.java)
            searchHistoryList.clear()
            if (historySet != null && historySet.isNotEmpty()) {
                searchHistoryList.addAll(historySet.toList())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            searchHistoryList.clear() // 安全重置
        }
    }

    private fun removeFromSearchHistory(keyword: String) {
        // Removes the first equal entry and rebuilds the chips; delete mode stays on, so several
        // keywords can be removed in a row.
        searchHistoryList.remove(keyword)
        updateHistoryItems()
        // When the last keyword goes, the empty-state text takes the place of the chip area.
        if (searchHistoryList.isEmpty()) {
            mBinding.tvNoHistory.visibility = View.VISIBLE
            mBinding.historyContentLayout.visibility = View.GONE
        }
        saveSearchHistoryToMMKV()
    }

    // 重置首次进入标志
    private fun resetKeyboardFlag() {
        isFirstEnter = false // 搜索后不再视为首次进入
    }

    private fun saveSearchHistoryToMMKV() {
        try {
            // 转换为 Set 并存储（保持唯一性）; the set keeps the list's newest-first order
            val historySet = searchHistoryList.toSet()
            // A failed write is only printed; the in-memory list keeps the change either way.
            mmkv.encode(KEY_SEARCH_HISTORY, historySet)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showKeyboardForcefully() {
        // Focus is requested first because the soft input is shown for the focused field.
        mBinding.etSearch.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.etSearch, InputMethodManager.SHOW_FORCED)
    }

    private fun showSearchHistory() {
        // The history panel and the result tabs are shown one at a time: this hides the tabs and
        // pager, and showSearchResults shows them again.
        mBinding.searchHistoryLayout.visibility = View.VISIBLE
        mBinding.tabLayout.visibility = View.GONE
        mBinding.viewPager.visibility = View.GONE

        if (searchHistoryList.isEmpty()) {
            mBinding.tvNoHistory.visibility = View.VISIBLE
            mBinding.historyContentLayout.visibility = View.GONE
        } else {
            mBinding.tvNoHistory.visibility = View.GONE
            mBinding.historyContentLayout.visibility = View.VISIBLE
            // Chips are rebuilt only when there is something to show; for an empty list the
            // previous chips stay in flowLayout behind the hidden content layout.
            updateHistoryItems()
        }
    }

    private fun showSearchResults() {
        mBinding.tabLayout.visibility = View.VISIBLE
        mBinding.viewPager.visibility = View.VISIBLE

        // Posting defers the reset until after the current layout pass; every search then lands on
        // the first tab without animation.
        mBinding.viewPager.post {
            if (mBinding.viewPager.adapter == null) {
                mBinding.viewPager.adapter = ResultsPagerAdapter()
                mBinding.viewPager.offscreenPageLimit = fragments.size - 1
            }
            mBinding.tabLayout.onPageSelected(0)
            mBinding.viewPager.setCurrentItem(0, false)
        }
    }

    /**
     * 切换删除模式
     */
    private fun toggleDeleteMode() {
        isDeleteMode = !isDeleteMode
        updateHistoryItems()
        
        if (isDeleteMode) {
            mBinding.ivDeleteHistory.visibility = View.GONE
            mBinding.llEditButtons.visibility = View.VISIBLE
        } else {
            mBinding.ivDeleteHistory.visibility = View.VISIBLE
            mBinding.llEditButtons.visibility = View.GONE
        }
    }

    /**
     * Rebuilds all chips from scratch on every call, at most 20 because of MAX_HISTORY_COUNT. Each
     * chip's listeners capture their own keyword, so later list changes don't alter what an
     * existing chip does.
     */
    private fun updateHistoryItems() {
        mBinding.flowLayout.removeAllViews()
        historyItemViews.clear()

        val inflater = LayoutInflater.from(this)
        for (text in searchHistoryList) {
            val binding = ItemSearchHistoryBinding.inflate(inflater)
            binding.tvHistoryText.text = text

            binding.root.setOnClickListener {
                if (isDeleteMode) {
                    // 删除模式下：删除历史记录
                    removeFromSearchHistory(text)
                    PvEventManager.searchDeleteSingleClick(text)
                } else {
                    // 非删除模式下：点击搜索
                    mBinding.etSearch.setText(text)
                    mBinding.etSearch.setSelection(text.length)
                    mBinding.etSearch.requestFocus()
                    KeyboardUtils.showKeyboard(this@SearchStarActivity, mBinding.etSearch)
                    resetKeyboardFlag()
                    searchForKey()

                    PvEventManager.searchWordClick(text)
                }
            }

            binding.ivDeleteItem.setOnClickListener {
                // The icon is visible only in delete mode, so in practice this removal happens
                // only there.
                removeFromSearchHistory(text)
            }

            binding.ivDeleteItem.visibility = if (isDeleteMode) View.VISIBLE else View.GONE

            mBinding.flowLayout.addView(binding.root)
            historyItemViews.add(binding.root)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // History is loaded before any listener is set, so the first text-watcher callback already
        // sees the stored list.
        initSearchHistory()

        mBinding.etSearch.requestFocus()

        if (isFirstEnter) {
            mBinding.etSearch.post {
                showKeyboardForcefully()
            }
        }

        // The keyboard's search action runs the same path as the search icon.
        KeyboardUtils.setSearchAction(mBinding.etSearch) {
            searchForKey()
        }

        mBinding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        mBinding.etSearch.addTextChangedListener(SearchTextWatcher(mBinding))

        mBinding.ivDelete.setOnClickListener {
            // Setting empty text also fires SearchTextWatcher, which already hides this button and
            // shows the history.
            mBinding.etSearch.setText("")
            mBinding.etSearch.setSelection(0)
            mBinding.etSearch.requestFocus()
            showSearchHistory()

            PvEventManager.searchDeleteButtonClick()
        }

        mBinding.ivSearch.setOnClickListener {
            // The search is posted rather than run inside the click.
            mBinding.ivSearch.post {
                searchForKey()
            }
        }

        mBinding.ivDeleteHistory.setOnClickListener {
            toggleDeleteMode()
        }

        mBinding.tvClearAll.setOnClickListener {
            clearAllSearchHistory()
        }

        // 完成按钮退出删除模式
        mBinding.tvDone.setOnClickListener {
            exitDeleteMode()
        }

        // 点击搜索历史页空白区域时退出删除模式
        mBinding.searchHistoryLayout.setOnClickListener {
            // Taps on the panel's empty area leave delete mode but do nothing otherwise.
            if (isDeleteMode) {
                exitDeleteMode()
            }
        }

        mBinding.viewPager.adapter = object : FragmentStateAdapter(this@SearchStarActivity) {
            override fun getItemCount(): Int = fragments.size
            // Returns the instances from fragments rather than new ones.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        // With four pages the limit is 3, which keeps every page alive and attached so each can
        // receive the keyword.
        mBinding.viewPager.offscreenPageLimit = fragments.size - 1
        mBinding.viewPager.setCurrentItem(0, false)
        mBinding.tabLayout.onPageSelected(0)

        // Forwards each pager event to the tab indicator so its title colours and line follow
        // swipes.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.tabLayout.onPageScrollStateChanged(state)
            }
        })

        initMagicIndicator()
    }

    /**
     * Only afterTextChanged acts; it decides from the whole text, so a paste and typing are
     * handled the same way.
     */
    private inner class SearchTextWatcher(private val binding: ActivitySearchStarBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // 有输入时显示清除按钮，清空后回到搜索历史
            if (s.isNullOrEmpty()) {
                binding.ivDelete.visibility = View.GONE
                showSearchHistory()
            } else {
                binding.ivDelete.visibility = View.VISIBLE
            }
        }
    }

    private inner class ResultsPagerAdapter : FragmentStateAdapter(this@SearchStarActivity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    private fun initMagicIndicator() {
        // Builds one title per fragment plus a line indicator, then binds the indicator to the
        // pager.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = fragments.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#66494949")
                colorTransitionPagerTitleView.selectedColor = Color.BLACK
                // The title comes from each fragment's "title" argument; missing arguments give
                // the text "null" through toString.
                colorTransitionPagerTitleView.text = fragments[index].arguments?.get("title").toString()
                colorTransitionPagerTitleView.setOnClickListener {
                    // Tapping a title moves the pager, and the page-change callback then updates
                    // the indicator.
                    mBinding.viewPager.setCurrentItem(index)
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_WRAP_CONTENT sizes the line to the title text width rather than the full
                // tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(Color.parseColor("#FFFF8DC9"))
                return indicator
            }
        }
        mBinding.tabLayout.navigator = commonNavigator

        ViewPagerHelper.bind(mBinding.tabLayout, mBinding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstEnter) {
            // Scheduled 100 ms after resume, while isFirstEnter is still true.
            mBinding.etSearch.postDelayed({
                showKeyboardForcefully()
            }, 100)
        }

        // The adapter and the reset to the first page are applied only when the pager has no
        // adapter at that moment.
        mBinding.viewPager.post {
            if (mBinding.viewPager.adapter == null) {
                mBinding.viewPager.adapter = ResumePagerAdapter()
                mBinding.viewPager.offscreenPageLimit = fragments.size - 1
                mBinding.viewPager.setCurrentItem(0, false)
            }
        }
    }

    private inner class ResumePagerAdapter : FragmentStateAdapter(this@SearchStarActivity) {
        /**
         * Serves the same instances as the other pager adapters.
         */
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    override fun onStart() {
        super.onStart()
        if (isFirstEnter) {
            // Scheduled 200 ms after start, so it comes after the 100 ms attempt from onResume.
            mBinding.etSearch.postDelayed({
                showKeyboardForcefully()
            }, 200)
        }
    }

    /**
     * The first-enter flag is cleared even for an empty keyword, so any search attempt stops the
     * forced keyboard. An empty keyword only returns to the history panel. The analytics event is
     * sent in both cases, with an empty string for an empty search.
     */
    fun searchForKey() {
        val keyword = mBinding.etSearch.text.toString()
        hideKeyboard()
        resetKeyboardFlag()

        if (keyword.isNotEmpty()) {
            addToSearchHistory(keyword)
            showSearchResults()

            // Posting lets the pager attach its pages before they are searched.
            mBinding.viewPager.post {
                fragments.forEachIndexed { i, created ->
                    // A recreated screen's pager shows the pages it restored (tagged "f" + position).
                    val fragment = supportFragmentManager.findFragmentByTag("f$i") as? SearchFragment ?: created
                    // A page not yet added gets one more attempt 100 ms later; if it is still not
                    // added then, it does not receive this keyword.
                    if (fragment.isAdded) {
                        fragment.resetAndSearch(keyword)
                        // The history panel is hidden only once at least one page has actually
                        // been handed the keyword.
                        mBinding.searchHistoryLayout.visibility = View.GONE
                    } else {
                        mBinding.viewPager.postDelayed({
                            if (fragment.isAdded) {
                                fragment.resetAndSearch(keyword)
                                mBinding.searchHistoryLayout.visibility = View.GONE
                            }
                        }, 100)
                    }
                }
            }
        } else {
            showSearchHistory()
        }

        PvEventManager.searchButtonClick(keyword)
    }
}
