/*
 * Draws the image through a scale matrix that is rebuilt on every measure pass. The view keeps the
 * size its parent offers and does not resize to fit the image.
 */
package com.garritia.gartelin.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 按宽度缩放的ImageView：图片高于视图时保留顶部、裁掉底部，矮于视图时垂直居中
 */
class FixedWidthTopCropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    init {
        // With MATRIX, the image is drawn using the imageMatrix set in onMeasure.
        scaleType = ScaleType.MATRIX
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val drawable = drawable
        if (drawable != null) {
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight

            // 计算缩放比例
            val scale = widthSize.toFloat() / drawableWidth
            val scaledHeight = drawableHeight * scale

            // 设置自身尺寸
            setMeasuredDimension(widthSize, heightSize)

            // 设置矩阵变换
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            // 垂直居中
            val dy = (heightSize - scaledHeight) / 2
            // The offset is added only for short images. Taller images keep the untranslated
            // origin, so their top edge stays at the view's top.
            if (scaledHeight < heightSize) {
                matrix.postTranslate(0f, dy)
            }

            imageMatrix = matrix
        } else {
            // 没有 drawable 的情况下走默认测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
