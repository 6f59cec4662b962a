/*
 * Shows an AlbumViewerView inside a full-screen Dialog. The constructor wires everything: the
 * close button and the back key both go through AlbumViewerView.close, whose onDismiss then
 * dismisses the dialog. When the dialog is shown, the indicator is written for the current page
 * and the opening fade runs. Builder collects the options, and its show builds and shows in one
 * step.
 */
package com.gartelin.library_base.widgets.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.gartelin.library_base.R
import com.gartelin.library_base.widgets.imageviewer.loader.ImageLoader

/**
 * A full-screen dialog over a list of images, opened at a start position, with a close button
 * and the "n / total" indicator. Built with [Builder].
 */
class StfalconImageViewer<T> private constructor(builder: Builder<T>) {
    private val dialog: Dialog = Dialog(builder.context, R.style.ImageViewerDialog_Default)
    private val viewerView: AlbumViewerView

    init {
        // Inflated with no parent because the dialog takes it as its content; rootContainer must
        // be an AlbumViewerView.
        val root = LayoutInflater.from(builder.context).inflate(R.layout.view_image_viewer, null)
        viewerView = root.findViewById(R.id.rootContainer)
        dialog.setContentView(root)
        viewerView.setImages(builder.images, builder.startPosition, builder.imageLoader)
        // builder.imageChangeListener is read on each page change, so the builder stays referenced
        // for the viewer's life.
        viewerView.setOnPageChangeListener { position -> builder.imageChangeListener?.invoke(position) }
        viewerView.onDismiss = { dialog.dismiss() }
        viewerView.updateTransitionImage(builder.transitionView)
        root.findViewById<View>(R.id.image_close).setOnClickListener { close() }
        // Back closes only on key release and not when the press was canceled; returning true for
        // every back event stops the dialog's own back handling, which would dismiss without the
        // fade. Other keys pass through.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                close()
            }
            keyCode == KeyEvent.KEYCODE_BACK
        }
        // Runs once the window is shown, so the indicator lookup through rootView can find its
        // text; open animates only if a transition view was given.
        dialog.setOnShowListener {
            viewerView.updateIndicate(viewerView.currentPosition)
            viewerView.open(builder.transitionView, true)
        }
    }

    fun show(): StfalconImageViewer<T> {
        dialog.show()
        return this
    }

    fun close() {
        viewerView.close()
    }

    /**
     * Dismisses at once, skipping the fade.
     */
    fun dismiss() {
        dialog.dismiss()
    }

    fun updateTransitionImage(imageView: ImageView?) {
        viewerView.updateTransitionImage(imageView)
    }

    class Builder<T>(
        internal val context: Context,
        internal val images: List<T>,
        internal val imageLoader: ImageLoader<T>
    ) {
        internal var startPosition = 0
        internal var transitionView: ImageView? = null
        internal var imageChangeListener: ((Int) -> Unit)? = null

        /**
         * Passed to setImages, where ViewPager2 clamps it to the list.
         */
        fun withStartPosition(position: Int): Builder<T> = apply { startPosition = position }

        fun withTransitionFrom(imageView: ImageView?): Builder<T> = apply { transitionView = imageView }

        fun withImageChangeListener(listener: (Int) -> Unit): Builder<T> = apply { imageChangeListener = listener }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).show()
    }
}
