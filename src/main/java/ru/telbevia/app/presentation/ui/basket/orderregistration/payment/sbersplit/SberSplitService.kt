/*
 * Computes installment amounts, totals, commission and payment dates for split payments of a price
 * that setPrice stores. Each plan in SberSplitData fixes the number of parts, the step between
 * dates, the step unit and the commission rate. getTotalAmount and getCommission both build on the
 * rounded installment, so the total is the rounded part times the number of parts. getPaymentDates
 * formats one date per part, starting from the current date.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment.sbersplit

import java.util.Date
import ru.telbevia.app.presentation.utills.DateFormatter

class SberSplitService {
    private var price = 0.0

    /**
     * The commission is added before dividing, and the result is truncated; e.g. price 1000 on
     * TwoMonth gives (1000 + 30) / 4 = 257.5, which becomes 257.
     */
    private fun calculateInstallment(splitData: SberSplitData): Int {
        return ((price + (price * splitData.commission)) / splitData.parts).toInt()
    }

    fun getTotalAmount(splitData: SberSplitData): Int {
        return getInstallmentAmount(splitData) * splitData.parts
    }

    /**
     * Because the total comes from truncated parts, this can be below price × commission; in the
     * 1000 example the total is 1028, so this returns 28.0 rather than 30.0.
     */
    fun getCommission(splitData: SberSplitData): Double {
        return getTotalAmount(splitData) - price
    }

    fun getPaymentDates(splitData: SberSplitData): List<String> {
        val result = mutableListOf<String>()
        val currentDate = Date()
        var dateCount = 0

        // The first date uses offset 0, so the first payment falls on today; TwoMonth gives week
        // offsets 0, 2, 4 and 6.
        repeat(splitData.parts) {
            val paymentDate = when (splitData.stepType) {
                StepType.WEEK -> {
                    with(DateFormatter) { currentDate.addWeeks(dateCount) }
                }
                StepType.MONTH -> {
                    with(DateFormatter) { currentDate.addMonths(dateCount) }
                }
            }

            result.add(
                DateFormatter.formatDate(
                    paymentDate,
                    DateFormatter.createRussianFormat("d MMM")
                ).replace(".", "")
            )

            dateCount += splitData.step
        }

        return result
    }

    fun getInstallmentAmount(splitData: SberSplitData): Int {
        return calculateInstallment(splitData)
    }

    fun setPrice(price: Int) {
        this.price = price.toDouble()
    }

    sealed class SberSplitData(
        val parts: Int,
        val step: Int,
        val stepType: StepType,
        val commission: Double
    ) {
        /**
         * TwoMonth has four parts spaced two weeks apart, which covers about two months.
         */
        object TwoMonth : SberSplitData(4, 2, StepType.WEEK, 0.03)
        object FourMonth : SberSplitData(4, 1, StepType.MONTH, 0.1)
        object SixMonth : SberSplitData(6, 1, StepType.MONTH, 0.15)
    }

    enum class StepType {
        WEEK,
        MONTH
    }
}
