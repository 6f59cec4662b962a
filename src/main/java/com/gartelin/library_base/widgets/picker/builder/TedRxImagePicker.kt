package com.gartelin.library_base.widgets.picker.builder

import android.content.Context
import android.net.Uri
import com.gartelin.library_base.widgets.picker.TedImagePickerActivity
import com.gartelin.library_base.widgets.picker.builder.type.SelectType
import io.reactivex.Single

/**
 * Opens the image picker and answers the chosen images as an Rx Single. It succeeds when the user
 * is done; leaving the picker without choosing gives no answer.
 */
class TedRxImagePicker private constructor() {

    class Builder(private val context: Context) {

        /** The images chosen, in the order chosen. */
        fun startMultiImage(): Single<List<Uri>> = Single.create { emitter ->
            TedImagePickerActivity.start(context, SelectType.MULTI) { uris -> emitter.onSuccess(uris) }
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): Builder = Builder(context)
    }
}
