/*
 * Compares two list snapshots position by position for DiffUtil, and treats two elements as the
 * same item only when equals says they are equal.
 */
package com.gartelin.library_base.widgets.picker.base

import androidx.recyclerview.widget.DiffUtil

class BaseDiffUtilCallback<out D : Any>(private val oldList: List<D>, private val newList: List<D>) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both checks use equals, so an edited element never yields a change event; DiffUtil
        // reports it as a removal plus an insertion.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
