/*
 * A full-screen confirmation dialog that the back key and outside taps cannot close. The user can
 * close it only through its button or its close icon. The window feature, background, size and
 * flags are all set in onCreate before the content layout is attached.
 */
package com.garritia.gartelin.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.gartelin.library_base.R

class SubscriptionSuccessDialog(context: Context) : Dialog(context) {

    @SuppressLint("MissingInflatedId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
// 设置窗口属性：透明背景、全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.translate)))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // FLAG_FULLSCREEN hides the status bar while the dialog is shown.
                flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            }
        }

        // The layout comes from this app's R, while the color above comes from the imported base
        // library R.
        setContentView(com.garritia.gartelin.R.layout.dialog_subscription_success)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // 点击按钮关闭弹窗
        findViewById<View>(com.garritia.gartelin.R.id.button)?.setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(com.garritia.gartelin.R.id.iv_close_button)?.setOnClickListener {
            dismiss()
        }
    }

}
