package com.garritia.gartelin.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartelin.base.BaseActivity
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.ActivityLoginBinding
import com.garritia.gartelin.ui.main.MainActivity

/**
 * Phone login: the layout binds the fields and the code button's countdown to LoginViewModel; a
 * login goes back to a fresh MainActivity, which loads the new user.
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(R.layout.activity_login) {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnGetCode.setOnClickListener {
            mViewModel.sendVerifyCode()
        }
        mBinding.btnLogin.setOnClickListener {
            mViewModel.login {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        }
    }
}
