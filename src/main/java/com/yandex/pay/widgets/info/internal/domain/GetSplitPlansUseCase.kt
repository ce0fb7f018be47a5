/*
 * Fetches split plans for an order total from WidgetsApi on the io dispatcher and turns each plan
 * DTO into SplitPlanValues. Each plan's payment dates are parsed and then measured from first to
 * last in whole days. That span feeds both the month count and the interval label. Everything runs
 * inside mapCatching, so any exception thrown while mapping becomes a failed Result.
 */
package com.yandex.pay.widgets.info.internal.domain

import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.widgets.info.internal.domain.model.SplitCurrencyCode
import com.yandex.pay.widgets.info.internal.domain.model.SplitInfo
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.network.WidgetsApi
import com.yandex.pay.widgets.info.internal.network.requests.split.SplitPlanDto
import com.yandex.pay.widgets.info.internal.network.requests.split.SplitPlansResponseDto
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext

internal class GetSplitPlansUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val widgetsApi: WidgetsApi,
) {

    private companion object {

        private fun countMonths(
            payments: List<SplitPlanValues.SplitPayment>,
            isPromo: Boolean
        ): Int {
            val periodDays = getPeriodDays(payments)
            // Months are 30-day blocks truncated: 59 days gives 1, and 60 gives 2.
            val monthCount = (periodDays.toFloat() / 30).toInt()

            // Non-promo plans add one, so 90 days gives 4 where a promo plan gives 3.
            return if (isPromo) monthCount else monthCount + 1
        }

        private fun isAmountExceeded(
            splitPlanResponse: SplitPlanDto,
            totalAmount: BigDecimal,
        ): Boolean = BigDecimal(splitPlanResponse.sum) > totalAmount

        /**
         * For example, 14 days gives weeks 2.0 and month 0.47, which yields Weeks(2). 28 days
         * gives month 0.93, which passes 0.9 and yields Months(1).
         */
        private fun getInterval(
            payments: List<SplitPlanValues.SplitPayment>
        ): SplitPlanValues.PaymentsInterval {
            val differenceDays = getPeriodDays(payments)
            val weeks: Float = differenceDays.toFloat() / 7
            val month: Float = differenceDays.toFloat() / 30
            return when {
                // The result is truncated and then one is added, so 60 days (month 2.0) becomes
                // Months(3).
                month > 0.9 -> SplitPlanValues.PaymentsInterval.Months(month.toInt() + 1)
                weeks > 0.9 -> SplitPlanValues.PaymentsInterval.Weeks(weeks.roundToInt())
                else -> SplitPlanValues.PaymentsInterval.Days(differenceDays)
            }
        }

        private fun getPeriodDays(payments: List<SplitPlanValues.SplitPayment>): Int {
            // first() and last() throw on an empty list, and that exception surfaces as a failed
            // Result through mapCatching.
            val firstPayment = payments.first()
            val lastPayment = payments.last()
            // abs makes the span independent of payment order, and toDays drops any partial day.
            val millisecondsDifference = abs((lastPayment.datetime.time - firstPayment.datetime.time))
            return TimeUnit.MILLISECONDS.toDays(millisecondsDifference).toInt()
        }
    }

    suspend fun getSplitPlans(
        totalAmount: BigDecimal
    ): Result<SplitInfo> = withContext(coroutineDispatchers.io) {
        widgetsApi.getSplitPlans(orderAmount = totalAmount).mapCatching { response ->
            SplitInfo(
                defaultPlanId = response.defaultPlanId,
                plans = response.plans.map { splitPlan ->
                    createSplitPlanValues(response, splitPlan, totalAmount)
                }
            )
        }
    }

    private fun createSplitPlanValues(
        response: SplitPlansResponseDto,
        splitPlan: SplitPlanDto,
        totalAmount: BigDecimal
    ): SplitPlanValues {
        val locale = Locale.getDefault()
        // A local SimpleDateFormat is created for each plan, so no formatter instance is shared
        // between calls.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)

        val payments = splitPlan.payments.mapNotNull {
            // Only a leading yyyy-MM-dd date is read. Entries that yield null are dropped, so
            // payments can be shorter than splitPlan.payments.
            val date: Date = simpleDateFormat.parse(it.dateTime) ?: return@mapNotNull null
            SplitPlanValues.SplitPayment(
                amount = BigDecimal(it.amount),
                datetime = date,
            )
        }
        val formattedTodayPayment = PriceFormatter.formatPrice(
            currency = Currency.getInstance("RUB"),
            locale = Locale.getDefault(),
            value = splitPlan.payments.first().amount,
            isNeedToRemoveFraction = false
        )
        // A fee string that cannot be parsed counts as zero, which can make the plan a promo.
        val fee = splitPlan.annotation.fee.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // A plan is promo only when the fee is zero and the first parsed payment is zero;
        // compareTo ignores scale.
        val isPromo = fee.compareTo(BigDecimal.ZERO) == 0 && payments.first().amount.compareTo(BigDecimal.ZERO) == 0

        return SplitPlanValues(
            id = splitPlan.id,
            isPromo = isPromo,
            sum = BigDecimal(splitPlan.sum),
            months = countMonths(payments, isPromo),
            todayAmountFormatted = formattedTodayPayment,
            planPayments = payments,
            paymentsInterval = getInterval(payments),
            fee = fee,
            feePlansAvailable = response.plans.any { plan -> isAmountExceeded(plan, totalAmount) },
            splitCurrencyCode = SplitCurrencyCode.RUB
        )
    }
}
