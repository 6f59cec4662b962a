/*
 * Hosts three bottom-navigation tabs in one container and keeps each tab's fragment alive by
 * hiding and showing it rather than recreating it. Every tab change goes through
 * onNavBarItemSelected, which records mCurrentNavPosition and calls switchFragment: nav bar
 * clicks, the position restored in initView, and switchToMemberFragment all take this route.
 * mCurrentFragment tracks the visible fragment, and mCurrentNavPosition is written to the saved
 * state and read back on recreation. Two back presses within 2 seconds finish the activity, and
 * createObserve starts fetchMyInfo in a lifecycle-bound coroutine.
 */
package com.garritia.gartelin.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.gartelin.base.BaseActivity
import com.gartelin.playandroidkotlin.ui.main.mine.MineFragment
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.ActivityMainBinding
import com.garritia.gartelin.manager.wallpaper.WallpaperDataUtils
import com.garritia.gartelin.ui.main.home.HomeFragment
import com.garritia.gartelin.ui.main.member.MemberFragment
import com.garritia.gartelin.utils.SchemeHelper
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(R.layout.activity_main) {

    private val mHomeFragment by lazy { HomeFragment.newInstance() }

    private val mMemberFragment by lazy { MemberFragment.newInstance() }

    private val mMineFragment by lazy { MineFragment.newInstance() }

    /**
     * Reading the lazy property here creates the home fragment when the activity is constructed;
     * switchFragment hides whatever this field names, so it must always point at the fragment on
     * screen.
     */
    private var mCurrentFragment: Fragment = mHomeFragment

    /**
     * Time of the last back press that opened the exit window; starting at 0 means the first press
     * never finishes the activity.
     */
    private var lastBackMills: Long = 0

    /**
     * Set only when home is tapped while already selected; reset to 0 after a refresh so a third
     * quick tap starts a new pair instead of refreshing again.
     */
    var lastTimeClick: Long = 0

    /**
     * Selected tab index (0 home, 1 member, 2 mine), saved in onSaveInstanceState and restored in
     * initView.
     */
    private var mCurrentNavPosition = 0


    /**
     * 2秒内连续按两次返回键退出
     */
    private val mBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Example: a press at t=10000 opens the window; a press at t=11500 is 1500 ms later,
            // within 2000, and finishes; a press at t=12500 would instead reopen the window.
            if (System.currentTimeMillis() - lastBackMills > 2000) {
                lastBackMills = System.currentTimeMillis()
            } else {
                finish()
            }
        }
    }


    /**
     * Maps a tab index to its fragment; any index other than 1 or 2 shows home, and the result is
     * always true.
     */
    private fun onNavBarItemSelected(selectId: Int): Boolean {
        when (selectId) {
            0 -> {

                // 两次点击首页触发刷新
                if (System.currentTimeMillis() - lastTimeClick < 500 && mHomeFragment != null) {
                    mHomeFragment.onRefresh()
                    lastTimeClick = 0
                }

                // Only a tap on home while home is already selected arms the 500 ms refresh timer.
                if (mCurrentNavPosition == 0) {
                    lastTimeClick = System.currentTimeMillis()
                }
                mCurrentNavPosition = 0
                switchFragment(mHomeFragment)
                return true
            }
            1 -> {

                mCurrentNavPosition = 1
                switchFragment(mMemberFragment)
                return true
            }

            2 -> {

                mCurrentNavPosition = 2
                switchFragment(mMineFragment)
                return true
            }

            else -> {
                mCurrentNavPosition = 0
                switchFragment(mHomeFragment)
                return true
            }
        }
    }

    /**
     * Does nothing if target is already shown; otherwise hides the current fragment and either
     * adds target (tagged with its class name) on first use or shows it, so each tab keeps its
     * view and state between switches.
     */
    private fun switchFragment(target: Fragment) {
        if (target == mCurrentFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(mCurrentFragment)
        if (!target.isAdded) {
            transaction.add(R.id.fl_container, target, target::class.java.simpleName).show(target)
        } else {
            transaction.show(target)
        }
        transaction.commit()
        mCurrentFragment = target
    }

    override fun createObserve() {
        super.createObserve()

        mViewModel.apply {
            lifecycleScope.launch {
                fetchMyInfo()
            }
        }
    }

    override fun setFullScreen(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
        // Home is added directly here, matching the initial value of mCurrentFragment.
        supportFragmentManager.beginTransaction().add(
            R.id.fl_container, mHomeFragment, "HomeFragment"
        ).commit()
        mBinding.bottomNavView.setSelectedPosition(0)

        if (savedInstanceState != null) {
            // Any stored value outside 0..2 falls back to 0, as does a missing key through
            // getInt's default.
            val position = when (savedInstanceState.getInt(CURRENT_NAV_POSITION)) {
                0 -> 0

                1 -> 1

                2 -> 2

                else -> {
                    0
                }
            }
            mBinding.bottomNavView.setSelectedPosition(position)
            // Called directly because the item listener is not registered until below.
            onNavBarItemSelected(position)
        }


        //BottomNavigationBar状态改变监听
        mBinding.bottomNavView.setOnItemSelectedListener { position ->
            onNavBarItemSelected(position)
        }


        onBackPressedDispatcher.addCallback(this, mBackPressedCallback)
        SchemeHelper.handleScheme(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * True only until the first onResume finishes.
     */
    var isFirstOpen = true
    override fun onResume() {
        super.onResume()
        try {
            if (isFirstOpen && WallpaperDataUtils.isStarWallPaper() == true) {

            }
        } catch (e: Exception) {
        }
        isFirstOpen = false


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
        outState.putInt(CURRENT_NAV_POSITION, mCurrentNavPosition)
    }

    /**
     * Updates both the nav bar highlight and the displayed fragment, for callers outside the nav
     * bar.
     */
    fun switchToMemberFragment() {
        mBinding.bottomNavView.setSelectedPosition(1)
        onNavBarItemSelected(1)
    }


    companion object {

        private const val CURRENT_NAV_POSITION = "currentNavPosition"

        /**
         * Starts this activity from any context with no extras.
         */
        fun launch(
            context: Context
        ) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
