/*
 * Shows the same centred confirm/cancel dialog as CommonDialog, but with the dialog_common2
 * layout, and it hides the icon when iconResId is 0 and the title when it is empty. show builds
 * and displays it in one call. onCreate requests no title, inflates the layout, makes the window
 * background transparent, centres the window and sets its width to the screen width minus 104 dp,
 * then initView binds and fills the views. Each button runs its optional callback and then
 * dismisses, and the view fields are usable only after onCreate.
 */
package com.garritia.gartelin.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.gartelin.library_base.utils.ScreenUtil
import com.garritia.gartelin.R

/**
 *  通用弹窗
 * 可注入自定义图标，标题，文字和点击事件
 * 图标和标题为空时隐藏
 */
class CommonDialog2(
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
        ): CommonDialog2 {
            // The arguments are reordered because show takes leftBg and rightBg before the
            // callbacks, while the constructor takes them after.
            val dialog = CommonDialog2(
                context, iconResId, title, desc, confirmText, cancelText,
                onConfirm, onCancel, leftBg, rightBg
            )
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
        // This must come before setContentView, or Android throws because content has already been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_common2)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            val attrs = attributes
            val screenWidth = ScreenUtil.getScreenWidth(this@CommonDialog2.context)
            val margins = ScreenUtil.dp2px(this@CommonDialog2.context, 104f)
            // For example, a screen 1080 pixels wide with dp2px returning 312 gives a dialog 768
            // pixels wide.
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

        // 动态设置图标
        if (iconResId == 0) ivIcon.visibility =
            View.GONE else ivIcon.apply { visibility = View.VISIBLE; setImageResource(iconResId) }

        // 动态设置标题
        if (title.isEmpty()) tvTitle.visibility = View.GONE else tvTitle.apply {
            // Each branch sets visibility explicitly instead of relying on the layout's default.
            // An iconResId of 0 is never a valid resource ID, so 0 means no icon.
            visibility = View.VISIBLE; text = title
        }

        // The description is always shown, even when desc is empty; only the icon and the title
        // collapse.
        tvDesc.text = desc

        btnConfirm.text = confirmText
        btnCancel.text = cancelText
        btnCancel.setBackgroundResource(leftBg)
        btnConfirm.setBackgroundResource(rightBg)

        // onConfirm and onCancel run before dismiss and only from these buttons, so a back press
        // or an outside touch closes the dialog without calling onCancel.
        btnConfirm.setOnClickListener { onConfirm?.invoke(); dismiss() }
        btnCancel.setOnClickListener { onCancel?.invoke(); dismiss() }
    }
}
