/*
 * Runs a suspend action in a fresh coroutine scope and hands its result to callbacks. Builder sets
 * the callbacks before startCall launches the job. The action and onSuccess run on
 * Dispatchers.Default, not the main thread. An exception from either goes to the scope's exception
 * handler and then to onError, which by default only logs.
 */
package com.caltazo.sdkv2.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

internal class CoroutineCall<T>(private val action: suspend () -> T) {
    private var dispatcher: CoroutineDispatcher = Dispatchers.Default
    private var onSuccess: (T) -> Unit = {}
    private var onError: (Throwable) -> Unit = {
        logError(it)
    }
    private var isRunning: (Boolean) -> Unit = {}

    class Builder<T>(action: suspend () -> T) {
        private val coroutineCall = CoroutineCall(action)
        val call: CoroutineCall<T>
            get() = coroutineCall

        fun startCall(): Job {
            return call.call()
        }

        fun onSuccess(onSuccess: (T) -> Unit): Builder<T> {
            coroutineCall.onSuccess = onSuccess
            return this
        }

        fun doOnError(onError: (Throwable) -> Unit): Builder<T> {
            // Wraps the given handler so that logging still runs before it.
            coroutineCall.onError = { logError(it); onError.invoke(it) }
            return this
        }
    }

    fun call(): Job {
        // Set before launch and cleared in invokeOnCompletion.
        isRunning(true)
        return CoroutineScope(dispatcher + CoroutineExceptionHandler { _, throwable ->
            onError(throwable)
        }).launch {
            onSuccess(
                action()
            )
        }.apply {
            // Signals the end of the call once the job completes, whether it succeeded or failed.
            invokeOnCompletion {
                isRunning(false)
            }
        }
    }
}
