/*
 * Button languages a host can choose; getLanguageCode resolves SYSTEM to the default locale.
 */
package com.yandex.pay.wigets.button.properties

enum class YPayButtonLocale {
    RU,
    EN,
    SYSTEM;
}
