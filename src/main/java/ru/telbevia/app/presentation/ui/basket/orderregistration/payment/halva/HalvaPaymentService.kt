package ru.telbevia.app.presentation.ui.basket.orderregistration.payment.halva

import java.util.Date
import ru.telbevia.app.presentation.utills.DateFormatter

class HalvaPaymentService {
    private var price = 0.0
    private var remainder = 0

    /**
     * Returns four labels: "Сегодня" followed by the dates 14, 28 and 42 days from now.
     */
    fun getPaymentDates(pattern: String): List<String> {
        val result = mutableListOf<String>()
        val currentDate = Date()
        result.add("Сегодня")

        // Payments follow every 14 days after today
        repeat(3) { index ->
            val date = with(DateFormatter) {
                currentDate.addDays((index + 1) * 14)
            }
            val formatter = DateFormatter.createRussianFormat(pattern)
            val formattedDate = DateFormatter.formatDate(date, formatter)
            // Every "." is removed from the formatted date.
            result.add(formattedDate.replace(".", ""))
        }

        return result
    }

    /**
     * Example: price 1002 gives 250.5 and remainder 2, so the parts are 250, 250, 251, 251.
     */
    fun getInstallmentAmounts(): List<Int> {
        val result = mutableListOf<Int>()
        val priceDoubleOnFour = this.price / 4

        // The first `4 - remainder` parts are rounded down, the rest are rounded up
        repeat(4 - remainder) {
            result.add(
                priceDoubleOnFour
                    .toInt()
            )
        }

        repeat(remainder) {
            result.add(priceDoubleOnFour.toInt() + 1)
        }

        return result
    }

    fun getPrice(): Int = price.toInt()

    /**
     * For a non-negative price the remainder is in 0..3 and sets how many parts are rounded up.
     */
    fun setPrice(price: Int) {
        this.price = price.toDouble()
        remainder = price % 4
    }
}
