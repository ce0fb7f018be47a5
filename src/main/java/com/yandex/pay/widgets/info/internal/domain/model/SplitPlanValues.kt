package com.yandex.pay.widgets.info.internal.domain.model

import java.math.BigDecimal
import java.util.Date

/**
 * Данные тарифа сплита
 */
internal data class SplitPlanValues(
    /**
     * Id плана сплита
     */
    val id: String,

    /**
     * Признак подлежит ли сплит промо запросу
     */
    val isPromo: Boolean,

    /**
     * Сумма транзакции
     */
    val sum: BigDecimal,

    /**
     * Количество месяцев
     */
    val months: Int,

    /**
     * Сумма сегодня формате с учетом валюты
     */
    val todayAmountFormatted: String,

    /**
     * Платежи по плану
     */
    val planPayments: List<SplitPlanValues.SplitPayment>,

    /**
     * Интервал между платежами
     */
    val paymentsInterval: PaymentsInterval,

    /**
     * Стоимость использования. 0 у беспроцентного.
     */
    val fee: BigDecimal,

    /**
     * Доступность рассрочки по тарифу
     */
    val feePlansAvailable: Boolean,
    val splitCurrencyCode: SplitCurrencyCode,

    ) {
    /**
     * Computed once at construction; copy() recomputes it from the new fee. Only a strictly
     * positive fee counts; zero or negative means WithoutOverpayment.
     */
    val overpaymentType: OverpaymentType = when {
        fee > BigDecimal.ZERO -> {
            // BigDecimal.toString keeps the scale and may use exponent form: 150.50 gives
            // "150.50", 1E+3 stays "1E+3".
            OverpaymentType.Overpayment(amount = fee.toString())
        }
        else -> OverpaymentType.WithoutOverpayment
    }

    data class SplitPayment(
        val amount: BigDecimal,
        val datetime: Date
    )

    sealed interface OverpaymentType {
        data object WithoutOverpayment : OverpaymentType
        data class Overpayment(val amount: String) : OverpaymentType
    }

    /**
     * The subclass gives the unit. These are plain classes, so equal counts are not equal objects.
     */
    sealed class PaymentsInterval(
        val count: Int
    ) {
        class Weeks(count: Int) : PaymentsInterval(count)
        class Months(count: Int) : PaymentsInterval(count)
        class Days(count: Int) : PaymentsInterval(count)
    }

}
