/*
 * Gives ViewPager pages a lighter book-turn look: every in-range page fades and shrinks with
 * distance from centre, then turns about Y on the edge facing the centre, with matching elevation
 * and a 30% page-width shift. Pages more than one page away only get alpha 0 and a one-width
 * shift, so rotation, scale, pivot and elevation keep whatever the last in-range call set.
 */
package com.gartelin.library_base.widgets.imageviewer.common.pager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * 简洁版逼真书页翻页动画
 */
class SimpleBookPageTransformer : ViewPager.PageTransformer {

    companion object {
        private const val MAX_ROTATION = 25f
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.7f
        private const val SHADOW_INTENSITY = 20f
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height
        
        when {
            position < -1f -> {
                // 页面完全移出屏幕
                page.alpha = 0f
                page.translationX = pageWidth.toFloat()
            }
            position <= 1f -> {
                // 页面在视野内
                
                // 透明度渐变
                val alpha = MIN_ALPHA + (1 - abs(position)) * (1 - MIN_ALPHA)
                // At position ±1 alpha is 0.7 and at ±0.5 it is 0.85.
                page.alpha = alpha.coerceIn(0f, 1f)
                
                // 缩放效果
                val scale = MIN_SCALE + (1 - abs(position)) * (1 - MIN_SCALE)
                // Scale goes linearly from 1 when centred to 0.85 at ±1, for example 0.925 at
                // ±0.5.
                page.scaleX = scale.coerceIn(MIN_SCALE, 1f)
                page.scaleY = scale.coerceIn(MIN_SCALE, 1f)
                
                if (position < 0) {
                    // 左页效果
                    page.rotationY = MAX_ROTATION * position
                    // Hinged on the right edge, a page at -0.5 turns -12.5 degrees with elevation
                    // 10 and shifts left 15% of its width.
                    page.pivotX = pageWidth.toFloat()
                    page.pivotY = pageHeight / 2f
                    
                    // 阴影
                    page.elevation = SHADOW_INTENSITY * abs(position)
                    
                    // 平移
                    page.translationX = pageWidth * position * 0.3f
                } else {
                    // 右页效果
                    page.rotationY = -MAX_ROTATION * position
                    page.pivotX = 0f
                    page.pivotY = pageHeight / 2f
                    
                    // 阴影
                    page.elevation = SHADOW_INTENSITY * position
                    
                    // 平移
                    page.translationX = pageWidth * position * 0.3f
                }
            }
            else -> {
                // 页面完全移出屏幕
                page.alpha = 0f
                page.translationX = -pageWidth.toFloat()
            }
        }
    }
}
