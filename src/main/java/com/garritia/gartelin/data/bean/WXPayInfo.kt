/*
 * Gson fills these payment parameters through the @SerializedName keys, such as noncestr to
 * nonceStr, and @Parcelize lets the object be passed between Android components.
 */
package com.garritia.gartelin.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * partnerId is the only Int field, so its JSON value must hold a whole number.
 */
@Parcelize
data class WXPayInfo(
    @SerializedName("timestamp") val timeStamp: String,
    @SerializedName("packageValue") val packageValue: String,
    @SerializedName("appid") val appId: String,
    @SerializedName("sign") val sign: String,
    @SerializedName("prepayid") val prepayId: String,
    @SerializedName("noncestr") val nonceStr: String,
    @SerializedName("partnerid") val partnerId: Int
) : Parcelable
