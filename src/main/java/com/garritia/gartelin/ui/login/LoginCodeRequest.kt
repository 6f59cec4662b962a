package com.garritia.gartelin.ui.login

/** Body of `user/login`: the phone number with its country code and the code the server sent. */
data class LoginCodeRequest(val phone: String, val code: String)
