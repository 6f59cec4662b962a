/*
 * Keeps an in-memory follow state per user id and tells registered listeners when a follow request
 * succeeds. setFollowState sends the request on an IO coroutine, then switches to the main thread
 * to store the flipped state and notify listeners. Callers therefore learn the result through
 * getFollowState or a listener, not a return value.
 */
package com.garritia.gartelin.utils

import com.gartelin.data.local.UserManager
import com.gartelin.library_base.data.bean.status
import com.garritia.gartelin.data.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FollowStateManager {

    private val listeners = mutableListOf<FollowStateChangeListener>()
    private val followStates = mutableMapOf<String, Boolean>() // userId -> isFollow

    // 添加监听器
    fun addListener(listener: FollowStateChangeListener) {
        // Keeps each listener at most once, so one change is not delivered twice to the same
        // object.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    // 移除监听器
    fun removeListener(listener: FollowStateChangeListener) {
        listeners.remove(listener)
    }

    // 通过接口请求切换关注状态
    fun setFollowState(userName: String, userId: String, isFollow: Boolean) {
        // Each call starts a new scope. isFollow is the current state, so true sends operate 0
        // and, on success, stores false.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val map = mapOf(
                    "userId" to UserManager.token.toString(),
                    "targetUserId" to userId,
                    "type" to "2",
                    "operate" to if (isFollow) "0" else "1" // 0=取关，1=关注
                )
                val response = DataRepository.bigvFollow(map)

                withContext(Dispatchers.Main) {
                    if (response.status == 0) {
                        // The state changes only when the status is 0; any other status or an
                        // exception leaves the map and listeners untouched.
                        followStates[userId] = !isFollow
                        notifyListeners(userId, userName, !isFollow)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    // 获取关注状态
    fun getFollowState(userId: String): Boolean {
        // Users never set here read as not followed.
        return followStates[userId] ?: false
    }

    private fun notifyListeners(userId: String, userName: String, isFollow: Boolean) {
        listeners.forEach { listener ->
            listener.onFollowStateChanged(userId, userName,  isFollow)
        }
    }

    // 关注状态变化监听器接口
    interface FollowStateChangeListener {
        fun onFollowStateChanged(userId: String, userName: String, isFollow: Boolean)
    }
}
