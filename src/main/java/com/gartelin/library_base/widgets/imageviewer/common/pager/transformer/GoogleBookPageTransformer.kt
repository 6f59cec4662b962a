/*
 * Gives a ViewPager a layered book-turn transition. transformPage derives a base alpha (0.8 to 1)
 * and a base scale (0.85 to 1) from |position|. It passes pages left of centre to
 * transformPageLeft and the rest to transformPageRight. Those two helpers differ only in the pivot
 * edge: both dim, shrink, turn, drop and tilt the page by its distance from centre. Pages beyond
 * one width are hidden and shifted a full width.
 */
package com.gartelin.library_base.widgets.imageviewer.common.pager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

// 完整谷歌翻书效果（带阴影和光影效果）
class GoogleBookPageTransformer : ViewPager.PageTransformer {
    companion object {
        private const val MIN_ALPHA = 0.8f
        private const val MIN_SCALE = 0.85f
        private const val MAX_ROTATION = 30f

        // 光影效果强度
        private const val LIGHT_INTENSITY = 0.3f

        // 阴影效果强度
        private const val SHADOW_INTENSITY = 25f

        // 翻页曲线效果参数
        private const val CURVE_FACTOR = 0.2f
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height

        when {
            // 前一页
            position < -1 -> {
                page.alpha = 0f
                page.translationX = pageWidth.toFloat()
            }
            // 页面在屏幕可见范围内
            position <= 1 -> {
                // 基础透明度动画
                val alphaValue = (MIN_ALPHA + (1 - abs(position)) * (1 - MIN_ALPHA)).coerceIn(0f, 1f)

                // 基础缩放动画
                val scaleValue = (MIN_SCALE + (1 - abs(position)) * (1 - MIN_SCALE)).coerceIn(MIN_SCALE, 1f)

                when {
                    // 后一页往左滑动（正在被翻走）
                    position < 0 -> {
                        transformPageLeft(page, position, pageWidth, pageHeight, alphaValue, scaleValue)
                    }
                    // 当前页往左滑动（要翻到这一页）
                    else -> {
                        transformPageRight(page, position, pageWidth, pageHeight, alphaValue, scaleValue)
                    }
                }
            }

            // 页面在屏幕右侧之外
            else -> {
                page.alpha = 0f
                page.translationX = -pageWidth.toFloat()
            }
        }
    }

    // 后一页翻到当前页
    private fun transformPageLeft(
        page: View, position: Float,
        pageWidth: Int, pageHeight: Int,
        baseAlpha: Float, baseScale: Float
    ) {
        // 设置旋转中心点在右侧边缘
        page.pivotX = pageWidth.toFloat()
        page.pivotY = pageHeight / 2f

        // 应用曲线效果
        val curveProgress = abs(position)
        // curveProgress is the distance from centre, in [0, 1]. Position is negative here, so the
        // rotation lies between -30 and 0.
        val rotation = MAX_ROTATION * position

        // 设置旋转
        page.rotationY = rotation

        // 设置缩放
        val scaleModifier = 1.0f - (curveProgress * 0.1f)
        // Example at position -0.5: scale is 0.925 * 0.95 ≈ 0.879, and alpha is 0.9 * 0.85 =
        // 0.765. The lowest alpha product, at one width, is 0.8 * 0.7 = 0.56, above the 0.3 floor.
        page.scaleX = baseScale * scaleModifier
        page.scaleY = baseScale * scaleModifier

        // 设置透明度
        val alphaModifier = 1.0f - (curveProgress * LIGHT_INTENSITY)
        page.alpha = (baseAlpha * alphaModifier).coerceIn(0.3f, 1f)

        // 设置平移效果
        val translation = pageWidth * position

        // 添加自然翻页效果
        page.translationX = translation * 0.4f
        // translationX adds 40% of the pager's own offset in the same direction, so the page moves
        // faster than the swipe. The sine term is 0 at centre and at one width. At distance 0.5
        // the drop is pageHeight * 0.025, for example 50 px on a 2000 px page, and rotationX is
        // 2.5 degrees.
        page.translationY = pageHeight * curveProgress * 0.05f * sin(curveProgress * PI).toFloat()

        // 添加阴影效果
        page.elevation = SHADOW_INTENSITY * curveProgress

        // 添加光影渐变效果
        page.rotationX = 5f * curveProgress * sin(curveProgress * PI).toFloat()
    }

    // 当前页翻到前一页
    private fun transformPageRight(
        page: View, position: Float,
        pageWidth: Int, pageHeight: Int,
        baseAlpha: Float, baseScale: Float
    ) {
        // 设置旋转中心点在左侧边缘
        page.pivotX = 0f
        page.pivotY = pageHeight / 2f

        // 应用曲线效果
        val curveProgress = position
        // Position is already at least 0 here, so it serves directly as the distance, and rotation
        // matches the left helper's -30 * |position|.
        val rotation = -MAX_ROTATION * curveProgress

        // 设置旋转
        page.rotationY = rotation

        // 设置缩放
        val scaleModifier = 1.0f - (curveProgress * 0.1f)
        page.scaleX = baseScale * scaleModifier
        page.scaleY = baseScale * scaleModifier

        // 设置透明度
        val alphaModifier = 1.0f - (curveProgress * LIGHT_INTENSITY)
        page.alpha = (baseAlpha * alphaModifier).coerceIn(0.3f, 1f)

        // 设置平移效果
        val translation = pageWidth * position

        // 添加自然翻页效果
        page.translationX = translation * 0.4f
        // At position 1 the sine is 0, so translationY and rotationX return to 0 while elevation
        // reaches 25.
        page.translationY = pageHeight * curveProgress * 0.05f * sin(curveProgress * PI).toFloat()

        // 添加阴影效果
        page.elevation = SHADOW_INTENSITY * curveProgress

        // 添加光影渐变效果
        page.rotationX = 5f * curveProgress * sin(curveProgress * PI).toFloat()
    }
}
