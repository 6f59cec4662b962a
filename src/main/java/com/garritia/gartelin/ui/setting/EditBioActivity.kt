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

/** Edits the bio as EditNicknameActivity edits the nickname (`user/modify`). */
class EditBioActivity : AppCompatActivity() {

    lateinit var toolbar: View
    private lateinit var ivBack: ImageView
    private lateinit var etBio: EditText
    private lateinit var tvCount: TextView
    private lateinit var btnConfirm: Button

    private var originalBio: String = ""

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        val statusHeight = ScreenUtil.getStatusBarHeight(this)
        val toolbarParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        toolbarParams.topMargin = statusHeight
        toolbar.layoutParams = toolbarParams
        ivBack = findViewById(R.id.ivBack)
        etBio = findViewById(R.id.etBio)
        tvCount = findViewById(R.id.tvCount)
        btnConfirm = findViewById(R.id.btnConfirm)

        etBio.setText(originalBio)
        updateCount(etBio.text.length)
    }

    private fun setupListeners() {
        ivBack.setOnClickListener {
            finish()
        }

        etBio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateCount(s?.length ?: 0)
            }
        })

        btnConfirm.setOnClickListener {
            val inputBio = etBio.text.toString()
            if (inputBio != originalBio) {
                UserManager.modifyUserInfo(bio = inputBio,
                    onSuccess = {
                        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    },
                    onError = {
                        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                    })
            } else {
                finish()
            }
        }
    }

    private fun updateCount(count: Int) {
        tvCount.text = "${count}/60"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        originalBio = intent.getStringExtra(BIO) ?: ""
        setContentView(R.layout.activity_edit_bio)
        StatusBarUtil.setImmersionStatus(this)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initViews()
        setupListeners()
    }

    companion object {
        private const val BIO = "bio"

        fun launch(context: Context, bio: String) {
            context.startActivity(Intent(context, EditBioActivity::class.java).apply {
                putExtra(BIO, bio)
            })
        }
    }
}
