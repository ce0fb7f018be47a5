/*
 * Requests cashback for a purchase amount on the IO dispatcher and maps the API response into
 * CashbackValues.
 */
package com.yandex.pay.widgets.info.internal.domain

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.widgets.info.internal.domain.model.CashbackValues
import com.yandex.pay.widgets.info.internal.domain.utils.toBigDecimalOrZero
import com.yandex.pay.widgets.info.internal.network.WidgetsApi
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import javax.inject.Inject

internal class GetCashbackUseCase @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val widgetsApi: WidgetsApi,
) {

    suspend fun fetchCashback(
        amount: BigDecimal
    ): Result<CashbackValues> = withContext(coroutineDispatchers.io) {
        // A failure already returned by getCashback passes through unchanged. mapCatching turns
        // any exception thrown while mapping into a failed Result. For example, if the cashback
        // amount converts to 0, takeIf yields null, and checkNotNull then throws
        // IllegalStateException, which becomes a failure. Total and plus card amounts accept any
        // converted value.
        return@withContext widgetsApi.getCashback(amount).mapCatching { dataResponse ->
            CashbackValues(
                cashbackAmount = dataResponse.cashback.amount
                    .toBigDecimalOrZero()
                    .takeIf { it > BigDecimal.ZERO }
                    .let { checkNotNull(it) },
                totalCashbackAmount = dataResponse.cashback.totalCashbackAmount.toBigDecimalOrZero(),
                plusCardAmount = dataResponse.cashback.yaBankAmount.toBigDecimalOrZero(),
            )
        }
    }
}
