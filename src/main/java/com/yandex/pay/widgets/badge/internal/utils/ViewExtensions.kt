/*
 * Turns a dp value into pixels using the system display metrics, truncating toward zero. For
 * example, 3 dp at density 1.5 gives 4.5 and becomes 4.
 */
package com.yandex.pay.widgets.badge.internal.utils

import android.content.res.Resources
import android.util.TypedValue

internal fun Number.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}
