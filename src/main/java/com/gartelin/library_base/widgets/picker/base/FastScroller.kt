/*
 * Keeps a handle in step with a RecyclerView and turns drags in the scroller's column into scroll
 * positions. The recyclerView setter moves the scroll listener from the old list to the new one.
 * While dragging is true, scroll events leave the handle alone, so the touch alone places it.
 * bubbleText gives the label for the item reached.
 */
package com.gartelin.library_base.widgets.picker.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.gartelin.library_base.databinding.LayoutScrollerBinding

/**
 * A scroll handle over a RecyclerView (layout_scroller): it follows the list, and dragging it
 * scrolls the list, with a bubble showing the text given for the item reached.
 */
class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutScrollerBinding.inflate(LayoutInflater.from(context), this, true)
    private var dragging = false

    var bubbleText: ((position: Int) -> String)? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!dragging) updateHandle()
        }
    }

    var recyclerView: RecyclerView? = null
        set(value) {
            field?.removeOnScrollListener(scrollListener)
            field = value
            value?.addOnScrollListener(scrollListener)
        }

    private fun updateHandle() {
        val list = recyclerView ?: return
        // The scroll range beyond what is visible; 0 or less means the list fits, and then the
        // scroller is hidden.
        val range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent()
        binding.viewScroller.visibility = if (range > 0) View.VISIBLE else View.INVISIBLE
        if (range > 0) {
            // Offset over range: an offset of 300 in a range of 1200 puts the handle a quarter of
            // the way down.
            setHandle(list.computeVerticalScrollOffset().toFloat() / range)
        }
    }

    private fun setHandle(proportion: Float) {
        val handle = binding.ivScrollerIndicator
        // The handle's top runs from 0 to height minus its own height, so it stays inside the
        // view; the bubble is centred on it but never goes above 0.
        handle.y = proportion.coerceIn(0f, 1f) * (height - handle.height)
        binding.viewBubble.y = (handle.y + handle.height / 2f - binding.viewBubble.height / 2f).coerceAtLeast(0f)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val list = recyclerView ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch left of the scroller's column, or one while the scroller is hidden, is
                // not taken.
                if (binding.viewScroller.visibility != View.VISIBLE || event.x < binding.viewScroller.left) return false
                dragging = true
                binding.viewBubble.visibility = View.VISIBLE
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                binding.viewBubble.visibility = View.INVISIBLE
                return true
            }
        }
        if (!dragging) return false
        // A drag above or below the view is clamped to the first or the last item.
        val proportion = (event.y / height).coerceIn(0f, 1f)
        val count = list.adapter?.itemCount ?: 0
        if (count > 0) {
            // Proportion over positions 0 to count-1: at 0.5 with 101 items, this gives position
            // 50.
            val position = (proportion * (count - 1)).toInt()
            list.scrollToPosition(position)
            binding.tvBubble.text = bubbleText?.invoke(position) ?: ""
        }
        setHandle(proportion)
        return true
    }
}
