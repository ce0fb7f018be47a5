/*
 * Renders one cell of the split progress bar: a coloured divider above a title text and a value
 * text. A cell is filled either by bindPayment, which shows one payment's amount and date, or by
 * bindPayments, which shows a summary of the payments after the first. The colours come from the
 * palette passed in. Only the first cell gets its own divider drawable, and the promo flag decides
 * which one. Every other cell keeps its divider background and has it tinted.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.view

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.databinding.YpayViewInfoWidgetSplitProgressItemBinding
import com.yandex.pay.widgets.info.internal.domain.model.SplitColorPalette
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.presentation.utils.YPayWidgetsPaymentDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale

internal class SplitProgressItemView(
    context: Context,
    private val currency: Currency,
    private val locale: Locale
) : ConstraintLayout(context) {

    private val binding = YpayViewInfoWidgetSplitProgressItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The first cell swaps in a whole drawable, regular or promo. Later cells only tint whatever
     * background the divider already has with the palette's payment colour.
     */
    private fun applyBackground(
        divider: View,
        palette: SplitColorPalette,
        first: Boolean,
        isPromo: Boolean = false
    ) {
        if (first) {
            if (isPromo) {
                divider.setBackgroundResource(R.drawable.ypay_bg_split_progress_promo)
            } else {
                divider.setBackgroundResource(R.drawable.ypay_bg_split_progress_regular)
            }
        } else {
            DrawableCompat.setTint(divider.background, divider.resources.getColor(palette.paymentColor))
        }
    }

    /**
     * Uses a default Calendar, so the day is read in the device's default time zone.
     */
    private fun SplitPlanValues.SplitPayment.dayOfMonth(): Int {
        val calendar = Calendar.getInstance()
        calendar.time = datetime
        return calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * A payment due today shows the "today" string instead of a date. Other dates are formatted
     * with the context's current locale, not with the locale passed to this view.
     */
    private fun SplitPlanValues.SplitPayment.formatDate(): String {
        return if (DateUtils.isToday(datetime.time)) {
            context.getString(R.string.ypay_split_today)
        } else {
            val locale = context.currentLocale()
            val dateFormat = YPayWidgetsPaymentDateFormat(locale)
            dateFormat.format(datetime)
        }
    }

    // Day of month shared by more than half of the payments, if there is one.
    private fun List<SplitPlanValues.SplitPayment>.mostCommonDay(): Int? {
        val dayToPaymentsMap = groupBy { it.dayOfMonth() }
        // The test is a strict majority that uses integer division. With 5 payments, 5 / 2 = 2, so
        // a day needs at least 3 payments. Because of that, at most one day can pass. The first
        // payment is counted along with the rest.
        val mostFrequentPaymentDay = dayToPaymentsMap.filter { it.value.size > this.size / 2 }.keys.firstOrNull()
        return mostFrequentPaymentDay
    }

    /**
     * The count is size - 1 because the first payment is shown in its own cell. For example, 6
     * payments gives "5 remaining", plus the shared day when one exists.
     */
    private fun List<SplitPlanValues.SplitPayment>.buildDaysText(): String {
        val mostFrequentPaymentDay = mostCommonDay()
        return if (mostFrequentPaymentDay != null) {
            resources.getQuantityString(
                R.plurals.ypay_split_remaining_payments_on_day,
                this.size - 1,
                this.size - 1,
                mostFrequentPaymentDay
            )
        } else {
            resources.getQuantityString(R.plurals.ypay_split_remaining_payments, this.size - 1, this.size - 1)
        }
    }

    /**
     * The amount of the second payment (index 1) stands for all the remaining payments. A list
     * with fewer than 2 payments gives an empty string.
     */
    private fun List<SplitPlanValues.SplitPayment>.buildAmountText(): String {
        return if (this.size >= 2) {
            context.getString(
                R.string.ypay_split_remaining_payment_amount,
                PriceFormatter.formatPrice(
                    currency,
                    locale,
                    this@buildAmountText[1].amount.toString(),
                    true
                )
            )
        } else {
            ""
        }
    }

    /**
     * A date due today is highlighted with the main text colour. All other dates use the info
     * colour.
     */
    private fun SplitPlanValues.SplitPayment.setDateColor(view: TextView, palette: SplitColorPalette) {
        view.setTextColor(
            if (DateUtils.isToday(datetime.time)) {
                view.resources.getColor(palette.mainTextColor)
            } else {
                view.resources.getColor(palette.infoTextColor)
            }
        )
    }

    /**
     * Fills the cell for a single payment, with its formatted amount as the title and its date as
     * the value.
     */
    fun bindPayment(
        payment: SplitPlanValues.SplitPayment,
        palette: SplitColorPalette,
        first: Boolean,
        isPromo: Boolean
    ) {
        binding.titleText.text = PriceFormatter.formatPrice(
            currency,
            locale,
            payment.amount.toString(),
            true
        )
        binding.titleText.setTextColor(resources.getColor(palette.mainTextColor))
        binding.valueText.text = payment.formatDate()
        payment.setDateColor(binding.valueText, palette)
        applyBackground(binding.divider, palette, first, isPromo)
    }

    /**
     * With fewer than two payments the cell is left unbound. The divider is always treated as not
     * first, so it is tinted rather than replaced.
     */
    fun bindPayments(payments: List<SplitPlanValues.SplitPayment>, palette: SplitColorPalette) {
        if (payments.size < 2) return
        binding.titleText.text = payments.buildAmountText()
        binding.titleText.setTextColor(resources.getColor(palette.mainTextColor))
        binding.valueText.text = payments.buildDaysText()
        binding.valueText.setTextColor(resources.getColor(palette.infoTextColor))
        applyBackground(binding.divider, palette, false)
    }
}
