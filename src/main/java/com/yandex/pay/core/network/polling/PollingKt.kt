/*
 * Offers a top-level entry point that builds a Polling with its start mark taken from now() and
 * runs it at once, returning a success or failure Result.
 */
@file:JvmName("PollingKt")

package com.yandex.pay.core.network.polling

import com.yandex.pay.core.network.utils.now

suspend fun <T> startPolling(
    pollFunc: suspend () -> T,
    nextStep: suspend (T) -> PollingStep,
    options: PollingOptions
): Result<T> = Polling(
    pollFunc = pollFunc,
    nextStep = nextStep,
    pollingOptions = options,
    startTimeMark = now()
).run()
