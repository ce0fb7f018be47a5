/*
 * Formats dates as day and abbreviated month, removes every dot, keeps the first six characters
 * and drops a leading zero from the day, so "05 Jan" becomes "5 Jan".
 */
package com.yandex.pay.widgets.info.internal.presentation.utils

import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class YPayWidgetsPaymentDateFormat(
    locale: Locale
) : SimpleDateFormat("dd MMM", locale) {

    override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer {
        val formattedString = super.format(date, toAppendTo, pos).toString().replace(".", "")
        // drop the leading zero of the day only
        return StringBuffer(
            formattedString.take(6).removePrefix("0")
        )
    }

    companion object
}
