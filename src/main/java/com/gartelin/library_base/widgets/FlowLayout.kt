/*
 * onMeasure measures each visible child, assigns it to a row and fills the shared rows list.
 * onLayout positions only the children in that list, so it relies on the rows from the latest
 * measure pass. Children left out by a limit, and gone children, are laid out as empty rectangles
 * at the origin.
 */
package com.gartelin.library_base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.gartelin.library_base.R

/**
 * Lays its children out in rows, starting a new row when the next child does not fit. Rows are
 * placed by the horizontal part of android:gravity; android:maxLines and maxNumber limit how many
 * rows and children are shown (the rest are not laid out).
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val horizontalSpacing: Int
    private val verticalSpacing: Int
    private val gravity: Int
    private val maxLines: Int
    private val maxNumber: Int
    private val rows = mutableListOf<MutableList<View>>()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        // Each spacing reads the child* attribute first, then itemSpacing or lineSpacing, then 0.
        horizontalSpacing = a.getDimensionPixelSize(
            R.styleable.FlowLayout_childHorizontalSpacing,
            a.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0)
        )
        verticalSpacing = a.getDimensionPixelSize(
            R.styleable.FlowLayout_childVerticalSpacing,
            a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0)
        )
        gravity = a.getInt(R.styleable.FlowLayout_android_gravity, Gravity.START)
        // Unset limits default to Int.MAX_VALUE, which never stops the loop in onMeasure.
        maxLines = a.getInt(R.styleable.FlowLayout_android_maxLines, Int.MAX_VALUE)
        maxNumber = a.getInt(R.styleable.FlowLayout_maxNumber, Int.MAX_VALUE)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width constraint every child fits, so all children go into one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Rebuilt from scratch on each measure; onLayout reads it.
        rows.clear()
        var rowWidth = 0
        var usedWidth = 0
        var height = 0
        var rowHeight = 0
        var shown = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A row breaks when the child plus one spacing would pass maxWidth. Example: maxWidth
            // 300, spacing 10, children 100 wide: the row grows to 100, then 210, then 320 > 300,
            // so the third child starts row two. A child wider than maxWidth still gets a row of
            // its own.
            val newRow = rows.isEmpty() || rowWidth + horizontalSpacing + w > maxWidth
            if (newRow) {
                // A limit ends the whole loop: this child and all later ones stay out of rows.
                if (rows.size >= maxLines || shown >= maxNumber) break
                // Spacing goes only between rows, never before the first.
                if (rows.isNotEmpty()) height += rowHeight + verticalSpacing
                rows.add(mutableListOf())
                rowWidth = w
                rowHeight = h
            } else {
                if (shown >= maxNumber) break
                rowWidth += horizontalSpacing + w
                rowHeight = maxOf(rowHeight, h)
            }
            rows.last().add(child)
            shown++
            usedWidth = maxOf(usedWidth, rowWidth)
        }
        // Adds the last row, which the loop never closes; height is the sum of row heights plus
        // the spacing between them.
        if (rows.isNotEmpty()) height += rowHeight
        // resolveSize caps the wanted size under AT_MOST and replaces it under EXACTLY.
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Zero-sized layout first, so gone children and children dropped by a limit take no space
        // and keep no old position.
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, 0, 0)
        val contentWidth = r - l - paddingLeft - paddingRight
        var top = paddingTop
        for (row in rows) {
            // Row width is recomputed from measured sizes and margins, the same sum onMeasure
            // built.
            val rowWidth = row.sumOf {
                val lp = it.layoutParams as MarginLayoutParams
                it.measuredWidth + lp.leftMargin + lp.rightMargin
            } + horizontalSpacing * (row.size - 1)
            // START and END resolve against layoutDirection. Example: content width 300 and row
            // width 210 give an offset of 45 for center, 90 for right and 0 otherwise. Within a
            // row children still run left to right.
            var left = paddingLeft + when (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> (contentWidth - rowWidth) / 2
                Gravity.RIGHT -> contentWidth - rowWidth
                else -> 0
            }
            var rowHeight = 0
            for (child in row) {
                val lp = child.layoutParams as MarginLayoutParams
                val x = left + lp.leftMargin
                val y = top + lp.topMargin
                child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin + horizontalSpacing
                rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
            }
            // The next row starts below this row's tallest child plus the spacing.
            top += rowHeight + verticalSpacing
        }
    }

    /**
     * The four overrides keep every child on MarginLayoutParams, which the casts in onMeasure and
     * onLayout require; this one reads margins from XML.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Params of any other class fail this check and are converted through generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
