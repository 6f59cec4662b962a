package com.gartelin.library_base.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Loads url into the view; with crossFade the image fades in over the previous one.
 */
fun ImageView.load(url: String, crossFade: Boolean = false) {
    var request = Glide.with(this).load(url)
    if (crossFade) {
        request = request.transition(DrawableTransitionOptions.withCrossFade())
    }
    request.into(this)
}

/**
 * Loads url into the view, cropped to a circle.
 */
fun ImageView.loadCircle(url: String) {
    Glide.with(this).load(url).circleCrop().into(this)
}
