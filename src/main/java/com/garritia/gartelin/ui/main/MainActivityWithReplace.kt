/*
 * Hosts three bottom-navigation tabs in one container and swaps them with fragment replace, so
 * only the selected tab's fragment is attached and its view is rebuilt each time the tab returns.
 * Every tab change goes through onNavBarItemSelected, which records mCurrentNavPosition and calls
 * switchFragment with a fixed tag. The visible fragment is read from the FragmentManager instead
 * of being kept in a field. mCurrentNavPosition is written to the saved state and read in
 * initView, two back presses within 2 seconds finish the activity, and createObserve starts
 * fetchMyInfo in lifecycleScope.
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
import com.garritia.gartelin.ui.main.home.HomeFragment
import com.garritia.gartelin.ui.main.member.MemberFragment
import com.garritia.gartelin.utils.SchemeHelper
import kotlinx.coroutines.launch

class MainActivityWithReplace : BaseActivity<MainViewModel, ActivityMainBinding>(R.layout.activity_main) {

    private val mHomeFragment by lazy { HomeFragment.newInstance() }

    private val mMemberFragment by lazy { MemberFragment.newInstance() }

    private val mMineFragment by lazy { MineFragment.newInstance() }

    /**
     * Time of the last back press that opened the exit window; starting at 0 means the first press
     * never finishes the activity.
     */
    private var lastBackMills: Long = 0

    /**
     * Set only when home is tapped while already selected; reset to 0 after a refresh so a third
     * quick tap does not refresh again.
     */
    var lastTimeClick: Long = 0

    /**
     * Selected tab index (0 home, 1 member, 2 mine), kept across recreation through the saved
     * state.
     */
    private var mCurrentNavPosition = 0

    private val mBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Example: presses at t=10000 and t=11500 are 1500 ms apart, within 2000, so the
            // second finishes; a second press at t=12500 would reopen the window instead.
            if (System.currentTimeMillis() - lastBackMills > 2000) {
                lastBackMills = System.currentTimeMillis()
            } else {
                finish()
            }
        }
    }


    /**
     * Any index other than 1 or 2 shows home; the result is always true.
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
                switchFragment(mHomeFragment, "HomeFragment")
                return true
            }
            1 -> {

                mCurrentNavPosition = 1
                switchFragment(mMemberFragment, "MemberFragment")
                return true
            }

            2 -> {

                mCurrentNavPosition = 2
                switchFragment(mMineFragment, "MineFragment")
                return true
            }


            else -> {
                mCurrentNavPosition = 0
                switchFragment(mHomeFragment, "HomeFragment")
                return true
            }
        }
    }

    /**
     * Returns early when target already occupies fl_container; otherwise replace removes the
     * current fragment, and the lazy property keeps the instance so it can be attached again
     * later.
     */
    private fun switchFragment(target: Fragment, tag: String) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (currentFragment == target) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_container, target, tag)
        transaction.commit()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            lifecycleScope.launch {
                // The coroutine belongs to the activity's lifecycleScope and is cancelled when the
                // activity is destroyed.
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
        // Replace clears whatever the container holds before home is shown.
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_container, mHomeFragment, "HomeFragment"
        ).commit()
        mBinding.bottomNavView.setSelectedPosition(0)

        if (savedInstanceState != null) {
            // Values outside 0..2, or a missing key, resolve to 0.
            val position = when (savedInstanceState.getInt(CURRENT_NAV_POSITION)) {
                0 -> 0

                1 -> 1

                2 -> 2

                else -> {
                    0
                }
            }
            mBinding.bottomNavView.setSelectedPosition(position)
            // Called directly because the item listener is registered only afterwards.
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
        outState.putInt(CURRENT_NAV_POSITION, mCurrentNavPosition)
    }

    /**
     * Moves both the nav bar highlight and the container to the member tab.
     */
    fun switchToMemberFragment() {
        mBinding.bottomNavView.setSelectedPosition(1)
        onNavBarItemSelected(1)
    }


    companion object {

        private const val CURRENT_NAV_POSITION = "currentNavPosition"

        fun launch(
            context: Context
        ) {
            // No extras are added, so the activity opens on the home tab.
            val intent = Intent(context, MainActivityWithReplace::class.java)
            context.startActivity(intent)
        }
    }
}
