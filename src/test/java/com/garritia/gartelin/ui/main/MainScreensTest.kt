/*
 * Launches MainActivity through the package's launcher intent and checks its home, member and mine
 * tabs, the scheme-data links, exit by the back key and the purchases list. Each test signs in by
 * saving a token. Some first prepare server data through DataRepository inside runBlocking. Each
 * then launches, switches tabs with nav and waits with Stand.idleUntil for the asynchronous loads.
 * Started screens are read one at a time through Stand.next. Each activity controller built here
 * is added to AppSession.opened so that tearDown can close it.
 */
package com.garritia.gartelin.ui.main

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gartelin.data.local.UserManager
import com.gartelin.playandroidkotlin.ui.main.mine.MineFragment
import com.garritia.gartelin.AppSession
import com.garritia.gartelin.R
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.ui.Stand
import com.garritia.gartelin.ui.album.AlbumActivity
import com.garritia.gartelin.ui.album.StarPersonalActivity
import com.garritia.gartelin.ui.album.StarPictureActivity
import com.garritia.gartelin.ui.buy.BuyListActivity
import com.garritia.gartelin.ui.main.home.HomeChildFragment
import com.garritia.gartelin.ui.main.home.HomeFragment
import com.garritia.gartelin.ui.main.member.MemberFragment
import com.garritia.gartelin.ui.member.MemberActivity
import com.garritia.gartelin.ui.search.SearchStarActivity
import com.garritia.gartelin.ui.setting.EditInfoActivity
import com.garritia.gartelin.ui.setting.SettingActivity
import com.garritia.gartelin.utils.SchemeTestHelper
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** MainActivity as the launcher opens it, its three tabs and the purchases list, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    /**
     * Runs after each test; launch and the tests add every controller they build to
     * AppSession.opened for this call.
     */
    @After
    fun tearDown() = AppSession.closeAll()

    /**
     * Stand.start runs before the token is saved. Each test starts signed in with token "10001"
     * unless it saves another token or logs out.
     */
    @Before
    fun setUp() {
        Stand.start()
        UserManager.saveToken("10001")
    }

    /** The app's launcher intent (the manifest's MAIN/LAUNCHER activity), with extras. */
    private fun launch(extras: Intent.() -> Unit = {}) = RuntimeEnvironment.getApplication().let { app ->
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        // Fails at once if the manifest's launcher entry stops pointing at MainActivity, so every
        // test here starts the way the launcher would.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume. The controller is returned
        // rather than the activity, so callers can recreate or destroy it.
        Robolectric.buildActivity(MainActivity::class.java, intent).also { AppSession.opened += it }.setup()
    }

    /**
     * single() fails when the fragment manager holds none or several fragments of that type, which
     * also checks that switching tabs reuses the fragments.
     */
    private inline fun <reified F : Fragment> MainActivity.tab() =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * Positions 0, 1 and 2 pick the home, member and mine buttons of the bottom bar. Stand.idle
     * afterwards lets the work the click started finish before the test looks.
     */
    private fun MainActivity.nav(position: Int) {
        mBinding.bottomNavView.findViewById<View>(listOf(R.id.ll_home, R.id.ll_member, R.id.ll_mine)[position]).performClick()
        Stand.idle()
    }

    /**
     * Gives zero while no adapter is attached, so waits can poll before the list is ready.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /**
     * Throws if the row at that position has not been laid out, which is why callers scroll to it
     * and idle first.
     */
    private fun RecyclerView.click(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * Takes the next intent started from that activity and fails if there is none.
     */
    private fun opened(from: android.app.Activity) = Stand.next(from)!!.component!!.className

    /** A signed-up user who bought the given albums (an order each, as the app reports a payment). */
    private fun buyer(phone: String, albums: List<Int>) = Stand.signUp(phone).also { token ->
        runBlocking {
            // Each album gets an order from createPrice and is then bought with buyAlbum, in that
            // order. The token becomes the signed-in user only after all purchases are made.
            for (id in albums) {
                DataRepository.createPrice(mapOf("userId" to token, "productId" to "585595", "lookVipAlbumId" to "$id"))
                DataRepository.buyAlbum(mapOf("userId" to token, "albumId" to "$id"))
            }
        }
        UserManager.saveToken(token)
    }

    @Test
    fun launcherShowsTheFollowedStarsAsTabsAndTheAlbumGridPagesOnScroll() {
        val token = Stand.signUp("13700000001")
        // After this bigvFollow call for target "12", the user's home tab is expected to gain a
        // second navigation entry.
        runBlocking { DataRepository.bigvFollow(mapOf("userId" to token, "targetUserId" to "12", "type" to "2", "operate" to "1")) }
        UserManager.saveToken(token)
        val main = launch().get()
        val home = main.tab<HomeFragment>()
        // Two entries are expected: the first tab plus one for the followed user.
        Stand.idleUntil { home.mViewModel.navigationBeanList.value.size == 2 }
        assertEquals(listOf("最新", "林小雨"), home.mViewModel.navigationBeanList.value.map { it.typeName })
        // The navigation list is also kept in the default MMKV under "navigation_list". The check
        // only looks for the followed name in the stored string.
        assertTrue(MMKV.defaultMMKV().getString("navigation_list", "")!!.contains("林小雨"))
        assertEquals(2, home.mBinding.viewPager2.adapter!!.itemCount)
        // This is a lambda rather than a value because page 0 and its binding may not exist yet,
        // so they are looked up again on each poll.
        val grid = { (home.getFragment(0) as? HomeChildFragment)?.mBinding?.recyclerView }
        // The first page holds 40 albums.
        Stand.idleUntil { grid()?.count() == 40 }
        // The pages are the home tab's own, saved and restored with it.
        assertSame(home, home.getFragment(0)!!.parentFragment)
        // Scrolling to row 39, the last one of the first page, should load the next page, so the
        // count grows past 40.
        grid()!!.scrollToPosition(39)
        Stand.idleUntil { grid()!!.count() > 40 }
        home.mBinding.lookHomeSearchIcon.performClick()
        assertEquals(SearchStarActivity::class.java.name, opened(main))
    }

    @Test
    fun aRefreshPulledWhileTheNextPageLoadsLeavesNoAlbumTwice() {
        val home = launch().get().tab<HomeFragment>()
        Stand.idleUntil { (home.getFragment(0) as? HomeChildFragment)?.mBinding?.recyclerView?.count() == 40 }
        val model = (home.getFragment(0) as HomeChildFragment).mViewModel
        // A next-page fetch and then a refresh start back to back without idling, so both are in
        // flight at once. After they settle, one more page loads, and the ids must still hold no
        // duplicates.
        model.fetchAlbumData(1, "0")
        model.fetchAlbumData(1, "0", isRefresh = true)
        Stand.idleUntil { model.isLoading.value == false }
        model.fetchAlbumData(1, "0")
        Stand.idleUntil { model.isLoading.value == false }
        val ids = model.albumList.value!!.map { it.id }
        // distinct() keeps the order, so the two lists are equal only if no id repeats.
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun bottomBarSwitchesTabsKeepingThemAndASecondTapOnHomeRefreshes() {
        val main = launch().get()
        val home = main.tab<HomeFragment>()
        main.nav(1)
        val member = main.tab<MemberFragment>()
        // Switching tabs hides the previous tab instead of removing it.
        assertTrue(home.isHidden && !member.isHidden)
        main.nav(2)
        assertTrue(member.isHidden && !main.tab<MineFragment>().isHidden)
        main.nav(0)
        // assertSame shows that the same fragment instances come back rather than new ones.
        assertSame(home, main.tab<HomeFragment>())
        assertSame(member, main.tab<MemberFragment>())
        // Waits for the first load to end, so the refresh indicator is known to be off before the
        // repeat taps.
        Stand.idleUntil { (home.getFragment(0) as? HomeChildFragment)?.mViewModel?.isLoading?.value == false }
        val child = home.getFragment(0) as HomeChildFragment
        assertFalse(child.mBinding.swipeRefreshLayout.isRefreshing)
        // Home is already selected, so these taps are repeat taps on home. After them the swipe
        // refresh indicator must be showing.
        main.nav(0)
        main.nav(0)
        assertTrue(child.mBinding.swipeRefreshLayout.isRefreshing)
    }

    @Test
    fun backTwiceWithinTwoSecondsExitsAndTheTabSurvivesRecreation() {
        val main = launch().get()
        Stand.idleFor(3000)
        // The first two presses are 2.1 seconds apart, longer than the two-second window, so
        // neither one finishes the activity. The third press comes right after the second, inside
        // the window, and finishes it.
        main.onBackPressedDispatcher.onBackPressed()
        Stand.idleFor(2100)
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)

        // Reads UserManager's private static listeners list by reflection. The same list object is
        // measured again after the second activity is destroyed.
        val listeners = UserManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as List<*>
        val before = listeners.size
        val again = launch()
        again.get().nav(1)
        again.get().nav(2)
        // After recreate, the mine tab must still be the one shown and the home tab must stay
        // hidden.
        again.recreate()
        Stand.idle()
        assertFalse(again.get().tab<MineFragment>().isHidden)
        assertTrue(again.get().tab<HomeFragment>().isHidden)
        // The tabs' user listeners go with their views.
        again.pause().stop().destroy()
        // The size returns to its earlier value, so every listener the recreated activity's tabs
        // added was removed when it was destroyed.
        assertEquals(before, listeners.size)
    }

    @Test
    fun schemeDataOpensTheAlbumOrTheStarPage() {
        // With type "105" the scheme data makes the launch go on to AlbumActivity with albumId
        // "3". With "106" below it opens StarPersonalActivity instead.
        val album = launch { putExtra("scheme_data", SchemeTestHelper.generateTestSchemeData("3", "105")) }.get()
        Stand.next(album)!!.let {
            assertEquals(AlbumActivity::class.java.name, it.component!!.className)
            assertEquals("3", it.getStringExtra("albumId"))
        }
        val star = launch { putExtra("scheme_data", SchemeTestHelper.generateTestSchemeData("9", "106")) }.get()
        assertEquals(StarPersonalActivity::class.java.name, opened(star))
    }

    @Test
    fun memberTabPagesThePaidAlbumsAndOpensTheMemberCentreAndTheAlbums() {
        // Album 2 is bought, so the list holds both a bought album and an unbought one.
        buyer("13700000004", listOf(2))
        val main = launch().get()
        main.nav(1)
        val list = main.tab<MemberFragment>().mBinding.recyclerView
        // The first load shows 21 rows. Scrolling to row 20 loads more rows, for 23 in all.
        Stand.idleUntil { list.count() == 21 }
        list.scrollToPosition(20)
        Stand.idleUntil { list.count() == 23 }
        list.scrollToPosition(0)
        Stand.idle()
        // Row 0 opens MemberActivity rather than an album screen.
        list.click(0)
        assertEquals(MemberActivity::class.java.name, opened(main))
        // Rows are found by album id in the adapter's current list. The bought album, id 2, opens
        // StarPictureActivity. The unbought one, id 4, opens AlbumActivity.
        val adapter = list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>
        val bought = adapter.currentList.indexOfFirst { (it as com.garritia.gartelin.data.bean.Album).id == 2 }
        val locked = adapter.currentList.indexOfFirst { (it as com.garritia.gartelin.data.bean.Album).id == 4 }
        // Each click is preceded by a scroll and an idle, because click needs the row laid out.
        list.scrollToPosition(bought)
        Stand.idle()
        list.click(bought)
        assertEquals(StarPictureActivity::class.java.name, opened(main))
        list.scrollToPosition(locked)
        Stand.idle()
        list.click(locked)
        assertEquals(AlbumActivity::class.java.name, opened(main))
    }

    @Test
    fun aGuestSeesThePaidZoneAndTheMineTabLoadsOnceSignedIn() {
        // With no token the member tab still loads its 21 rows, and its refresh indicator ends
        // off.
        UserManager.logout()
        val main = launch().get()
        main.nav(1)
        val member = main.tab<MemberFragment>()
        Stand.idleUntil { member.mBinding.recyclerView.count() == 21 }
        assertFalse(member.mBinding.swipeRefreshLayout.isRefreshing)

        main.nav(2)
        val mine = main.tab<MineFragment>()
        // The user signs up and gets 25 albums on the server only after the mine tab already
        // exists, so the count the tab shows later has to come from a reload.
        val token = Stand.signUp("13700000006")
        runBlocking {
            repeat(25) {
                DataRepository.createAlbum(mapOf("userId" to token, "albumName" to "合辑$it", "albumDesc" to "",
                    "authority" to "1", "operate" to "1", "albumId" to ""))
            }
        }
        UserManager.saveToken(token)
        // Setting this event value after the token is saved is what makes the mine tab load again.
        // The wait expects the text with 20 although 25 albums were created, so the text counts
        // the albums loaded so far.
        com.garritia.gartelin.notify.EventCenter.refreshBuyList.value = "refresh_albums"
        Stand.idleUntil { mine.mBinding.tvMyAlbumsDesc.text == "20个合辑" }
    }

    @Test
    fun mineTabShowsTheProfilePagesTheAlbumsListsThePurchasesAndCreatesAnAlbum() {
        val token = buyer("13700000002", listOf(2))
        runBlocking {
            repeat(20) {
                DataRepository.createAlbum(mapOf("userId" to token, "albumName" to "合辑$it", "albumDesc" to "",
                    "authority" to "1", "operate" to "1", "albumId" to ""))
            }
        }
        val main = launch().get()
        main.nav(2)
        val mine = main.tab<MineFragment>()
        // Waits for both the profile name and the album text, which arrive separately.
        Stand.idleUntil { mine.mBinding.tvUserName.text.isNotEmpty() && mine.mBinding.tvMyAlbumsDesc.text == "20个合辑" }
        // The default name ends with the last four digits of the phone number: 13700000002 gives
        // 0002.
        assertEquals("用户0002", mine.mBinding.tvUserName.text.toString())
        assertEquals("ID:  $token", mine.mBinding.tvUserId.text.toString())
        Stand.idleUntil { mine.mBinding.tvMybuyDesc.text == "已解锁1个写真" }
        // Scrolling the page to its bottom loads the next page of albums, taking the loaded count
        // and the text from 20 to 21.
        mine.mBinding.pageScroll.scrollTo(0, mine.mBinding.pageScroll.getChildAt(0).height)
        Stand.idleUntil { mine.mBinding.tvMyAlbumsDesc.text == "21个合辑" }
        assertEquals(21, mine.mBinding.rvAlbums.count())

        // The button opens a dialog. It is driven through the latest dialog, by its title field
        // and its confirm button.
        mine.mBinding.btnNewAlbum.performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.etTitle).setText("周末")
            findViewById<View>(R.id.btnConfirm).performClick()
        }
        Stand.idleUntil { ShadowToast.getTextOfLatestToast() == "相册创建成功" }
        // The list starts again from its first page, the new album on top.
        Stand.idleUntil { mine.mViewModel.albumList.value!!.first().name == "周末" }

        // Each of these clicks starts one screen, which opened reads in turn.
        mine.mBinding.ivSettings.performClick()
        assertEquals(SettingActivity::class.java.name, opened(main))
        mine.mBinding.btnEditProfile.performClick()
        assertEquals(EditInfoActivity::class.java.name, opened(main))
        mine.mBinding.cardMember.performClick()
        assertEquals(MemberActivity::class.java.name, opened(main))
        mine.mBinding.btnNewBuy.performClick()
        assertEquals(BuyListActivity::class.java.name, opened(main))
        // The first purchase row opens the viewer for the bought album.
        mine.mBinding.rvBuy.click(0)
        assertEquals(StarPictureActivity::class.java.name, opened(main))
    }

    @Test
    fun noPurchasesLeadToTheMemberTab() {
        UserManager.saveToken(Stand.signUp("13700000005"))
        val main = launch().get()
        main.nav(2)
        val mine = main.tab<MineFragment>()
        // A user with no purchases gets the empty layout. Clicking it switches to the member tab
        // instead of starting a screen.
        Stand.idleUntil { mine.mBinding.buyEmptyLayout.visibility == View.VISIBLE }
        mine.mBinding.buyEmptyLayout.performClick()
        Stand.idle()
        assertFalse(main.tab<MemberFragment>().isHidden)
    }

    @Test
    fun buyListShowsEveryUnlockedAlbumPaged() {
        // Makes 21 purchases: album 2 plus ids 140 to 159, since until leaves out 160.
        buyer("13700000003", listOf(2) + (140 until 160))
        val buy = AppSession.open<BuyListActivity>(Intent())
        val list = buy.mBinding.rvBuyList
        // The first load shows 21 rows and the scroll brings 22. Row 0 carries the total of 21
        // unlocked albums in its description and row 1 is the first album, so the list is 1 + 20
        // rows, then 1 + 21.
        Stand.idleUntil { list.count() == 21 }
        list.scrollToPosition(20)
        Stand.idleUntil { list.count() == 22 }
        list.scrollToPosition(0)
        Stand.idle()
        assertEquals("已解锁21个合辑", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvDescription).text.toString())
        list.click(1)
        assertEquals(StarPictureActivity::class.java.name, opened(buy))
    }
}
