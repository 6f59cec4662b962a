/*
 * Shows one picked image from a uri handed over in the launch intent. A caller gets that intent
 * from getIntent, which stores the uri under EXTRA_URI. onCreate reads it back under the same key
 * and gives it to Glide for the layout's image view.
 */
package com.gartelin.library_base.widgets.picker.zoom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.gartelin.library_base.R
import com.gartelin.library_base.databinding.ActivityZoomOutBinding

/**
 * One image of the picker shown whole (activity_zoom_out); a tap closes it.
 */
class ZoomOutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the zoom theme is already in place when the window and its
        // views are built.
        setTheme(R.style.TedImagePickerTheme_Zoom)
        super.onCreate(savedInstanceState)
        val binding: ActivityZoomOutBinding = DataBindingUtil.setContentView(this, R.layout.activity_zoom_out)
        Glide.with(this).load(intent.getParcelableExtra<Uri>(EXTRA_URI)).into(binding.ivMedia)
        binding.rootview.setOnClickListener { finish() }
    }

    companion object {
        /**
         * getIntent and onCreate both use this key, so the two must stay the same.
         */
        private const val EXTRA_URI = "EXTRA_URI"

        fun getIntent(context: Context, uri: Uri): Intent =
            Intent(context, ZoomOutActivity::class.java).putExtra(EXTRA_URI, uri)
    }
}
