/*
 * Shows a centred confirm/cancel dialog with an icon, title and description, sized to the screen
 * width minus 104 dp. The companion show builds and displays it in one call. onCreate inflates the
 * layout and sizes the window, then initView binds the views, fills them from the constructor
 * values and wires each button to run its optional callback and then dismiss. The view fields are
 * assigned only in initView, so they can be used only after onCreate has run.
 */
package com.garritia.gartelin.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.gartelin.library_base.utils.ScreenUtil
import com.garritia.gartelin.R

class CommonDialog(
    context: Context,
    private val iconResId: Int,
    private val title: String,
    private val desc: String,
    private val confirmText: String = "确认",
    private val cancelText: String = "取消",
    private val onConfirm: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
    private val leftBg: Int = R.drawable.look_normal_botton_bg,
    private val rightBg: Int = R.drawable.bg_btn_confirm
) : Dialog(context) {

    companion object {
        /**
         * 显示弹窗并返回对象
         */
        fun show(
            context: Context,
            iconResId: Int,
            title: String,
            desc: String,
            confirmText: String = "确认",
            cancelText: String = "取消",
            leftBg: Int = R.drawable.look_normal_botton_bg,
            rightBg: Int = R.drawable.bg_btn_confirm,
            onConfirm: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ): CommonDialog {
            // show takes leftBg and rightBg before the callbacks, while the constructor takes them
            // after, so the arguments are reordered here; callers passing arguments by position
            // must follow each function's own order.
            val dialog = CommonDialog(context, iconResId, title, desc, confirmText, cancelText, onConfirm, onCancel, leftBg, rightBg)
            dialog.show()
            return dialog
        }
    }

    private lateinit var ivIcon: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var btnConfirm: Button
    private lateinit var btnCancel: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, otherwise Android throws
        // because content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_common)

        window?.apply {
            // A transparent window background replaces the default one, so only the layout's own
            // drawing is visible.
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            val attrs = attributes
            val screenWidth = ScreenUtil.getScreenWidth(this@CommonDialog.context)
            val margins = ScreenUtil.dp2px(this@CommonDialog.context, 104f)
            // For example, if dp2px returns 312 on a screen 1080 pixels wide, the dialog is 768
            // pixels wide; the height stays as the existing attributes set it.
            val width = screenWidth - margins
            attrs.width = width
            attributes = attrs
        }

        initView()
    }

    private fun initView() {
        ivIcon = findViewById(R.id.ivIcon)
        tvTitle = findViewById(R.id.tvTitle)
        tvDesc = findViewById(R.id.tvDesc)
        btnConfirm = findViewById(R.id.btnConfirm)
        btnCancel = findViewById(R.id.btnCancel)

        ivIcon.setImageResource(iconResId)
        tvTitle.text = title
        tvDesc.text = desc

        btnConfirm.text = confirmText
        btnCancel.text = cancelText
        btnCancel.setBackgroundResource(leftBg)
        btnConfirm.setBackgroundResource(rightBg)

        // The callback runs before dismiss. onCancel fires only from the cancel button, so a back
        // press or an outside touch closes the dialog without calling it.
        btnConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        btnCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }
}
