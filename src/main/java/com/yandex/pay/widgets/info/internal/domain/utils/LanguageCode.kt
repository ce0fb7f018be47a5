/*
 * Language codes compared against the default locale's language when choosing localized text.
 */
package com.yandex.pay.widgets.info.internal.domain.utils

internal enum class LanguageCode(val code: String) {

    RU("ru"),
    EN("en")
}
