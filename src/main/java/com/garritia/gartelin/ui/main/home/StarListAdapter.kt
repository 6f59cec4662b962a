/*
 * Binds each Article to the list_item_star layout through data binding, with a scale-in animation
 * on items and load-more support from LoadMoreModule.
 */
package com.garritia.gartelin.ui.main.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.Article
import com.garritia.gartelin.databinding.ListItemStarBinding

class StarListAdapter :
    BaseQuickAdapter<Article, BaseDataBindingHolder<ListItemStarBinding>>(R.layout.list_item_star),
    LoadMoreModule {

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<ListItemStarBinding>, item: Article) {
            val binding = holder.dataBinding
            if (binding != null) {
                binding.article = item
                // Applies the new article at once, so a recycled row does not briefly show the
                // previous item.
                binding.executePendingBindings()
                // The listener is empty, so tapping the row does nothing.
                binding.clItem.setOnClickListener {  }
            }
    }

}
