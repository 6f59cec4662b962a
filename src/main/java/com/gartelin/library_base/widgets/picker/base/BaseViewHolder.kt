/*
 * Inflates the given layout for the parent without attaching it, and exposes the data binding of
 * the inflated view. Subclasses fill that view in bind and may release resources in recycled,
 * which the adapter calls before the holder is reused.
 */
package com.gartelin.library_base.widgets.picker.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<B : ViewDataBinding, D : Any>(
    parent: ViewGroup,
    @LayoutRes
    layoutRes: Int
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {
    val context: Context = this.itemView.context

    @Suppress("UNCHECKED_CAST")
    val binding: B = DataBindingUtil.bind<ViewDataBinding>(this.itemView)!! as B

    abstract fun bind(data: D)

    open fun recycled() {
        // Do nothing
    }
}
