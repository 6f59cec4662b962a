/*
 * Shrinks and fades every page by its distance from centre, with floors of 0.85 scale and 0.5
 * alpha, for any position.
 */
package com.gartelin.library_base.widgets.imageviewer.common.pager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * 缩放淡入淡出效果
 */
class ZoomOutPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        // For example, at 0.3 scale hits its 0.85 floor while alpha is 0.7.
        val scaleFactor = maxOf(0.85f, 1 - abs(position))
        val alphaFactor = maxOf(0.5f, 1 - abs(position))
        
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
        view.alpha = alphaFactor
    }
}
