/*
 * Builds the widget's coloured text lines and wires its click and theme helpers. appendCapitalized
 * is the building block: each segment gets its own span and a trailing space, and only a segment
 * added to an empty builder is capitalised. setCashbackText, setCreditLimitText and
 * setSplitPlanText chain it. They take span factories rather than spans, because one span object
 * set again on the same text just moves to the new range.
 */
package com.yandex.pay.widgets.info.internal.presentation.utils

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.yandex.pay.core.design.extensions.isDarkTheme
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.internal.domain.model.CashbackValues
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues.PaymentsInterval
import java.math.BigDecimal
import java.math.RoundingMode

internal fun SpannableStringBuilder.appendCapitalized(string: String, span: ForegroundColorSpan): SpannableStringBuilder {
    var str = string
    // Example: "split" added to an empty builder becomes "Split "; later segments keep their case.
    // An empty string adds only a space.
    if (this.isEmpty() && str.isNotEmpty()) {
        str = str[0].uppercaseChar() + str.substring(1)
    }
    val text =  SpannableString(str).apply {
        setSpan(
            span,
            0,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    // The space follows every segment, so the finished text always ends with a space.
    return this.append(text).append(" ")
}

internal fun SplitPlanValues.formatPaymentsCount(resources: Resources): String {
    // An upfront payment is not counted. Example: a 4-month interval with an upfront payment gives
    // 3. The same number picks the plural form and fills it.
    // The first payment is upfront when it is due now with a non-zero amount.
    val hasUpfrontPayment = (planPayments.firstOrNull()?.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO
    val paymentsCount = paymentsInterval.count - if (hasUpfrontPayment) 1 else 0
    return resources.getQuantityString(
        when (paymentsInterval) {
            is PaymentsInterval.Days -> R.plurals.split_payments_days
            is PaymentsInterval.Weeks -> R.plurals.split_payments_weeks
            is PaymentsInterval.Months -> R.plurals.split_payments_months
        }, paymentsCount, paymentsCount
    )
}

internal fun WidgetTheme.toRenderTheme(context: Context): RenderTheme = when (this) {
    WidgetTheme.LIGHT -> RenderTheme.LIGHT
    WidgetTheme.DARK -> RenderTheme.DARK
    // SYSTEM is resolved once from the context's resources at call time; later night-mode changes
    // don't update the returned value.
    WidgetTheme.SYSTEM -> if (context.resources.isDarkTheme()) {
        RenderTheme.DARK
    } else {
        RenderTheme.LIGHT
    }
}

internal fun List<View>.setClickListeners(callback: (View) -> Unit) {
    // Each view gets its own SafeClickListener, so the one-second debounce is tracked per view.
    forEach { it.setSafeClickListener { view -> callback(view) } }
}

internal fun TextView.setCashbackText(
    cashback: CashbackValues,
    pointsSpan: () -> ForegroundColorSpan,
    extraSpan: () -> ForegroundColorSpan
) {
    // Division by one at scale 0 with HALF_EVEN rounds to whole points: 12.5 gives 12, 13.5 gives
    // 14, and 12.51 gives 13. The same number picks the plural and fills it.
    val cashbackPoints = cashback.totalCashbackAmount.divide(
        BigDecimal.ONE,
        0,
        RoundingMode.HALF_EVEN
    ).toInt()
    val pointsText = resources.getQuantityString(R.plurals.cashback_points, cashbackPoints, cashbackPoints)
    val extraText = resources.getString(R.string.cashback_extra)
    val text = SpannableStringBuilder()
        .appendCapitalized(pointsText, pointsSpan())
        .appendCapitalized(extraText, extraSpan())
    setText(text)
}

internal fun TextView.setCreditLimitText(
    credLimString: String,
    titleSpan: () -> ForegroundColorSpan,
    overpaySpan: () -> ForegroundColorSpan,
    datesSpan: () -> ForegroundColorSpan,
    useSplitTitle: Boolean,
) {
    val text = SpannableStringBuilder()
    if (useSplitTitle) {
        text.appendCapitalized(
            resources.getString(R.string.split_title),
            titleSpan()
        )
    }
    // The overpay text always comes before credLimString, so credLimString is never capitalised
    // and is appended as given.
    text
        .appendCapitalized(
            resources.getString(R.string.credit_limit_overpay),
            overpaySpan()
        )
        .appendCapitalized(
            credLimString,
            datesSpan()
        )
    setText(text)
}

internal fun View.setSafeClickListener(callback: (View) -> Unit) {
    this.setOnClickListener(SafeClickListener(callback))
}

internal fun TextView.setSplitPlanText(
    splitPlan: SplitPlanValues,
    titleSpan: () -> ForegroundColorSpan,
    overpaySpan: () -> ForegroundColorSpan,
    datesSpan: () -> ForegroundColorSpan,
    useSplitTitle: Boolean,
) {
    val text = SpannableStringBuilder()
    // show special title
    if (useSplitTitle) {
        text.appendCapitalized(
            resources.getString(R.string.split_title),
            titleSpan()
        )
    }

    // Promo if there is no fee
    if (splitPlan.fee.compareTo(BigDecimal.ZERO) == 0) {
        text.appendCapitalized(
            resources.getString(R.string.split_no_overpay),
            overpaySpan()
        )
    }

    // With no title and a non-zero fee this segment comes first and is capitalised.
    val paymentsFormattedText = splitPlan.formatPaymentsCount(resources)

    text.appendCapitalized(
        paymentsFormattedText,
        datesSpan()
    )

    setText(text)
}
