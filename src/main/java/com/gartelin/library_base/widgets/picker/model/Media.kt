package com.gartelin.library_base.widgets.picker.model

import android.net.Uri

/**
 * An image of MediaStore: its content uri and when it was added (seconds).
 */
data class Media(val uri: Uri, val dateAddedSecond: Long)
