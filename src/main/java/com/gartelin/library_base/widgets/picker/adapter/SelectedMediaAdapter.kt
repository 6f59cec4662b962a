/*
 * Shows each chosen uri as a cell whose clear view passes that uri to onClear; the adapter changes
 * no list itself.
 */
package com.gartelin.library_base.widgets.picker.adapter

import android.net.Uri
import android.view.ViewGroup
import com.gartelin.library_base.R
import com.gartelin.library_base.databinding.ItemSelectedMediaBinding
import com.gartelin.library_base.widgets.picker.base.BaseRecyclerViewAdapter
import com.gartelin.library_base.widgets.picker.base.BaseViewHolder

/**
 * The strip of chosen images (item_selected_media); the clear button takes one out.
 */
internal class SelectedMediaAdapter(private val onClear: (Uri) -> Unit) :
    BaseRecyclerViewAdapter<Uri, SelectedMediaAdapter.SelectedViewHolder>() {

    /**
     * One cell type for every position; viewType is not read.
     */
    override fun getViewHolder(parent: ViewGroup, viewType: ViewType) = SelectedViewHolder(parent)

    inner class SelectedViewHolder(parent: ViewGroup) :
        BaseViewHolder<ItemSelectedMediaBinding, Uri>(parent, R.layout.item_selected_media) {
        override fun bind(data: Uri) {
            binding.uri = data
            // Set again at each bind, so a recycled cell clears the uri it now shows, not an
            // earlier one.
            binding.ivClear.setOnClickListener { onClear(data) }
        }
    }
}
