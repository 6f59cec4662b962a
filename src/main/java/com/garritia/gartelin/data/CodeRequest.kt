/*
 * Wraps the one non-null user ID that DataRepository.myhome forwards to the service.
 */
package com.garritia.gartelin.data

data class CodeRequest(
    val userId: String
)
