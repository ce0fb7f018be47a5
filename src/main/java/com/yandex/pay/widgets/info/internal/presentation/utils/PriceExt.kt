/*
 * Formats the receiver string as a price in the given currency through PriceFormatter, using the
 * context's current locale and passing the fraction flag through.
 */
package com.yandex.pay.widgets.info.internal.presentation.utils

import android.content.Context
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.format.PriceFormatter
import java.util.Currency

internal fun String.formatPrice(
    context: Context,
    currency: Currency,
    isNeedToRemoveFraction: Boolean = false
) = PriceFormatter.formatPrice(
    currency,
    context.currentLocale(),
    this,
    isNeedToRemoveFraction
)
