/*
 * Turns a payment URL into a redirect identifier by polling the pay API on the IO dispatcher.
 * doExecute returns a cold flow, so no request is made until it is collected. On collection,
 * startPolling repeatedly calls requestRedirectId and asks nextStep after each response whether to
 * try again, within the shared polling options. The flow emits one value: the wrapped identifier,
 * or null when polling produced no value.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.data.network.pay.PayApi
import com.yandex.pay.data.network.pay.models.redirect.CreateRedirectIdDto
import com.yandex.pay.data.network.pay.models.redirect.CreateRedirectIdResponseDto
import com.yandex.pay.domain.models.RedirectId
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CreateRedirectIdUseCase(
    private val payApi: PayApi
):  UseCase<String, Flow<RedirectId?>>(Dispatchers.IO) {
    companion object {
        /**
         * Polling waits one second between attempts and is limited to ten seconds. These options
         * live in the companion, so every execution uses them.
         */
        private val pollingOptions = PollingOptions(
            nextInterval = 1.seconds,
            timeout = 10.seconds
        )
    }

    override suspend fun doExecute(params: String): Flow<RedirectId?> {
        return flow {
            val result = startPolling(
                pollFunc = { requestRedirectId(params) },
                nextStep = ::nextStep,
                options = pollingOptions
            )

            when (val value = result.getOrNull()) {
                null -> emit(null)
                else -> emit(RedirectId(value.redirectId))
            }
        }
    }

    /**
     * A null response means no identifier yet, so polling retries. Any non-null response ends
     * polling.
     */
    private fun nextStep(responseDto: CreateRedirectIdResponseDto?): PollingStep {
        return if (responseDto == null) {
            PollingStep.Retry
        } else {
            PollingStep.Done
        }
    }

    private suspend fun requestRedirectId(paymentUrl: String): CreateRedirectIdResponseDto? {
        return payApi.createRedirectId(CreateRedirectIdDto(paymentUrl))
    }

}
