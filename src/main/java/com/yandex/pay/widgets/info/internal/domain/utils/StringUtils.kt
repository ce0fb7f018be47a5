/*
 * Picks the ru or en variant of a LocalizedText from the device's default locale, and parses
 * strings into BigDecimal with zero as the fallback for unparsable input.
 */
package com.yandex.pay.widgets.info.internal.domain.utils

import com.yandex.pay.widgets.info.internal.network.requests.model.LocalizedText
import java.math.BigDecimal
import java.util.Locale

internal fun LocalizedText.localize(): String {
    return when (Locale.getDefault().language) {
        LanguageCode.RU.code -> this.ru
        // Any language other than ru or en, such as de, also falls through to the English text.
        LanguageCode.EN.code -> this.en
        else -> this.en
    }
}

/**
 * For example, "12.50" gives 12.50, while "abc" gives BigDecimal.ZERO instead of throwing.
 */
internal fun String.toBigDecimalOrZero(): BigDecimal {
    return this.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
