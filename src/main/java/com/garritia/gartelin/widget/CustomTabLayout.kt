/*
 * A scrollable Material TabLayout that gives each tab an inflated custom view with a title and a
 * red dot. References to these views are kept in maps keyed by tab position. addTab builds the
 * custom view after the superclass has inserted the tab. The selection listener then restyles the
 * stored title of any tab that gains or loses selection. setTabWidth and showRedDot look up the
 * same maps, so a position with no stored view is skipped.
 */
package com.garritia.gartelin.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.garritia.gartelin.R

class CustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Entries are written once per addTab and are never shifted or removed, so their keys match
     * tab positions only while tabs are appended at the end.
     */
    private val tabViews = mutableMapOf<Int, FrameLayout>()
    private val tabTitles = mutableMapOf<Int, TextView>()
    private val tabRedDots = mutableMapOf<Int, View>()

    init {
        // 设置TabLayout的样式
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.pink))
        // Tabs scroll sideways instead of shrinking to fit the bar.
        setTabMode(MODE_SCROLLABLE)
        tabGravity = GRAVITY_FILL

        // 添加监听器
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                tab?.let {
                    // 更新选中状态
                    tabTitles[it.position]?.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.black))
                        setTypeface(null, Typeface.BOLD)
                    }
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                tab?.let {
                    // 更新未选中状态
                    tabTitles[it.position]?.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.gray))
                        setTypeface(null, Typeface.NORMAL)
                    }
                }
            }

            override fun onTabReselected(tab: Tab?) {}
        })
    }

    private fun setupTabView(tab: Tab, position: Int) {
        // 创建自定义标签视图
        val tabView = LayoutInflater.from(context).inflate(R.layout.item_custom_tab, null) as FrameLayout
        val titleView = tabView.findViewById<TextView>(R.id.tv_tab_title)
        val redDot = tabView.findViewById<View>(R.id.v_red_dot)

        // 设置标题
        titleView.text = tab.text

        // 设置选中/未选中状态
        titleView.apply {
            // This reads tab.isSelected after super.addTab has run. When the superclass selects
            // the tab during insertion, the listener fires before this title is in tabTitles, so
            // the starting style has to be set here.
            setTextColor(ContextCompat.getColor(context,
                if (tab.isSelected) R.color.black else R.color.gray))
            setTypeface(null,
                if (tab.isSelected) Typeface.BOLD else Typeface.NORMAL)
        }

        // 保存视图引用
        tabViews[position] = tabView
        tabTitles[position] = titleView
        tabRedDots[position] = redDot

        // 设置自定义视图
        tab.customView = tabView
    }

    /**
     * The order matters: the superclass places the tab first, then setupTabView records the views
     * under the same position and attaches them.
     */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        setupTabView(tab, position)
    }

    // 添加设置指定tab宽度的方法
    fun setTabWidth(position: Int, width: Int) {
        // Gives both the tab's own view and the stored custom view the same width, in pixels or as
        // a LayoutParams constant. A missing tab leaves everything unchanged.
        val tab = getTabAt(position)
        tab?.view?.let { tabView ->
            val layoutParams = tabView.layoutParams
            layoutParams.width = width
            tabView.layoutParams = layoutParams

            // 同时更新自定义视图的宽度
            tabViews[position]?.let { customView ->
                val customLayoutParams = customView.layoutParams
                customLayoutParams.width = width
                customView.layoutParams = customLayoutParams
            }

            // 刷新布局
            tabView.requestLayout()
            tabView.invalidate()
        }
    }

    // 添加控制红点显示/隐藏的方法
    fun showRedDot(position: Int, show: Boolean) {
        // GONE is used instead of INVISIBLE, so a hidden dot takes up no space.
        tabRedDots[position]?.let { redDot ->
            redDot.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
