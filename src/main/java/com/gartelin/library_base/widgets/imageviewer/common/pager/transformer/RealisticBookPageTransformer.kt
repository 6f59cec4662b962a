/*
 * Animates ViewPager pages as book leaves, recomputing rotation, scale, alpha, offsets, elevation
 * and tilt from each page's position on every scroll callback. transformPage sends positions in
 * [-1, 0) to the left-page routine, hinged on the right edge, and [0, 1] to the right-page
 * routine, hinged on the left edge; pages further out are hidden and reset. The routines share
 * formulas, the left one feeding abs(position) where the right uses position.
 */
package com.gartelin.library_base.widgets.imageviewer.common.pager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 逼真书页翻页动画
 * 左页和右页不同的动画效果，模拟真实书籍的折叠效果
 */
class RealisticBookPageTransformer : ViewPager.PageTransformer {

    companion object {
        private const val MAX_ROTATION = 35f
        private const val MIN_SCALE = 0.90f
        private const val MIN_ALPHA = 0.7f
        private const val SHADOW_INTENSITY = 30f
        private const val LIGHT_INTENSITY = 0.4f
        private const val CURVE_INTENSITY = 8f
        private const val PAGE_CURVE_FACTOR = 0.15f
    }

    /**
     * position is the offset from the centred page in page widths; exactly 0 takes the right-page
     * path, which gives the identity transform.
     */
    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height
        
        when {
            // More than one page away the page is hidden and its rotations, scale and elevation
            // return to neutral.
            position < -1f -> {
                // 页面完全移出屏幕左侧
                page.alpha = 0f
                page.translationX = pageWidth.toFloat()
                page.rotationY = 0f
                page.rotationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.elevation = 0f
            }
            position <= 1f -> {
                // 页面在视野内或正在移入移出
                if (position < 0) {
                    // 左页效果 - 从左向右翻页
                    transformPageLeft(page, position, pageWidth, pageHeight)
                } else {
                    // 右页效果 - 从右向左翻页
                    transformPageRight(page, position, pageWidth, pageHeight)
                }
            }
            else -> {
                // 页面完全移出屏幕右侧
                page.alpha = 0f
                page.translationX = -pageWidth.toFloat()
                page.rotationY = 0f
                page.rotationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.elevation = 0f
            }
        }
    }

    /**
     * 左页翻页效果（从左向右翻页）
     */
    private fun transformPageLeft(page: View, position: Float, pageWidth: Int, pageHeight: Int) {
        // 以右边缘为轴心旋转
        page.pivotX = pageWidth.toFloat()
        page.pivotY = pageHeight / 2f
        
        val absPosition = Math.abs(position)
        
        // 1. 旋转效果 - 更加自然的翻页角度
        val rotation = MAX_ROTATION * position
        page.rotationY = rotation
        
        // 2. 缩放效果 - 模拟页面弯曲
        val scaleFactor = MIN_SCALE + (1 - absPosition * 0.2f) * (1 - MIN_SCALE)
        // Scale only dips to 0.98: at abs 1, 0.90 + 0.8 * 0.10.
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor
        
        // 3. 透明度效果 - 渐变消失
        val alpha = MIN_ALPHA + (1 - absPosition * 0.5f) * (1 - MIN_ALPHA)
        // Alpha bottoms out at 0.85 at abs 1, so these bounds are never hit.
        page.alpha = alpha.coerceIn(0.2f, 1f)
        
        // 4. 平移效果 - 轻微的页面移动
        page.translationX = pageWidth * position * 0.3f
        
        // 5. Y轴轻微偏移 - 模拟页面弯曲
        val curveFactor = Math.sin((absPosition * Math.PI.toFloat()).toDouble()).toFloat()
        // curveFactor is sin(π·abs): 0 when centred and at the edge, 1 halfway, so at abs 0.5 the
        // page drops 0.5 * 0.15 = 7.5% of its height.
        page.translationY = curveFactor * pageHeight * absPosition * PAGE_CURVE_FACTOR
        
        // 6. 阴影效果 - 增强立体感
        val shadowElevation = SHADOW_INTENSITY * absPosition * (1 + curveFactor * 0.5f)
        // At abs 0.5 this is 30 * 0.5 * 1.5 = 22.5; at abs 1 it is 30.
        page.elevation = shadowElevation
        
        // 7. 额外的弯曲效果 - 模拟翻页时的页面弯曲
        val bendFactor = absPosition * CURVE_INTENSITY * curveFactor
        // The X tilt peaks mid-turn, 0.5 * 8 = 4 degrees at abs 0.5.
        page.rotationX = bendFactor
        
        // 8. 边缘阴影效果 - 模拟页面边缘的阴影
        page.rotation = absPosition * 2f * curveFactor
    }

    /**
     * 右页翻页效果（从右向左翻页）
     */
    private fun transformPageRight(page: View, position: Float, pageWidth: Int, pageHeight: Int) {
        // 以左边缘为轴心旋转
        page.pivotX = 0f
        page.pivotY = pageHeight / 2f
        
        // Turns the opposite way from the left page, -17.5 degrees at 0.5, with scale, alpha,
        // drop, elevation and tilt matching the left page at -0.5.
        val rotation = -MAX_ROTATION * position
        page.rotationY = rotation
        
        // 2. 缩放效果 - 模拟页面弯曲
        val scaleFactor = MIN_SCALE + (1 - position * 0.2f) * (1 - MIN_SCALE)
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor
        
        // 3. 透明度效果 - 渐变消失
        val alpha = MIN_ALPHA + (1 - position * 0.5f) * (1 - MIN_ALPHA)
        page.alpha = alpha.coerceIn(0.2f, 1f)
        
        // 4. 平移效果 - 轻微的页面移动
        page.translationX = pageWidth * position * 0.3f
        
        // 5. Y轴轻微偏移 - 模拟页面弯曲
        val curveFactor = Math.sin((position * Math.PI.toFloat()).toDouble()).toFloat()
        page.translationY = curveFactor * pageHeight * position * PAGE_CURVE_FACTOR
        
        // 6. 阴影效果 - 增强立体感
        val shadowElevation = SHADOW_INTENSITY * position * (1 + curveFactor * 0.5f)
        page.elevation = shadowElevation
        
        // 7. 额外的弯曲效果 - 模拟翻页时的页面弯曲
        val bendFactor = position * CURVE_INTENSITY * curveFactor
        page.rotationX = bendFactor
        
        // 8. 边缘阴影效果 - 模拟页面边缘的阴影
        page.rotation = position * 2f * curveFactor
    }
}
