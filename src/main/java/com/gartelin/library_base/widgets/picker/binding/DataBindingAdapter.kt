package com.gartelin.library_base.widgets.picker.binding

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.gartelin.library_base.R

/**
 * The binding adapters of the picker's layouts.
 */
object DataBindingAdapter {

    @JvmStatic
    @BindingAdapter("imageUri")
    fun loadImage(imageView: ImageView, uri: Uri?) {
        Glide.with(imageView.context)
            .load(uri)
            .placeholder(R.drawable.ic_default_img)
            .centerCrop()
            .into(imageView)
    }

    /** A background drawable resource; null leaves the background as it is. */
    @JvmStatic
    @BindingAdapter("backgroundRes")
    fun setBackgroundRes(view: View, resId: Int?) {
        if (resId != null) view.setBackgroundResource(resId)
    }
}
