/*
 * Bottom-anchored modal dialog for entering an album title, a description and a public flag, which
 * it hands to the onConfirm callback. onCreate configures the window first, then initView inflates
 * the binding and caches the views, then setupListeners wires the buttons, a text watcher and a
 * focus listener. That order matters because the listeners use the binding and the cached fields.
 * The trimmed title decides both the confirm button's color and whether confirm does anything. The
 * keyboard is opened after layout via post and closed on confirm, on cancel and when the window
 * detaches.
 */
package com.garritia.gartelin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.DialogCreateAlbumBinding

/**
 * 创建画集弹窗
 * 包含标题、描述输入框、取消/确认按钮、公开/私有复选框
 */
class CreateAlbumDialog(
    context: Context,
    private val onConfirm: (title: String, description: String, isPublic: Boolean) -> Unit
) : Dialog(context, R.style.TransparentDialog) {
    
    /**
     * Assigned in initView; reading it before onCreate has run would throw.
     */
    private lateinit var binding: DialogCreateAlbumBinding
    /**
     * These view shortcuts stay null until initView runs; every use goes through ?. so earlier
     * calls do nothing.
     */
    private var titleInput: EditText? = null
    private var descriptionInput: EditText? = null
    private var isPublicCheckBox: CheckBox? = null
    private var confirmButton: TextView? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置窗口背景透明
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            
            // 设置窗口位置在底部
            window.setGravity(Gravity.BOTTOM)
            // A fresh LayoutParams replaces the window's attributes as a whole, so every attribute
            // not set here falls back to the LayoutParams defaults.
            val params = WindowManager.LayoutParams().apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                dimAmount = 0.5f
            }
            window.attributes = params
            
            // 输入法弹出时调整窗口大小
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        
        // Back presses and outside taps cannot close the dialog, so only the cancel and confirm
        // buttons call dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        
        initView()
        setupListeners()
    }
    
    private fun initView() {
        binding = DialogCreateAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        titleInput = binding.etTitle
        descriptionInput = binding.etDescription
        isPublicCheckBox = binding.cbPublic
        confirmButton = binding.btnConfirm
        
        // 自动弹出键盘
        titleInput?.let { editText ->
            editText.requestFocus()
            // Posting defers showSoftInput until after requestFocus and until the view is attached
            // and laid out.
            editText.post {
                showKeyboard(editText)
            }
        }
        
        // 初始化确认按钮状态
        updateConfirmButtonState()
    }
    
    private fun setupListeners() {
        // 取消按钮
        binding.btnCancel.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
        
        // 确认按钮
        binding.btnConfirm.setOnClickListener {
            // Trimming makes a title of only spaces count as empty; isPublic falls back to true
            // only when the checkbox field is null.
            val title = titleInput?.text?.toString()?.trim() ?: ""
            val description = descriptionInput?.text?.toString()?.trim() ?: ""
            val isPublic = isPublicCheckBox?.isChecked ?: true
            
            // 标题为空则不关闭弹框也不回调
            if (title.isEmpty()) {
                // The dialog and keyboard stay open; the dimmed confirm color is the only
                // feedback.
                return@setOnClickListener
            }
            
            // 点击确认后隐藏键盘
            hideKeyboard()
            
            // The callback runs before dismiss, so the dialog is still showing while it runs.
            onConfirm.invoke(title, description, isPublic)
            dismiss()
        }
        
        // 监听标题输入变化，更新确认按钮状态
        titleInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit so the color tracks the trimmed title; for example, typing
                // a single space into an empty field leaves it dimmed.
                updateConfirmButtonState()
            }
        })
        
        setupInputFocusListeners()
    }
    
    /**
     * 确保输入框可见
     * @param editText 要显示的输入框
     */
    private fun ensureInputVisible(editText: EditText?) {
        // 使用 post 延迟等待布局完成，然后滚动
        editText?.let {
            // Posted so the window location is read after the current layout pass.
            it.post {
                // 尝试滚动 contentView（如果被包装为 ScrollView）
                val scrollView = binding.root as? ScrollView ?: return@post
                
                // This only acts when the root view is itself a ScrollView. A window y of 350
                // scrolls to 150, and any y below 200 scrolls to 0.
                val location = IntArray(2)
                it.getLocationInWindow(location)
                
                // 滚动到输入框上方留出 200 像素的位置
                scrollView.smoothScrollTo(0, (location[1] - 200).coerceAtLeast(0))
            }
        }
    }
    
    /**
     * 设置输入框焦点监听
     */
    private fun setupInputFocusListeners() {
        // Only the title field gets this listener, so focusing the description never scrolls.
        titleInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ensureInputVisible(titleInput)
            }
        }
        
    }
    
    /**
     * 更新确认按钮状态
     * 输入内容为空时文字颜色变淡
     */
    private fun updateConfirmButtonState() {
        // A null input or text that is empty after trimming both give false.
        val hasContent = !titleInput?.text?.toString()?.trim().isNullOrEmpty()
        confirmButton?.let { button ->
            // 输入内容后，文字颜色为#F15FB1
            // 输入内容为空时文字颜色变淡
            button.setTextColor(
                if (hasContent) {
                    Color.parseColor("#F15FB1")

                } else {
                    // The same color with a leading alpha component, which gives the faded look.
                    Color.parseColor("#77F15FB1")
                }
            )
        }
    }
    
    /**
     * 显示输入法键盘
     */
    private fun showKeyboard(editText: EditText?) {
        editText?.let {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT is a request that the input method may decline.
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    }
    
    /**
     * 隐藏输入法键盘
     */
    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the focused view; if nothing has focus, the keyboard is left
        // as it is.
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes the keyboard whenever the window detaches, whatever caused it.
        hideKeyboard()
    }
}
