/*
 * Calls a suspending function again and again until it succeeds or retries stop, waits a fixed
 * delay between calls, and returns the last Result.
 */
package com.yandex.pay.widgets.common.network.polling

import com.yandex.pay.widgets.common.network.exceptions.NetworkException
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class PollingConfig<T : Any>(
    private val pollingFunc: suspend () -> Result<T>
) {
    /**
     * This counts retries, not calls: attempts 0 through 3 allow at most four calls before the
     * failure is returned.
     */
    private var maxAttempts: Int = DEFAULT_ATTEMPTS
    private var retryDelay: Duration = DEFAULT_DELAY.seconds

    suspend fun start(): Result<T> = performPolling(0)

    private suspend fun performPolling(
        attempt: Int
    ): Result<T> {
        val result = pollingFunc.invoke()
        // A success returns at once, and a 429 failure returns with no delay.
        if (result.isSuccess || !shouldRetry(result, attempt)) {
            return result
        }
        // The one-second wait suspends the coroutine; cancelling the coroutine ends polling with a
        // CancellationException.
        delay(retryDelay)
        // Each retry adds one level of recursion, so the depth is at most maxAttempts plus one.
        return performPolling(attempt + 1)
    }

    // A 429 response stops polling; other failures are retried while attempts remain
    private fun shouldRetry(
        result: Result<T>,
        attempt: Int
    ): Boolean = (result.exceptionOrNull() as? NetworkException.BadCodeException)?.code != 429 &&
            attempt < maxAttempts

    private companion object {
        private const val DEFAULT_ATTEMPTS = 3
        private const val DEFAULT_DELAY = 1
    }
}
