/*
 * A share sheet anchored to the bottom of the screen. It holds the page title, description, link
 * and optional image URL, and hands them to ShareManager for WeChat or WeChat Moments when the
 * user taps an option. The companion show builds and displays the dialog in one call. Each of the
 * three buttons, including cancel, dismisses the sheet afterwards.
 */
package com.garritia.gartelin.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garritia.gartelin.R
import com.garritia.gartelin.manager.share.ShareManager

class ShareDialog(
    context: Context,
    private val title: String,
    private val description: String,
    private val url: String,
    private val imageUrl: String? = null
) : Dialog(context, R.style.ShareDialogStyle) {

    companion object {
        fun show(
            context: Context,
            title: String,
            description: String,
            url: String,
            imageUrl: String? = null
        ): ShareDialog {
            return ShareDialog(context, title, description, url, imageUrl).apply {
                show()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null)
        setContentView(view)

        // The window is set up after setContentView: full width, height that wraps the content,
        // and pinned to the bottom. Its background is transparent, so the layout's own background
        // shape shows through.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        initViews(view)
    }

    private fun initViews(view: View) {
        view.findViewById<View>(R.id.llWeChat).setOnClickListener {
            // The share call runs before dismiss, so ShareManager gets the dialog's context while
            // the dialog is still showing.
            ShareManager.shareWebToWeChat(context, title, description, url, imageUrl)
            dismiss()
        }

        view.findViewById<View>(R.id.llWeChatMoments).setOnClickListener {
            ShareManager.shareWebToWeChatMoments(context, title, description, url, imageUrl)
            dismiss()
        }

        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
    }
}
