/*
 * Fetches cashback, split payment plans and remote config for the widgets. Each call builds a
 * request from the configured merchant id and runs it through the shared executor against one of
 * two base URLs taken from the environment. Any exception is folded into a kotlin Result. Cashback
 * and split responses arrive wrapped in a payload envelope, and only its data field is returned.
 * Remote config is deserialized directly.
 */
package com.yandex.pay.widgets.info.internal.network

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkExecutor
import com.yandex.pay.widgets.common.network.api.NetworkUrl
import com.yandex.pay.widgets.common.network.exceptions.NetworkException
import com.yandex.pay.widgets.common.network.serializer.Serializer
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.network.requests.cashback.CashbackRequestDto
import com.yandex.pay.widgets.info.internal.network.requests.cashback.CashbackResponseDto
import com.yandex.pay.widgets.info.internal.network.requests.cashback.CheckoutSheetDto
import com.yandex.pay.widgets.info.internal.network.requests.cashback.GetCashbackRequest
import com.yandex.pay.widgets.info.internal.network.requests.common.CurrencyCodeDto
import com.yandex.pay.widgets.info.internal.network.requests.common.PayloadDto
import com.yandex.pay.widgets.info.internal.network.requests.remoteconfig.GetRemoteConfigRequest
import com.yandex.pay.widgets.info.internal.network.requests.remoteconfig.RemoteConfigDto
import com.yandex.pay.widgets.info.internal.network.requests.split.GetSplitPlansRequest
import com.yandex.pay.widgets.info.internal.network.requests.split.SplitPlansRequestDto
import com.yandex.pay.widgets.info.internal.network.requests.split.SplitPlansResponseDto

import java.math.BigDecimal

import kotlin.Result
import kotlin.reflect.typeOf

internal class WidgetsApi(
    private val widgetsConfig: WidgetsConfig,
    private val networkEnvironment: NetworkEnvironment,
    private val networkExecutor: NetworkExecutor,
    private val serializer: Serializer,
) {
    /**
     * Cashback and split plan requests go to the payments URL, and remote config uses the
     * frontback URL on the next line.
     */
    private val api = NetworkUrl(networkEnvironment.paymentsUrl)
    private val remoteConfigApi = NetworkUrl(networkEnvironment.frontbackUrl)

    suspend fun getCashback(orderAmount: BigDecimal): Result<CashbackResponseDto> {
        // The amount is sent as BigDecimal text, so 1500.50 goes out as "1500.50". The currency is
        // always RUB.
        val reqDto = CashbackRequestDto(
            checkoutSheet = CheckoutSheetDto(
                merchantId = widgetsConfig.merchantId.value,
                cartTotal = orderAmount.toString(),
                currencyCode = CurrencyCodeDto.RUB,
            ),
            usage = true
        )

        val request = GetCashbackRequest(reqDto)
        // Only the network call and response handling are wrapped into the result
        return runCatching {
            val response = networkExecutor.execute(api, request)
            // A missing body fails with EmptyBodyException before the status is checked. A
            // non-success reply without a body therefore reports the empty body, not the code.
            val body = response.body ?: throw NetworkException.EmptyBodyException(request.path)

            if (!response.isSuccessful) {
                // On this path the body is never read, so the response is closed before the
                // exception carrying the status code is thrown.
                response.close()
                throw NetworkException.BadCodeException(request.path, response.code)
            }

            // typeOf passes the full generic type, so the serializer can rebuild PayloadDto with
            // its type argument. Only the inner data is returned.
            serializer.deserialize<PayloadDto<CashbackResponseDto>>(
                body.string(),
                typeOf<PayloadDto<CashbackResponseDto>>()
            ).data
        }
    }

    suspend fun getRemoteConfig(): Result<RemoteConfigDto> {
        // Unlike the other calls, this request also carries the service token from the
        // environment.
        val request = GetRemoteConfigRequest(
            merchantId = widgetsConfig.merchantId.value,
            serviceToken = networkEnvironment.serviceToken
        )
        return runCatching {
            val response = networkExecutor.execute(remoteConfigApi, request)
            val body = response.body ?: throw NetworkException.EmptyBodyException(request.path)

            if (!response.isSuccessful) {
                response.close()
                throw NetworkException.BadCodeException(request.path, response.code)
            }

            // The body is parsed straight into RemoteConfigDto, without the payload envelope used
            // by the other two calls.
            serializer.deserialize<RemoteConfigDto>(body.string(), typeOf<RemoteConfigDto>())
        }
    }

    suspend fun getSplitPlans(orderAmount: BigDecimal): Result<SplitPlansResponseDto> {
        // inventory is always true here. The amount and currency are encoded the same way as in
        // getCashback.
        val splitPlansRequest = SplitPlansRequestDto(
            merchantId = widgetsConfig.merchantId.value,
            currencyCode = CurrencyCodeDto.RUB,
            orderAmount = orderAmount.toString(),
            inventory = true
        )

        val request = GetSplitPlansRequest(splitPlansRequest)
        // This follows the same order as getCashback: body check, then status, then unwrapping the
        // payload. Any thrown exception becomes a failed Result.
        return runCatching {
            val response = networkExecutor.execute(api, request)
            val body = response.body ?: throw NetworkException.EmptyBodyException(request.path)

            if (!response.isSuccessful) {
                response.close()
                throw NetworkException.BadCodeException(request.path, response.code)
            }

            serializer.deserialize<PayloadDto<SplitPlansResponseDto>>(
                body.string(),
                typeOf<PayloadDto<SplitPlansResponseDto>>()
            ).data
        }
    }
}
