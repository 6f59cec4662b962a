/*
 * Shows a centered dialog with an optional icon and title, a description, and two buttons whose
 * text, backgrounds and callbacks come from the constructor. The companion show builds the dialog,
 * shows it and returns it. On first show, onCreate sets up the window and layout, then calls
 * initView to bind the views. initView must run after setContentView, because its view lookups
 * read that layout. Each button runs its callback, if any, then dismisses the dialog.
 */
package com.gartelin.library_base.widgets.dialog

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
import com.gartelin.library_base.R
import com.gartelin.library_base.utils.ScreenUtil

class PermissionDialog(
    context: Context,
    private val iconResId: Int,
    private val title: String,
    private val desc: String,
    private val confirmText: String = "确认",
    private val cancelText: String = "取消",
    private val leftBg: Int = R.drawable.look_normal_botton_bg,
    private val rightBg: Int = R.drawable.bg_btn_confirm,
    private val onConfirm: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) : Dialog(context) {
    /**
     * These views are assigned only in initView, so reading them before onCreate has run throws.
     */
    private lateinit var ivIcon: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var btnConfirm: Button
    private lateinit var btnCancel: Button


    private fun initView() {
        ivIcon = findViewById(R.id.ivIcon)
        tvTitle = findViewById(R.id.tvTitle)
        tvDesc = findViewById(R.id.tvDesc)
        btnConfirm = findViewById(R.id.btnConfirm)
        btnCancel = findViewById(R.id.btnCancel)


        // A resource ID of 0 means no icon, so the image view is hidden instead of being given an
        // image.
        if (iconResId == 0) {
            ivIcon.visibility = View.GONE
        } else {
            ivIcon.visibility = View.VISIBLE
            ivIcon.setImageResource(iconResId)
        }

        // An empty title hides the title view entirely, so no blank row is left above the
        // description.
        if (title.isNotEmpty()) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        } else {
            tvTitle.visibility = View.GONE
        }

        tvDesc.text = desc

        btnConfirm.text = confirmText
        btnCancel.text = cancelText
        // The cancel button takes leftBg and the confirm button takes rightBg, matching the left
        // and right parameter names.
        btnCancel.setBackgroundResource(leftBg)
        btnConfirm.setBackgroundResource(rightBg)

        btnConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        btnCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_common2)


        window?.apply {
            // Replaces the default window background with a transparent one, so only the inflated
            // layout is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)

            val attributes = this.attributes

            // The width is the screen width minus 104dp, which leaves a 52dp margin on each side.
            // For example, if dp2px scales by a density of 3, a 1080px screen gives 1080 - 312 =
            // 768px.
            attributes.width = ScreenUtil.getScreenWidth(this@PermissionDialog.context) - ScreenUtil.dp2px(
                this@PermissionDialog.context,
                52f + 52
            )

            // The attributes are assigned back to the window so that the new width takes effect.
            this.attributes = attributes


        }
        initView()
    }

    companion object {
        /**
         * @param context 上下文
         * @param iconResId 图标资源ID
         * @param title 标题
         * @param desc 描述文字
         * @param confirmText 确认按钮文案
         * @param cancelText 取消按钮文案
         * @param leftBg 左按钮背景
         * @param rightBg 右按钮背景
         * @param onConfirm 确认回调
         * @param onCancel 取消回调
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

        ): PermissionDialog {
            val dialog = PermissionDialog(
                context,
                iconResId,
                title,
                desc,
                confirmText,
                cancelText,
                leftBg,
                rightBg,
                onConfirm,
                onCancel
            )
            // Showing the dialog for the first time triggers onCreate, which performs the layout
            // and view binding above.
            dialog.show()
            return dialog
        }
    }
}
