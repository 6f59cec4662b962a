/*
 * Checks SearchStarActivity's keyword search and its history. A search fills four SearchFragment
 * tabs and stores the keyword in the MMKV instance "search_history", whose set the screen shows as
 * chips. The tests seed and read that set straight from MMKV and compare it with the chips. They
 * wait with Stand.idleUntil until every tab's searchResponse is set.
 */
package com.garritia.gartelin.ui.search

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.gartelin.data.local.UserManager
import com.garritia.gartelin.AppSession
import com.garritia.gartelin.R
import com.garritia.gartelin.ui.Stand
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** SearchStarActivity with its four SearchFragment tabs and the search history, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchScreensTest {

    @After
    fun tearDown() = AppSession.closeAll()

    @Before
    fun setUp() {
        Stand.start()
        UserManager.saveToken("10001")
    }

    /**
     * Each call builds a new screen, which shows the stored history as it starts.
     */
    private fun open() = AppSession.open<SearchStarActivity>(Intent())

    /**
     * Searches the way the keyboard's search key would, by sending IME_ACTION_SEARCH to the field
     * after setting its text.
     */
    private fun SearchStarActivity.search(keyword: String) {
        mBinding.etSearch.setText(keyword)
        mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Sorting by the "type" argument gives a fixed order that does not depend on the fragment
     * manager. The tests destructure it as total, stars, latest and authors.
     */
    private fun SearchStarActivity.tabs() = supportFragmentManager.fragments.filterIsInstance<SearchFragment>()
        .sortedBy { it.requireArguments().getString("type") }

    /**
     * Reads the text of each flow layout child in display order.
     */
    private fun SearchStarActivity.chips() = (0 until mBinding.flowLayout.childCount).map {
        mBinding.flowLayout.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvHistoryText).text.toString()
    }

    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /**
     * Falls back to an empty set when the key has never been written. Callers still use !! because
     * the result type is nullable.
     */
    private fun history() = MMKV.mmkvWithID("search_history").decodeStringSet("search_history_list", emptySet())

    @Test
    fun aKeywordIsSearchedOnTheFourTabsAndKeptInTheHistory() {
        val search = open()
        search.search("孙亦航")
        Stand.idleUntil { search.tabs().size == 4 && search.tabs().all { it.mViewModel.searchResponse.value != null } }
        val (total, stars, latest, authors) = search.tabs()
        Stand.idle()
        // The total tab shows exactly one star and more than two albums, and the latest tab shows
        // the same album count as the total tab.
        assertEquals(1, total.mBinding.starRecycle.count())
        assertTrue(total.mBinding.albumRecycle.count() > 2)
        assertEquals(View.VISIBLE, total.mBinding.searchTotal.visibility)
        assertEquals(1, stars.mBinding.rvStars.count())
        assertEquals(total.mBinding.albumRecycle.count(), latest.mBinding.albumRecycle.count())
        // No author is called so: that tab says it found nothing.
        assertEquals(View.VISIBLE, authors.mBinding.llNoData.visibility)
        // The history layout is hidden while results show.
        assertEquals(View.GONE, search.mBinding.searchHistoryLayout.visibility)
        assertEquals(setOf("孙亦航"), history())

        val again = open()
        assertEquals(listOf("孙亦航"), again.chips())
        // Clicking a chip puts its keyword back into the field and searches it again.
        again.mBinding.flowLayout.getChildAt(0).performClick()
        assertEquals("孙亦航", again.mBinding.etSearch.text.toString())
        Stand.idleUntil { again.tabs().size == 4 && again.tabs().all { it.mViewModel.searchResponse.value != null } }
    }

    @Test
    fun deleteModeRemovesOneKeywordAndClearAllRemovesTheRestAfterConfirming() {
        MMKV.mmkvWithID("search_history").encode("search_history_list", setOf("海边", "街拍", "春日"))
        val search = open()
        assertEquals(3, search.chips().size)
        // In delete mode a chip click removes that keyword from both the chips and MMKV instead of
        // searching.
        search.mBinding.ivDeleteHistory.performClick()
        assertEquals(View.VISIBLE, search.mBinding.llEditButtons.visibility)
        // The chip is found by its text, because the stored set keeps no order.
        search.mBinding.flowLayout.getChildAt(search.chips().indexOf("街拍")).performClick()
        assertEquals(setOf("海边", "春日"), search.chips().toSet())
        assertEquals(setOf("海边", "春日"), history())
        search.mBinding.tvDone.performClick()
        assertEquals(View.GONE, search.mBinding.llEditButtons.visibility)

        // Clear all acts only after the dialog's confirm. Then the chips are gone, the no-history
        // text shows and the stored set is empty.
        search.mBinding.tvClearAll.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(0, search.chips().size)
        assertEquals(View.VISIBLE, search.mBinding.tvNoHistory.visibility)
        assertTrue(history()!!.isEmpty())
    }

    @Test
    fun anEmptyKeywordAddsNoHistoryAndSearchesNothing() {
        val search = open()
        // A blank keyword: after a second of idle time the history is still empty, the result
        // pager stays hidden and no tab has a response.
        search.search("")
        Stand.idleFor(1000)
        assertTrue(history()!!.isEmpty())
        assertEquals(View.VISIBLE, search.mBinding.searchHistoryLayout.visibility)
        assertEquals(View.GONE, search.mBinding.viewPager.visibility)
        search.tabs().forEach { assertNull(it.mViewModel.searchResponse.value) }
    }

    @Test
    fun theHistoryComesBackNewestFirstAndARecreatedScreenStillSearches() {
        // Built directly so that the controller can be recreated later.
        val screen = Robolectric.buildActivity(SearchStarActivity::class.java, Intent()).also { AppSession.opened += it }.setup()
        // Four searches run back to back without idling. A new screen lists them newest first, the
        // reverse of the search order.
        listOf("春日", "海边", "街拍", "孙亦航").forEach { screen.get().search(it) }
        assertEquals(listOf("孙亦航", "街拍", "海边", "春日"), open().chips())

        Stand.idleUntil { screen.get().tabs().size == 4 && screen.get().tabs().all { it.mViewModel.searchResponse.value != null } }
        // After recreate, a keyword with no match still runs: the history hides and the first
        // tab's album list is empty.
        val search = screen.recreate().get()
        search.search("无此人")
        Stand.idleUntil { search.mBinding.searchHistoryLayout.visibility == View.GONE && search.tabs()[0].mBinding.albumRecycle.count() == 0 }
    }
}
