/*
 * Each draw rebuilds a rounded clip path from the view's current size, so the corners follow size
 * changes without extra calls.
 */
package com.gartelin.library_base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose picture is clipped to rounded corners.
 */
class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var roundCorner = 0f
    private val clipPath = Path()
    private val rect = RectF()

    /**
     * @param radius the corner radius in px; 0 draws square corners.
     */
    fun setRoundCorner(radius: Int) {
        roundCorner = radius.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A radius of 0 or less draws as a plain ImageView, with no clip.
        if (roundCorner <= 0f) {
            super.onDraw(canvas)
            return
        }
        // The rectangle covers the whole view, padding included, so the corners are cut at the
        // view's edges.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, roundCorner, roundCorner, Path.Direction.CW)
        // Saving and restoring the canvas keeps the clip from reaching anything drawn after the
        // image.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
