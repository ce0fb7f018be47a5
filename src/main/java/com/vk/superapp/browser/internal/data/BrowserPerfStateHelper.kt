/*
 * Moves a BrowserPerfState to a final failed or succeeded outcome. Each entry point checks the
 * current state first, so an outcome already recorded is not overwritten. failWithError turns an
 * exception into a numeric code and hands it to failWithCode. failOnTimeout records code 5.
 * finishSuccessfully only succeeds once the content is loaded or came from cache.
 */
package com.vk.superapp.browser.internal.data

import com.vk.superapp.bridges.benchmarkBridge
import com.vk.superapp.browser.error.ApplicationNotAvailableException
import com.vk.superapp.core.errors.NoAppInitException
import com.vk.superapp.core.errors.WebViewException
import com.vk.superapp.core.perf.BrowserPerfState

internal object BrowserPerfStateHelper {
    fun failWithCode(
        state: BrowserPerfState,
        errorCode: Int,
        errorMessage: String?,
        appId: Long,
        fromCache: Boolean
    ) {
        // Only the first terminal outcome counts: a state that is already failed or finished is
        // left unchanged.
        if (state.isFailed() || state.isFinished()) {
            return
        }
        state.setError(
            errorCode,
            errorMessage
        )
        state.finish()
        benchmarkBridge
    }

    fun failWithError(state: BrowserPerfState, error: Throwable, appId: Long, fromCache: Boolean) {
        failWithCode(
            state,
            // error code reported to the perf state
            when {
                // Type checks run in order, so an SSL WebViewException gives 1, NoAppInitException
                // gives 2 and ApplicationNotAvailableException gives 3. Any other error gives 0,
                // including a WebViewException that is not an SSL error.
                error is WebViewException && error.isSslError() -> 1
                error is NoAppInitException -> 2
                error is ApplicationNotAvailableException -> 3
                else -> 0
            },
            error.message,
            appId,
            fromCache
        )
    }

    fun finishSuccessfully(state: BrowserPerfState, appId: Long, fromCache: Boolean) {
        if (state.isFailed()) {
            return
        }

        // Success requires the content to have come from cache or the state to report it loaded;
        // otherwise the call does nothing and the state stays open for a later failure or timeout.
        val success = fromCache || state.isLoaded()

        if (state.isSucceeded() || !success) {
            return
        }

        state.setSuccess()
        state.finish()
        benchmarkBridge
    }

    fun failOnTimeout(state: BrowserPerfState, appId: Long, fromCache: Boolean) {
        // Unlike failWithCode, this checks only isFinished, so a timeout can still be recorded on
        // a state marked failed but not yet finished.
        if (state.isFinished()) {
            return
        }
        state.setError(
            5,
            null
        )
        state.finish()
        benchmarkBridge
    }
}
