/*
 * Parcelable through @Parcelize, so it can be passed inside a Bundle.
 */
package com.garritia.gartelin.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayInfo(val isPay: Int, val aomont: String) : Parcelable
