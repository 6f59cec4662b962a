/*
 * Pages left of centre slide normally, with alpha, translation and scale reset. The page to the
 * right is held in place by translationX = -position * width while it fades and shrinks toward
 * 75%, so it seems to lie beneath the current page.
 */
package com.gartelin.library_base.widgets.imageviewer.common.pager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

// 平移 + 缩放 + 透明渐变，类似模拟景深
class DepthPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        when {
            position < -1 -> view.alpha = 0f
            position <= 0 -> {
                view.alpha = 1f
                view.translationX = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }

            position <= 1 -> {
                view.alpha = 1 - position
                view.translationX = view.width * -position
                // Position 0.5 gives scale 0.875 and alpha 0.5.
                val scale = 0.75f + (1 - abs(position)) * 0.25f
                view.scaleX = scale
                view.scaleY = scale
            }

            else -> view.alpha = 0f
        }
    }
}
