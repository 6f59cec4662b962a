package com.gartelin.library_base.widgets.imageviewer.common.pager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

// ========== 模拟 PhotoView 的淡入缩放动画 ==========
class FadePageTransformer(
    private val minScale: Float = 0.85f, // 缩放范围（0.85~1）
    private val minAlpha: Float = 0.4f, //透明范围（0.4~1）
    private val pageMarginPx: Float = 20f // 页面间距单位px 决定页面移动的快慢 px*position结果加到translationX
) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> {   // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.alpha = 0f
            }

            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = minScale + (1 - abs(position)) * (1f - minScale)
                // At |position| 1 the scale is minScale and alpha is minAlpha. With the defaults,
                // 0.5 gives 0.925 and 0.7.
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor

                // With the default margin, position 1 adds only 20 px on top of the pager's own
                // scroll.
                page.translationX = pageMarginPx * position

                // Fade the page relative to its position.
                page.alpha = (minAlpha + (1 - abs(position)) * (1f - minAlpha))
            }

            else -> {  // (1,*]
                // This page is way off-screen to the right.
                page.alpha = 0f
            }
        }
    }
}
