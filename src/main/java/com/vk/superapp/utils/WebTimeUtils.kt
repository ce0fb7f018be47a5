/*
 * Formats Unix-second timestamps as localized day-month strings, with month names taken from
 * resource arrays. formatTimestamp always asks for the year, so its result is the day-month-year
 * string, with short month names when forceShortMonth is true and full names otherwise.
 */
package com.vk.superapp.utils

import android.content.Context
import com.vk.superapp.ui.R
import java.util.Calendar
import kotlin.math.min

internal object WebTimeUtils {
    private val CALENDAR = object : ThreadLocal<Calendar>() {
        override fun initialValue(): Calendar = Calendar.getInstance()
    }

    private fun formatDateTime(context: Context, dt: Int, isShortMonth: Boolean, isShowYear: Boolean): String {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val resources = context.resources
        // The current year is read before the calendar is moved to dt. The Long multiplication
        // avoids Int overflow: 1,700,000,000 seconds becomes 1,700,000,000,000 ms.
        calendar.timeInMillis = dt * 1000L
        return if (calendar.get(Calendar.YEAR) == year && !isShowYear) {
            resources.getString(
                R.string.date_day_month,
                calendar.get(Calendar.DAY_OF_MONTH),
                resources.getStringArray(if (isShortMonth) R.array.months_short else R.array.months_full)[min(calendar.get(Calendar.MONTH), 11)]
            )
        } else {
            // The month index is capped at 11. Full names appear here only when short names are
            // not requested and the year is shown; every other case uses short names.
            resources.getString(
                R.string.date_day_month_year,
                calendar.get(Calendar.DAY_OF_MONTH),
                resources.getStringArray(if (!isShortMonth && isShowYear) R.array.months_full else R.array.months_short)[min(calendar.get(Calendar.MONTH), 11)],
                calendar.get(Calendar.YEAR)
            )
        }
    }

    fun formatTimestamp(context: Context, dt: Int, forceShortMonth: Boolean, isSystem: Boolean): String =
        formatDateTime(context, dt, forceShortMonth, true)
}
