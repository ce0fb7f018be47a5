/*
 * Repeats a suspend call until the nextStep callback returns Done or a timeout passes. run starts
 * poll at counter zero, and each Retry goes through retry, which checks elapsed time, waits a
 * fixed interval, then polls again.
 */
package com.yandex.pay.core.network.polling

import com.yandex.pay.core.network.models.time.TimeMark
import kotlinx.coroutines.delay

internal class Polling<T>(
    private val pollFunc: suspend () -> T,
    private val nextStep: suspend (T) -> PollingStep,
    private val pollingOptions: PollingOptions,
    private val startTimeMark: TimeMark
) {

    private suspend tailrec fun poll(retryCounter: Int): T {
        val result = pollFunc()

        // The timeout is checked only before a retry, so a slow call can finish past it and still
        // be returned.
        return when (nextStep(result)) {
            PollingStep.Retry -> retry(retryCounter + 1)
            PollingStep.Done -> result
        }
    }

    private suspend fun retry(retryCounter: Int): T {
        if (startTimeMark.elapsedMillis() > pollingOptions.timeout) {
            throw PollingException("Timeout reached")
        }

        delay(pollingOptions.nextInterval)

        return poll(retryCounter)
    }

    /**
     * runCatching turns the timeout PollingException and any exception from either callback into a
     * failure Result.
     */
    suspend fun run(): Result<T> = runCatching { poll(0) }
}
