package com.garritia.gartelin.model

/** The subscription card row of MultiTypeAdapter, told apart from others by its album id. */
data class SubscriptionCardItem(val id: String)
