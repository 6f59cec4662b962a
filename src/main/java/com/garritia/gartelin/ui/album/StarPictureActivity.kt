/*
 * Shows one album full screen: it reads the album id from the launching intent, asks the view
 * model for the album, and observes two results. The album result fills the header with the star's
 * name, follow mark and avatar. The image list feeds both the large viewer and the thumbnail
 * banner, which keep each other on the same page. A single tap on the viewer toggles full-screen
 * mode, and showType animates the bars and indicator out or back in.
 */
package com.garritia.gartelin.ui.album

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.gartelin.base.BaseActivity
import com.gartelin.library_base.ext.load
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.widgets.imageviewer.loader.ImageLoader
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.AlbumImage
import com.garritia.gartelin.databinding.ActivityPictureStarBinding
import com.garritia.gartelin.ui.album.banner.AlbumSmallBannerAdapter

/**
 * Implements ImageLoader so the activity can pass itself to albumview.setImages, which then calls
 * loadImage for each picture.
 */
class StarPictureActivity : BaseActivity<StarPictureViewModel,ActivityPictureStarBinding>(R.layout.activity_picture_star), ImageLoader<AlbumImage> {
    /**
     * Fade-in time for the star info block when leaving full screen.
     */
    private val ANIM_TIME = 500L
    /**
     * Slide time for the thumbnails and top bar in both directions.
     */
    private val ANIM_TRANSLATE_TIME = 200L
    /**
     * Fade-in time for the page indicator after the thumbnails have left.
     */
    private val ANIM_INDICATOR_TIME = 1500L
    /**
     * Flipped on each single tap; false means the bars are visible.
     */
    private var isFullScreen  = false

