package com.garritia.gartelin.notify

/** A WeChat Pay result: the order's prepay id and WeChat's errCode as text ("0" = paid, "" = not yet). */
data class PayState(val priceId: String?, val state: String)
