/*
 * Shows a feedback screen whose only wired control is a back image that closes it, after shifting
 * the toolbar below the status bar. Other screens open it through launch, which starts it from any
 * Context.
 */
package com.garritia.gartelin.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.gartelin.library_base.utils.ScreenUtil
import com.garritia.gartelin.R

class FeedbackActivity : AppCompatActivity() {

    /**
     * Lateinit, so it is assigned in onCreate before anything reads it.
     */
    lateinit var toolbar: View
    private lateinit var ivBack: ImageView

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        toolbar = findViewById(R.id.toolbar)
        // Asks the system for dark status-bar icons on this window.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        // The cast assumes the toolbar's parent supplies MarginLayoutParams and throws otherwise.
        // A status bar height of 72 px gives the toolbar a 72 px top margin.
        val layoutParams = toolbar.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
        // Reassigning the params makes the view request a new layout, so the new margin takes
        // effect.
        toolbar.layoutParams = layoutParams

        // initViews must run before setupListeners, which reads the lateinit ivBack.
        initViews()
        setupListeners()
    }

    private fun initViews() {
        ivBack = findViewById(R.id.ivBack)
    }

    private fun setupListeners() {
        ivBack.setOnClickListener {
            finish()
        }
    }
}
