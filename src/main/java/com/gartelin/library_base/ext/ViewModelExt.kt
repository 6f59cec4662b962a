package com.gartelin.library_base.ext

import androidx.lifecycle.viewModelScope
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch as launchIn

/**
 * Runs block in the ViewModel's scope, on the main thread. Whatever it throws does not reach the
 * app: the throwable is posted to exception and then handed to onError.
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit) {
    viewModelScope.launchIn {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            exception.value = e
            onError(e)
        }
    }
}

fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit) = launch(block) {}

/**
 * A reply with body.status == 0 goes to onSuccess. Any other status goes to onFailure, whose
 * response carries the server's message (errorMsg); when onFailure returns false, the response is
 * also posted to errorResponse.
 */
suspend fun <T> BaseViewModel.handleRequest(
    result: ApiResponse<T>,
    onSuccess: suspend (ApiResponse<T>) -> Unit,
    onFailure: suspend (ApiResponse<T>) -> Boolean,
) {
    if (result.body.status == 0) {
        onSuccess(result)
    } else if (!onFailure(result)) {
        errorResponse.value = result
    }
}

suspend fun <T> BaseViewModel.handleRequest(
    result: ApiResponse<T>,
    onSuccess: suspend (ApiResponse<T>) -> Unit,
) = handleRequest(result, onSuccess) { false }
