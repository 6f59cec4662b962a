/*
 * Response metadata: message ID, result code and text, timestamp and transaction type.
 */
package com.gartelin.library_base.data.bean

data class Header(
    val messageID: String,
    val resCode: Int,
    val resMsg: String,
    val timeStamp: String,
    val transactionType: String,
)
