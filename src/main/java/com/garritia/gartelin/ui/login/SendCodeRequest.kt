package com.garritia.gartelin.ui.login

/** Body of `user/sendcode`: the phone number with its country code, e.g. "+8613800000000". */
data class SendCodeRequest(val phone: String)
