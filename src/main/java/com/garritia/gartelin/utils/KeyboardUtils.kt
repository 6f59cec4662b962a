/*
 * Wraps InputMethodManager and window insets to hide, show, toggle and query the soft keyboard,
 * and wires an EditText search action to a callback. The Activity overload of hideKeyboard and
 * setSearchAction both end in the Context and View overload, which hides the keyboard using the
 * view's window token.
 */
package com.garritia.gartelin.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 键盘工具类
 */
object KeyboardUtils {

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 是否显示键盘
     */
    fun isKeyboardVisible(context: Context): Boolean {
        // The window's insets tell whether the soft keyboard is shown; an input method bound to a
        // focused field (InputMethodManager.isActive) does not.
        val decorView = (context as? Activity)?.window?.decorView ?: return false
        // A null insets result, as before the view is attached, compares unequal to true and
        // yields false.
        return ViewCompat.getRootWindowInsets(decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }

    /**
     * 隐藏键盘（Activity）
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus
        // With no focused view there is no window token to use, so nothing is hidden.
        view?.let { hideKeyboard(activity, it) }
    }

    /**
     * 设置搜索键监听
     */
    fun setSearchAction(editText: EditText, onSearch: (String) -> Unit) {
        editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The callback runs before the keyboard is hidden, and returning true consumes the
                // event; other actions return false so the default handling still runs.
                onSearch(editText.text.toString())
                hideKeyboard(editText.context, editText)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * 显示键盘
     */
    fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first because the input method is shown for the focused view.
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 切换键盘显示状态
     */
    fun toggleKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Shows the keyboard when it is hidden and hides it when it is shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
