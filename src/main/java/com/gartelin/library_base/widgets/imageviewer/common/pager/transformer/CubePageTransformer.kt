/*
 * Turns each page -90 degrees per page width about the edge facing the centre, so neighbours meet
 * like cube faces; position -0.5 gives 45 degrees.
 */
package com.gartelin.library_base.widgets.imageviewer.common.pager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager

// 左右翻页是 立方体旋转
class CubePageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        view.pivotX = if (position < 0) view.width.toFloat() else 0f
        view.pivotY = view.height * 0.5f
        view.rotationY = -90f * position
    }
}
