/*
 * Holds a single user id as the payload of a code request.
 */
package com.garritia.gartelin.ui.main.mine

data class MyCodeRequest(
    val userId: String
)
