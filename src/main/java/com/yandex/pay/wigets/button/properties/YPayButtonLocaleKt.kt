/*
 * Maps a button locale to a language code. SYSTEM reads Locale.getDefault on each call, so it may
 * return codes other than ru or en.
 */
package com.yandex.pay.wigets.button.properties

import java.util.Locale

internal fun YPayButtonLocale.getLanguageCode(): String = when (this) {
    YPayButtonLocale.RU -> "ru"
    YPayButtonLocale.EN -> "en"
    YPayButtonLocale.SYSTEM -> Locale.getDefault().language
}
