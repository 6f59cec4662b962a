/*
 * Shows the current user's avatar, nickname and bio on a settings screen and hands each edit off
 * to a separate screen. onCreate reads the User passed in by launch and registers a listener with
 * UserManager so later user changes refresh the labels and avatar. It then builds the views and
 * click handlers, and onDestroy removes the listener. Picking an avatar chains two activity
 * results: the gallery URI goes to UserManager.startImageCrop with cropLauncher, and a saved
 * cropped path leads to uploadAndUpdateAvatar.
 */
package com.garritia.gartelin.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.utils.StatusBarUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.User
import com.garritia.gartelin.databinding.ActivityEditInfoBinding

class EditInfoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEditInfoBinding
    private var currentAvatarPath: String? = null
    lateinit var toolbar: View
    private lateinit var ivBack: ImageView
    lateinit var ivAvatar: ImageView

    private lateinit var layoutAvatar: View
    private lateinit var layoutNickname: View
    private lateinit var layoutBio: View
    private lateinit var tvNickname: TextView
    private lateinit var tvBio: TextView
    lateinit var user: User

    /**
     * Kept in one field so the same function instance registered in onCreate is the one passed to
     * removeUserUpdateListener in onDestroy.
     */
    private val userUpdateListener: () -> Unit = {
        updateUserInfo()
    }

    // 处理相册选择结果
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A result with no URI is ignored, and the crop screen's result arrives at
                // cropLauncher.
                result.data?.data?.let {
                    UserManager.startImageCrop(this, it, cropLauncher)

                }
            }
        }


    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity is started. galleryLauncher refers to it only inside its callback, which
     * runs later, so it is already set when used.
     */
    private val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A null path means nothing was saved, so the avatar update is skipped.
                val imagePath = UserManager.saveCroppedImage(this, result.data)
                if (imagePath != null) {
                    uploadAndUpdateAvatar(imagePath)
                }
            }
        }

    /**
     * Requires user to be assigned first, since it fills the avatar, nickname and bio from it;
     * onCreate sets user before calling this.
     */
    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        val statusHeight = ScreenUtil.getStatusBarHeight(this)
        // Moves the toolbar down by the status bar height so it clears the immersive status bar;
        // the cast requires the toolbar's parent to supply margin layout params.
        val toolbarParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        toolbarParams.topMargin = statusHeight
        toolbar.layoutParams = toolbarParams
        ivBack = findViewById(R.id.ivBack)
        cardFunc = findViewById(R.id.cardFunc)
        layoutAvatar = findViewById(R.id.layoutAvatar)
        ivAvatar = findViewById(R.id.ivAvatar)
        layoutNickname = findViewById(R.id.layoutNickname)
        layoutBio = findViewById(R.id.layoutBio)
        tvNickname = findViewById(R.id.tvNickname)
        tvBio = findViewById(R.id.tvBio)


        // The placeholder and the error image are both the default logo, so a failing load still
        // shows a round image.
        Glide.with(ivAvatar.context)
            .load(user.userUrl)
            .placeholder(R.drawable.look_round_default_logo)
            .error(R.drawable.look_round_default_logo)
            .circleCrop()
            .into(ivAvatar)
        tvNickname.text = user.userName
        tvBio.text = user.userDesc
    }

    private lateinit var cardFunc: CardView
    private fun setupListeners() {
        ivBack.setOnClickListener {
            finish()
        }

        layoutAvatar.setOnClickListener {
        }


        // Passes the current name so the editor can tell whether it changed. No result comes back
        // to this screen; its labels change only when updateUserInfo runs from userUpdateListener.
        layoutNickname.setOnClickListener {
            EditNicknameActivity.launch(layoutNickname.context, user.userName)
        }

        layoutBio.setOnClickListener {
            EditBioActivity.launch(layoutBio.context, user.userDesc)
        }
    }

    /**
     * 更新用户信息显示
     */
    private fun updateUserInfo() {
        // Replaces the launch-time copy with UserManager's current user and throws if that user is
        // null. The avatar is reloaded only when a URL is present, so an empty URL keeps the image
        // already shown.
        val currentUser = UserManager.user!!
        user = currentUser
        tvNickname.text = currentUser.userName
        tvBio.text = currentUser.userDesc
        if (!currentUser.userUrl.isNullOrEmpty()) {
            Glide.with(this)
                .load(currentUser.userUrl)
                .placeholder(R.drawable.look_round_default_logo)
                .error(R.drawable.look_round_default_logo)
                .circleCrop()
                .into(ivAvatar)
        }
    }

    /**
     * 上传并更新头像
     */
    private fun uploadAndUpdateAvatar(imagePath: String) {
        // 这里简化处理，直接更新UI
       UserManager.modifyUserInfo(picUrl = "上传后的图片URL",
           onSuccess = {
               Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
               Glide.with(this).load("上传后的图片URL").into(ivAvatar)
           },
          onError = {
              Toast.makeText(this, it, Toast.LENGTH_SHORT).show()

          })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a missing extra crash here, and user must be set before initViews reads it.
        user = intent.getParcelableExtra<User>(USER_ID)!!
        setContentView(R.layout.activity_edit_info)

        // Paired with the removal in onDestroy so UserManager stops calling into this activity
        // once it is gone.
        UserManager.addUserUpdateListener(userUpdateListener)
        StatusBarUtil.setImmersionStatus(this)
        // This assignment replaces the whole systemUiVisibility value with only the
        // light-status-bar flag, giving dark status bar icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initViews()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        UserManager.removeUserUpdateListener(userUpdateListener)
    }

    companion object {
        private const val USER_ID = "user_id"

        /**
         * The User travels as a Parcelable extra under USER_ID, which onCreate reads back with a
         * non-null assertion.
         */
        fun launch(context: Context, user: User) {
            context.startActivity(Intent(context, EditInfoActivity::class.java).apply {

                putExtra(USER_ID, user)
            })
        }
    }
}
