/*
 * Hosts the activity_message layout with a MessageViewModel through BaseActivity, and callers open
 * the screen with launch, which starts it from any Context with an intent that carries no extras.
 */
package com.garritia.gartelin.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gartelin.base.BaseActivity
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.ActivityMessageBinding

class MessageActivity : BaseActivity<MessageViewModel, ActivityMessageBinding>(R.layout.activity_message) {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {

        }
    }

}
