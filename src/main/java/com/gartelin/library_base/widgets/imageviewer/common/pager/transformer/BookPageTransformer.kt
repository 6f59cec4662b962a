/*
 * Gives a ViewPager a card-flip transition. Pages within one width of centre fade toward 50%
 * alpha, shrink toward 85% scale and tilt up to 15 degrees about the edge nearer the centre. They
 * also gain elevation with distance. The translationX of -position * width cancels the pager's own
 * horizontal offset, so neighbouring pages stay stacked where the centred page is.
 */
package com.gartelin.library_base.widgets.imageviewer.common.pager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

// 仿谷歌相册翻书卡片特效
class BookPageTransformer : ViewPager.PageTransformer {
    companion object {
        private const val MIN_ALPHA = 0.5f
        private const val MIN_SCALE = 0.85f
        private const val MAX_ROTATION = 15f
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width

        when {
            // 页面在屏幕左侧之外
            position < -1 -> {
                page.alpha = 0f
            }

            // 页面在屏幕内
            position <= 1 -> {
                // 根据位置设置透明度 - 中间页更清晰
                val alphaValue = (MIN_ALPHA + (1 - abs(position)) * (1 - MIN_ALPHA))
                    .coerceIn(0f, 1f)
                // Example: position 0.4 gives alpha 0.5 + 0.6 * 0.5 = 0.8 and scale 0.85 + 0.6 *
                // 0.15 = 0.94.
                page.alpha = alphaValue

                // 根据位置设置缩放 - 中间页更大
                val scaleValue = (MIN_SCALE + (1 - abs(position)) * (1 - MIN_SCALE))
                    .coerceIn(MIN_SCALE, 1f)
                page.scaleX = scaleValue
                page.scaleY = scaleValue

                // 设置3D旋转效果
                when {
                    // Both branches give rotationY = -15 * |position| and the same elevation. They
                    // differ only in the pivot edge: the right edge for pages left of centre, and
                    // the left edge for the rest, including the centred page.
                    position < 0 -> {
                        // 向左侧滑动 - 右页翻左
                        page.rotationY = MAX_ROTATION * position
                        page.pivotX = pageWidth.toFloat()
                        page.pivotY = page.height / 2f
                        page.elevation = 10f * abs(position) // 增加当前页的高度感
                    }

                    else -> {
                        // 向右侧滑动 - 左页翻右
                        page.rotationY = -MAX_ROTATION * position
                        page.pivotX = 0f
                        page.pivotY = page.height / 2f
                        page.elevation = 10f * abs(position) // 临近页高度
                    }
                }

                // 页面移动效果
                page.translationX = -position * pageWidth
            }

            // 页面在屏幕右侧之外
            else -> {
                page.alpha = 0f
            }
        }
    }
}
