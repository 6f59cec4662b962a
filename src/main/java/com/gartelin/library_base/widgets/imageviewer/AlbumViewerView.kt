/*
 * Pages through a list of images with a ViewPager2, each page a bare ImageView filled by the
 * caller's ImageLoader. setImages installs a new adapter and jumps to the start page; each page
 * selection first rewrites the indicator text and then calls the page-change listener. open fades
 * the pager and black background in over a still copy of an outside image, and close fades the
 * whole view out before calling onDismiss. The outside image is the shared state that decides
 * whether close fades at all.
 */
package com.gartelin.library_base.widgets.imageviewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gartelin.library_base.R
import com.gartelin.library_base.widgets.imageviewer.loader.ImageLoader

/**
 * Full-screen pages of images over a black background. The page indicator it writes is the
 * "image_indicate" text of the window it is shown in ("2 / 5"), if that window has one.
 */
class AlbumViewerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backgroundView: View
    private val imagesPager: ViewPager2
    private val transitionImageContainer: View
    private val transitionImageView: ImageView
    /**
     * Set by open and updateTransitionImage; close fades only while this is non-null.
     */
    private var externalTransitionImageView: ImageView? = null
    /**
     * Star-projected because the element type is fixed per setImages call; only itemCount is read
     * through it here.
     */
    private var imagesAdapter: ImagesAdapter<*>? = null
    private var onPageChange: ((Int) -> Unit)? = null
    private var onSingleTap: (() -> Unit)? = null
    /**
     * Set by the dialog wrapper in this module; runs once close has finished, after the fade if
     * there is one.
     */
    internal var onDismiss: (() -> Unit)? = null

    val currentPosition: Int
        get() = imagesPager.currentItem

    init {
        // Inflates into this view; the ids looked up below must exist in that layout for the
        // non-null properties to be filled.
        LayoutInflater.from(context).inflate(R.layout.view_album_viewer, this)
        backgroundView = findViewById(R.id.backgroundView)
        imagesPager = findViewById(R.id.imagesPager)
        transitionImageContainer = findViewById(R.id.transitionImageContainer)
        transitionImageView = findViewById(R.id.transitionImageView)
        // Registered once for the view's life; the indicator is updated before the listener runs,
        // so the listener sees the new text.
        imagesPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicate(position)
                onPageChange?.invoke(position)
            }
        })
    }

    /**
     * Replaces the adapter on every call; the jump is not smooth, and ViewPager2 clamps a start
     * position outside the list to its nearest valid page.
     */
    fun <T> setImages(images: List<T>, startPosition: Int, imageLoader: ImageLoader<T>) {
        imagesAdapter = ImagesAdapter(images, imageLoader)
        imagesPager.adapter = imagesAdapter
        imagesPager.setCurrentItem(startPosition, false)
    }

    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        imagesPager.setCurrentItem(position, smoothScroll)
    }

    fun setOnPageChangeListener(listener: (Int) -> Unit) {
        onPageChange = listener
    }

    fun setOnSingleTapListener(listener: () -> Unit) {
        onSingleTap = listener
    }

    /**
     * rootView is the top of the window's hierarchy, so the text is found outside this view; with
     * no such view nothing happens. Position 1 of 5 images shows "2 / 5", and before setImages the
     * count is 0.
     */
    fun updateIndicate(position: Int) {
        val count = imagesAdapter?.itemCount ?: 0
        rootView.findViewById<TextView>(R.id.image_indicate)?.text = "${position + 1} / $count"
    }

    /**
     * Only changes how close behaves; null makes the next close skip the fade.
     */
    fun updateTransitionImage(imageView: ImageView?) {
        externalTransitionImageView = imageView
    }

    /**
     * Shows the pages; with animate, they fade in over the picture of transitionImageView.
     */
    fun open(transitionImageView: ImageView?, animate: Boolean) {
        // Stored even when not animating, so close still fades out later.
        externalTransitionImageView = transitionImageView
        if (animate && transitionImageView != null) {
            // The still image shows the outside view's drawable while pager and background fade
            // from 0 to 1 over ANIM_DURATION.
            this.transitionImageView.setImageDrawable(transitionImageView.drawable)
            transitionImageContainer.visibility = View.VISIBLE
            imagesPager.alpha = 0f
            backgroundView.alpha = 0f
            backgroundView.animate().alpha(1f).setDuration(ANIM_DURATION).start()
            imagesPager.animate().alpha(1f).setDuration(ANIM_DURATION).withEndAction {
                // Hidden only once the pager is fully opaque; INVISIBLE keeps its place in the
                // layout.
                transitionImageContainer.visibility = View.INVISIBLE
            }.start()
        } else {
            // Without animation both are shown at full opacity at once.
            imagesPager.alpha = 1f
            backgroundView.alpha = 1f
        }
    }

    /**
     * Hides the pages (fading out when the shown image came from a transition view), then calls
     * onDismiss.
     */
    fun close() {
        // The fade runs on this whole view and calls onDismiss at its end; when detached or
        // without an outside image, onDismiss runs at once.
        if (externalTransitionImageView != null && isAttachedToWindow) {
            animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction { onDismiss?.invoke() }.start()
        } else {
            onDismiss?.invoke()
        }
    }

    /**
     * Inner so every page can reach onSingleTap of the enclosing view.
     */
    private inner class ImagesAdapter<T>(
        private val images: List<T>,
        private val imageLoader: ImageLoader<T>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page fills the pager, which ViewPager2 requires of its pages.
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_CENTER
                // onSingleTap is read at tap time, so a listener set after the pages exist still
                // fires.
                setOnClickListener { onSingleTap?.invoke() }
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates ImageView items.
            imageLoader.loadImage(holder.itemView as ImageView, images[position])
        }

        override fun getItemCount(): Int = images.size
    }

    companion object {
        private const val ANIM_DURATION = 200L
    }
}
