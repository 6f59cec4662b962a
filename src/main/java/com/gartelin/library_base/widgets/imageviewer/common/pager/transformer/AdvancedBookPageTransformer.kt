/*
 * Gives a ViewPager a book-style page transition. It works from each page's position relative to
 * the centre: 0 is centred, and -1 or +1 is one page width to the left or right. Pages within one
 * width fade, shrink, turn, gain elevation and are pulled back by 30% of their offset; for
 * example, position 1 on a 1000 px page is shifted by -300 px. Pages further out only get alpha 0.
 */
package com.gartelin.library_base.widgets.imageviewer.common.pager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

// 高级翻页卡片特效（带透视、旋转和移动效果）
class AdvancedBookPageTransformer : ViewPager.PageTransformer {
    companion object {
        private const val MIN_ALPHA = 0.6f
        private const val MIN_SCALE = 0.9f
        /**
         * Largest rotationY magnitude in degrees. Both branches below work out to -MAX_ROTATION *
         * |position|, so the sign is the same on either side and only the pivot edge changes.
         */
        private const val MAX_ROTATION = 20f
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height

        when {
            // 页面在屏幕左侧之外
            position < -1 -> {
                page.alpha = 0f
            }

            // 页面在屏幕内
            position <= 1 -> {
                // 淡入效果
                val alphaValue = (MIN_ALPHA + (1 - abs(position)) * (1 - MIN_ALPHA)).coerceIn(0f, 1f)
                // Linear from MIN_ALPHA at one width away to 1 at centre; for example, position
                // -0.5 gives 0.6 + 0.5 * 0.4 = 0.8, and scale 0.9 + 0.5 * 0.1 = 0.95.
                page.alpha = alphaValue

                // 缩放效果
                val scaleValue = (MIN_SCALE + (1 - abs(position)) * (1 - MIN_SCALE)).coerceIn(MIN_SCALE, 1f)
                page.scaleX = scaleValue
                page.scaleY = scaleValue

                // 旋转效果 (3D翻转效果)
                if (position < 0) {
                    // 向左翻页
                    page.pivotX = pageWidth.toFloat()
                    page.pivotY = pageHeight / 2f
                    page.rotationY = MAX_ROTATION * position
                } else {
                    // 向右翻页
                    page.pivotX = 0f
                    page.pivotY = pageHeight / 2f
                    page.rotationY = -MAX_ROTATION * position
                }

                // 添加阴影效果
                page.elevation = 15f * abs(position)

                // 设置平移效果
                page.translationX = -position * pageWidth * 0.3f
            }

            // 页面在屏幕右侧之外
            else -> {
                page.alpha = 0f
            }
        }
    }
}
