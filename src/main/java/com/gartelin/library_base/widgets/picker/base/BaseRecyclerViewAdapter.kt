/*
 * Keeps a list of data items behind a set number of leading header rows and maps between adapter
 * positions and list indices. Positions below headerCount are headers with no bound data, and
 * later positions are items at position minus headerCount. Subclasses supply holders through
 * getViewHolder, binding goes through each holder's bind, and replaceAll swaps the whole list,
 * optionally sending fine-grained notifications from BaseDiffUtilCallback. Set the click listener
 * before holders are created, since onCreateViewHolder attaches it only once per holder.
 */
package com.gartelin.library_base.widgets.picker.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<D : Any, VH : BaseViewHolder<out ViewDataBinding, D>>(
    private var headerCount: Int = 0
) : RecyclerView.Adapter<VH>() {
    val items: MutableList<D> = mutableListOf()

    /**
     * With headerCount 2, adapter position 5 maps to list index 3, and header positions give
     * negative indices.
     */
    private fun getItemPosition(adapterPosition: Int): Int {
        return adapterPosition - headerCount
    }

    private fun getViewType(position: Int): ViewType {
        return when {
            position < headerCount -> ViewType.HEADER
            else -> ViewType.ITEM
        }
    }

    open fun getItem(position: Int): D {
        return items[getItemPosition(position)]
    }

    override fun getItemCount(): Int {
        return items.size + headerCount
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position).ordinal
    }

    open fun replaceAll(items: List<D>, useDiffCallback: Boolean = false) {
        // The diff must be calculated before the clear, because the callback reads this.items,
        // which is the same list that is emptied and refilled below.
        val result = DiffUtil.calculateDiff(BaseDiffUtilCallback(this.items, items))

        this.items.clear()
        this.items.addAll(items)
        if (useDiffCallback) {
            // The diff counts items; the adapter's rows start after the header rows.
            result.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + headerCount, count)
                override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + headerCount, count)
                override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + headerCount, toPosition + headerCount)
                override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + headerCount, count, payload)
            })
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (getViewType(position)) {
            ViewType.ITEM -> holder.bind(getItem(position))
            else -> {
                // Do nothing
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val viewHolder = getViewHolder(parent, ViewType.getViewType(viewType))

        onItemClickListener?.let { listener ->
            viewHolder.itemView.setOnClickListener {
                when {
                    // The position is read at click time rather than at creation, because a
                    // recycled holder may sit in a different row. NO_POSITION (-1) matches neither
                    // branch, so such a click is ignored.
                    viewHolder.adapterPosition >= headerCount -> {
                        listener.onItemClick(
                            getItem(viewHolder.adapterPosition),
                            getItemPosition(viewHolder.adapterPosition),
                            viewHolder.adapterPosition
                        )
                    }
                    viewHolder.adapterPosition in 0 until headerCount -> {
                        listener.onHeaderClick()
                    }
                }
            }
        }

        return viewHolder
    }

    override fun onViewRecycled(holder: VH) {
        holder.recycled()
        super.onViewRecycled(holder)
    }

    /**
     * Returns the adapter position of the first equal element, or returns -1 unchanged when the
     * element is absent.
     */
    fun getItemPosition(data: D): Int {
        val indexOf = this.items.indexOf(data)
        return when {
            indexOf >= 0 -> indexOf + headerCount
            else -> indexOf
        }
    }

    abstract fun getViewHolder(parent: ViewGroup, viewType: ViewType): VH

    enum class ViewType {
        HEADER,
        ITEM;

        companion object {
            /**
             * Turns the ordinal from getItemViewType back into the enum; an unknown value throws
             * an index exception.
             */
            fun getViewType(value: Int): ViewType {
                return values()[value]
            }
        }
    }

    interface OnItemClickListener<D> {
        fun onItemClick(data: D, itemPosition: Int, layoutPosition: Int)
        fun onHeaderClick() {
            // Do nothing
        }
    }

    var onItemClickListener: OnItemClickListener<D>? = null
}
