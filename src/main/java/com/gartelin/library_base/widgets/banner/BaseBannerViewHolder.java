package com.gartelin.library_base.widgets.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one banner page; subclasses keep the views of their page.
 */
public class BaseBannerViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
