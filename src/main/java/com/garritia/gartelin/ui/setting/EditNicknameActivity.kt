/*
 * Edits the nickname passed in by launch, showing a live character counter out of 16, and saves
 * through UserManager only when the text differs. onCreate stores the incoming name before
 * initViews, which puts it in the field and sets the counter. setupListeners then keeps the
 * counter current and wires the confirm and back actions.
 */
package com.garritia.gartelin.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.utils.StatusBarUtil
import com.garritia.gartelin.R

class EditNicknameActivity : AppCompatActivity() {

    lateinit var toolbar: View
    private lateinit var ivBack: ImageView
    private lateinit var etNickname: EditText
    private lateinit var tvCount: TextView
    private lateinit var btnConfirm: Button

    /**
     * Baseline for the unchanged check in the confirm handler; it stays empty when the extra is
     * missing.
     */
    private var originalNickname: String = ""

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        val statusHeight = ScreenUtil.getStatusBarHeight(this)
        val toolbarParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        toolbarParams.topMargin = statusHeight
        toolbar.layoutParams = toolbarParams
        ivBack = findViewById(R.id.ivBack)
        etNickname = findViewById(R.id.etNickname)
        tvCount = findViewById(R.id.tvCount)
        btnConfirm = findViewById(R.id.btnConfirm)

        // 设置原始昵称
        etNickname.setText(originalNickname)
        // Called directly because setText runs before setupListeners attaches the TextWatcher, so
        // no callback would set the first count.
        updateCount(etNickname.text.length)
    }

    private fun setupListeners() {
        ivBack.setOnClickListener {
            finish()
        }

        etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts every character of the current text, spaces included, and uses 0 if the
                // Editable is null.
                updateCount(s?.length ?: 0)
            }
        })

        btnConfirm.setOnClickListener {
            val inputNickname = etNickname.text.toString()
            // The comparison is exact, so adding a trailing space or changing only letter case
            // counts as a change and is sent.
            if (inputNickname != originalNickname){
              // On error the message is shown and the screen stays open for another try; it closes
              // only after success.
              UserManager.modifyUserInfo(nickname = inputNickname,
                  onSuccess = {
                      Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                      finish()
                  },
                  onError = {
                      Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                  })
            }else{
                finish()
            }
        }
    }

    private fun updateCount(count: Int) {
        // Only formats the label: for example, 5 characters gives "5/16".
        tvCount.text = "${count}/16"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initViews, which copies it into the text field.
        originalNickname = intent.getStringExtra(NICKNAME) ?: ""
        setContentView(R.layout.activity_edit_nickname)
        StatusBarUtil.setImmersionStatus(this)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initViews()
        setupListeners()
    }

    companion object {
        private const val NICKNAME = "nickname"

        /**
         * The name travels under NICKNAME, and onCreate falls back to an empty string if it is
         * absent.
         */
        fun launch(context: Context, nickname: String) {
            context.startActivity(Intent(context, EditNicknameActivity::class.java).apply {
                putExtra(NICKNAME, nickname)
            })
        }
    }
}
