/*
 * Polls the payment API for the metadata of one payment URL and emits the result through a cold
 * flow run on the IO dispatcher. Each collection calls startPolling with fetchMetaInfo as the
 * request, nextStep to decide whether to repeat, and a one-second interval with a thirty-minute
 * timeout. The final response is copied into the domain model, and a failed polling result becomes
 * null.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.data.network.pay.PayApi
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoDto
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoResponseDto
import com.yandex.pay.data.network.pay.models.redirect.SimplifiedPaymentStatus
import com.yandex.pay.domain.models.PaymentUrlMetaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

internal class PollPaymentUrlMetaInfoUseCase(
    private val api: PayApi,
) : UseCase<String, Flow<PaymentUrlMetaInfo?>>(dispatcher = Dispatchers.IO) {

    private companion object {
        val options get() = defaultOptions

        /**
         * Shared by every poll, since the options getter always returns this one instance.
         */
        private val defaultOptions = PollingOptions(
            nextInterval = 1.seconds,
            timeout = 30.minutes,
        )
    }

    override suspend fun doExecute(params: String): Flow<PaymentUrlMetaInfo?> =
        flow {
            // A failed polling result is emitted as null
            val metaInfoRaw = startPolling(
                pollFunc = {
                    fetchMetaInfo(params)
                },
                nextStep = ::nextStep,
                options = options,
            ).getOrNull()
            // Fields map one to one, and a null response stays null.
            val metaInfo = metaInfoRaw?.run {
                PaymentUrlMetaInfo(
                    orderToken = orderToken,
                    merchantId = merchantId,
                    longUrl = longUrl,
                    returnUrl = returnUrl,
                    orderStatus = orderStatus,
                    lastTransactionStatus = lastTransactionStatus,
                )
            }
            // Emitted once per collection, so collectors see only the final response and no
            // pending ones.
            emit(metaInfo)
        }

    /**
     * Keeps polling while there is no response or its status is null or PENDING, and stops on any
     * other status.
     */
    private fun nextStep(result: PaymentUrlMetaInfoResponseDto?) = when (result?.lastTransactionStatus) {
        null, SimplifiedPaymentStatus.PENDING -> PollingStep.Retry
        else -> PollingStep.Done
    }

    private suspend fun fetchMetaInfo(paymentUrl: String) : PaymentUrlMetaInfoResponseDto =
        api.getPaymentUrlMetaInfo(PaymentUrlMetaInfoDto(paymentUrl))
}
