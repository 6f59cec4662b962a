/*
 * Turns pages like a book leaf. A page leaving to the left swings about its right edge, and a page
 * entering from the right swings about its left edge. Each fades linearly and shrinks toward 85%
 * scale as it nears one page width from centre.
 */
package com.gartelin.library_base.widgets.imageviewer.common.pager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

// 仿照Google相册的书本翻页效果
class BookFlipPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // A large camera distance softens the perspective of the rotation, which can reach 180
        // degrees.
        page.cameraDistance = 20000f
        when {
            // 前一页
            position < -1 -> {
                page.alpha = 0f
            }

            // 当前页翻出去
            position <= 0 -> {
                page.alpha = 1 - abs(position)
                page.pivotX = page.width.toFloat()
                page.pivotY = page.height * 0.5f
                // At position -0.5 this gives rotationY -90, so the page is edge-on with alpha 0.5
                // and scale 0.925.
                page.rotationY = 180f * position
                val scaleFactor = 0.85f + (1 - abs(position)) * 0.15f
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }

            // 下一页进来
            position <= 1 -> {
                page.alpha = 1 - abs(position)
                page.pivotX = 0f
                page.pivotY = page.height * 0.5f
                page.rotationY = 180f * position
                val scaleFactor = 0.85f + (1 - abs(position)) * 0.15f
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }

            // 后一页
            else -> {
                page.alpha = 0f
            }
        }
    }
}