    companion object {
        /**
         * The "albumId" extra key must match the one initView reads, or the screen loads nothing.
         */
        fun launch(context: Context, id: String) {
            val intent = Intent(context, StarPictureActivity::class.java)
            intent.putExtra("albumId", id)
            context.startActivity(intent)
        }
    }



    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The screen starts with the status bar hidden but the navigation bar shown; showType
        // switches between this and hiding both.
        val systemFlags = View.SYSTEM_UI_FLAG_FULLSCREEN
        window.decorView.systemUiVisibility = systemFlags
        window.statusBarColor = Color.TRANSPARENT


        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)

        // 获取原始高度 50dp 转换为像素
        val params = mBinding.dialogNavigationBar.layoutParams as ViewGroup.MarginLayoutParams
        // For example, at density 3.0 the base is 150 px; with a 72 px status bar the bar becomes
        // 222 px with 72 px top padding.
        val originalHeight = (50 * mBinding.dialogNavigationBar.context.resources.displayMetrics.density).toInt()

        // 高度 = 50dp -> 像素 + statusBarHeight
        params.height = originalHeight + statusBarHeight

        mBinding.dialogNavigationBar.layoutParams = params

        // 内容保持在原来的位置（靠底）
        mBinding.dialogNavigationBar.setPadding(0, statusBarHeight, 0, 0)


        // Without the extra, no request is made and neither observer is registered, though the
        // listeners below are still set.
        intent.getStringExtra("albumId")?.let { albumId ->
            mViewModel.getAlbumDetail(albumId)
            mViewModel.album.observe(this) {
                mBinding.title.text = it.name
                mBinding.starName.text = it.starInfo?.starName
                // The verified mark shows only when isFollow is exactly 1.
                mBinding.starV.visibility = if (it.starInfo?.isFollow == 1) View.VISIBLE else View.GONE

                Glide.with(mBinding.title.context).load(it.starInfo?.starUrl)
                    .circleCrop()
                    .into(mBinding.starAvatar)
            }

            mViewModel.imageList.observe(this) {

                Log.d("StarPictureActivity", "ImageList size: ${it?.size}")

                it?.forEachIndexed { index, image ->
                Log.d("StarPictureActivity", "Image $index: ${image.url}")
                }
                // The viewer is filled and opened at index 0 only for a non-empty list, while the
                // banner below is built from the list in every case.
                if (it != null && it.isNotEmpty()) {
                    mBinding.albumview.setImages(it, 0,this)
                    mBinding.albumview.updateIndicate(0)
                    mBinding.albumview.open(null,false)
                }

                mBinding.bannerThumbnails
                    .setScrollDuration(600)
                    .setCanLoop(false)
                    .setRevealWidth(ScreenUtil.dp2px(mBinding.bannerThumbnails.context,105f), ScreenUtil.dp2px(mBinding.bannerThumbnails.context,105f))
                    .setPageStyle(8, 0.75f)
                    .setPageMargin(ScreenUtil.dp2px(mBinding.bannerThumbnails.context,10f))
                    .create(it)


            }
        }

        mBinding.albumview.setOnSingleTapListener {
            isFullScreen  = !isFullScreen
            showType(isFullScreen)
        }

        mBinding.albumview.setOnPageChangeListener {
            // A non-Int payload falls back to page 0.
            val pos = if (it is Int) it else 0
            // Each pager moves the other only when their positions differ, so the two change
            // callbacks stop instead of calling each other forever.
            if (mBinding.bannerThumbnails.currentItem != pos){
                mBinding.bannerThumbnails.setCurrentItem(pos, true)
            }
        }

        mBinding.imageClose.setOnClickListener {
            finish()
        }

        mBinding.starInfo.setOnClickListener {
            mViewModel.album.value?.let { StarPersonalActivity.launch(this, "" + it.starId) }
        }

        with(mBinding.bannerThumbnails) {

            // Registers the banner with the activity lifecycle.
            registerLifecycleObserver(lifecycle)
            adapter = AlbumSmallBannerAdapter()
            setCanLoop(false)

            // Tapping a thumbnail moves the large viewer to that page, which in turn selects the
            // thumbnail through the viewer's page listener.
            setOnPageClickListener { v, pos ->
                mBinding.albumview.setCurrentItem(pos,true)
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    if (mBinding.albumview.currentPosition != position) {
                        mBinding.albumview.setCurrentItem(position,true)
                    }


                    // Position 2 in a list of 5 shows "3 / 5"; the total is 0 if the list has not
                    // arrived.
                    mBinding.imageIndicate.text = "${position+1} / ${mViewModel.imageList.value?.size ?: 0}"

                }
            })
        }

    }

    fun showType(isFull: Boolean) {
        var mDuration = ANIM_TRANSLATE_TIME
        if (isFull) {
            // 动画隐藏
            mBinding.imageIndicate.alpha = 0f
            mBinding.imageIndicate.visibility = View.VISIBLE

            // Slides the thumbnails down by their own height while fading them. When that ends,
            // they are hidden and the indicator fades in over the indicator time.
            mBinding.bannerThumbnails.animate()
                .alpha(0f).setDuration(mDuration).translationY(mBinding.bannerThumbnails.height.toFloat()).withEndAction {
                    mBinding.bannerThumbnails.visibility = View.GONE
                    mBinding.dialogNavigationBar.translationY = 0f


                    mBinding.imageIndicate.animate()
                        .alpha(1f)
                        .setDuration(ANIM_INDICATOR_TIME)
                        .start()
                }.start()

            // Slides the top bar up by its height. The end action resets translation while the bar
            // is gone, so the show path can set its own start offset.
            mBinding.dialogNavigationBar.animate()
                .alpha(0f).translationY(-mBinding.dialogNavigationBar.height.toFloat())
                .setDuration(mDuration).withEndAction {
                    mBinding.dialogNavigationBar.visibility = View.GONE
                    mBinding.dialogNavigationBar.translationY = 0f

                }.start()

            mBinding.starInfo.animate()
                .alpha(0f).setDuration(mDuration).withEndAction {
                    mBinding.starInfo.visibility = View.GONE
                }.start()

            // Full-screen mode hides the navigation bar as well as the status bar.
            val systemFlags = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
            window.decorView.systemUiVisibility = systemFlags

        } else {

            // The indicator fades out in 50 ms, quicker than the bars return.
            mBinding.imageIndicate.animate().alpha(0f).setDuration(50).withEndAction {
                mBinding.imageIndicate.visibility = View.GONE

            }.start()

            // Preset off-screen before becoming visible; with a 300 px tall banner it starts 300
            // px down and slides to 0.
            mBinding.bannerThumbnails.alpha = 0f
            mBinding.bannerThumbnails.translationY = mBinding.bannerThumbnails.height.toFloat()
            mBinding.bannerThumbnails.visibility = View.VISIBLE

            mBinding.bannerThumbnails.animate()
                .alpha(1f).translationY(0f).setDuration(mDuration).start()

            mBinding.dialogNavigationBar.alpha = 0f
            mBinding.dialogNavigationBar.translationY = -mBinding.dialogNavigationBar.height.toFloat()
            mBinding.dialogNavigationBar.visibility = View.VISIBLE

            mBinding.dialogNavigationBar.animate()
                .alpha(1f).translationY(0f).setDuration(mDuration).start()
            mBinding.starInfo.alpha = 0f
            mBinding.starInfo.visibility = View.VISIBLE
            mBinding.starInfo.animate()
                .alpha(1f).setDuration(ANIM_TIME).start()

            // Restores the initial flags: status bar hidden, navigation bar shown.
            val systemFlags = View.SYSTEM_UI_FLAG_FULLSCREEN
            window.decorView.systemUiVisibility = systemFlags


        }
    }

    /**
     * Always false; this screen sets its window flags itself in initView and showType.
     */
    override fun setFullScreen(): Boolean {
        return false
    }




    /**
     * A null view skips loading, and a null image passes an empty url to the load extension.
     */
    override fun loadImage(imageView: ImageView?, image: AlbumImage?) {
        imageView?.load(
            image?.url ?: "",
            true
        )




    }


}
