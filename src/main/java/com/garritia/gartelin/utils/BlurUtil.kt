/*
 * Makes blurred copies of bitmaps and views with RenderScript's intrinsic Gaussian blur.
 * blurBitmap does the core work: it shrinks the input to 45% of its size, blurs it and returns
 * null on any exception. blurBitmapArea copies the source, passes a cropped rectangle through
 * blurBitmap and draws the smaller result stretched back over that rectangle. blurView first
 * renders the view into a bitmap shrunk by a scale factor (0.2 by default), then hands it to
 * blurBitmap. Callers own the returned bitmaps and can release them with recycleBitmap.
 */
package com.garritia.gartelin.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import kotlin.math.roundToInt

/**
 * 图片模糊处理工具类
 * 提供多种模糊处理方法
 */
object BlurUtil {
    
    private const val DEFAULT_RADIUS = 25f
    private const val DEFAULT_SCALE = 0.2f
    
    /**
     * 获取View的Bitmap
     */
    private fun getViewBitmap(view: View, scale: Float): Bitmap {
        // A 1080x1920 view at scale 0.2 gives a 216x384 bitmap. A view with zero width or height
        // makes createBitmap throw, and blurView catches that and returns null.
        val bitmap = Bitmap.createBitmap(
            (view.width * scale).roundToInt(),
            (view.height * scale).roundToInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        // Scaling the canvas draws the whole view into the smaller bitmap rather than only its
        // top-left part.
        matrix.setScale(scale, scale)
        canvas.setMatrix(matrix)
        view.draw(canvas)
        return bitmap
    }
    
    /**
     * 对Bitmap进行高斯模糊处理
     */
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float = DEFAULT_RADIUS): Bitmap? {
        return try {
            // Blurring at 45% size means less work and a stronger apparent blur. For example,
            // 400x300 becomes 180x135, and the returned bitmap keeps that reduced size. An input 1
            // or 2 pixels wide gives a zero width, which throws and yields null.
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap, 
                (bitmap.width * 0.45f).toInt(), 
                (bitmap.height * 0.45f).toInt(), 
                false
            )
            // This separate bitmap of the same size is the target that receives the blurred pixels
            // from tmpOut.
            val inputBitmap = Bitmap.createBitmap(scaledBitmap)
            val renderScript = RenderScript.create(context)
            val tmpIn = Allocation.createFromBitmap(renderScript, scaledBitmap)
            val tmpOut = Allocation.createTyped(renderScript, tmpIn.type)
            val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            // ScriptIntrinsicBlur accepts only radii up to 25, so the value is clamped to 1..25.
            // For example, 40 becomes 25 and 0.5 becomes 1.
            theIntrinsic.setRadius(radius.coerceIn(1f, 25f))
            theIntrinsic.setInput(tmpIn)
            theIntrinsic.forEach(tmpOut)
            tmpOut.copyTo(inputBitmap)
            renderScript.destroy()
            inputBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * 对特定区域进行模糊处理
     */
    fun blurBitmapArea(
        context: Context,
        bitmap: Bitmap,
        rect: Rect,
        radius: Float = DEFAULT_RADIUS
    ): Bitmap? {
        return try {
            // The blur is drawn onto a mutable copy, so the caller's bitmap is left unchanged. If
            // the source config is null, resultBitmap and canvas stay null and the method returns
            // null.
            val resultBitmap = bitmap.config?.let { bitmap.copy(it, true) }
            val canvas = resultBitmap?.let { Canvas(it) }
            val paint = Paint()
            // rect must lie inside the bitmap and have a positive width and height, otherwise
            // createBitmap throws and the method returns null.
            val region = Bitmap.createBitmap(
                bitmap,
                rect.left,
                rect.top,
                rect.width(),
                rect.height()
            )
            val blurredRegion = blurBitmap(context, region, radius)
            blurredRegion?.let {
                // 模糊结果已缩小，绘制时拉伸回原区域大小
                canvas?.drawBitmap(it, null, rect, paint)
                // The blurred region is needed only for this draw, so it is freed right after.
                it.recycle()
            }
            resultBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * 对View进行模糊处理并返回Bitmap
     */
    fun blurView(
        view: View,
        radius: Float = DEFAULT_RADIUS,
        scale: Float = DEFAULT_SCALE
    ): Bitmap? {
        return try {
            val bitmap = getViewBitmap(view, scale)
            blurBitmap(view.context, bitmap, radius)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * 释放Bitmap资源
     */
    fun recycleBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }
}
