package com.gartelin.library_base

/**
 * Keys of the values CommonUtil keeps in the default SharedPreferences.
 */
object PreferenceKey {
    val didKey = "did"
    val phoneModelKey = "phone_model"
    val userPseudoIdKey = "user_pseudo_id"
}
