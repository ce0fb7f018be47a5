/*
 * Holds sign-in constants: a consent id equal to CartConstants.ID_USER_CONSENT, phone masks whose
 * display form uses regex replacement groups $1 to $5, two auth-status defaults that are both
 * true, and legal page URLs.
 */
package ru.telbevia.utils

object AuthConstants {
    const val MAX_TIME_VALUE = 60
    const val ID_USER_CONSENT = "1980334"
    const val SEND_OTP_TIMER_INTERVAL: Long = 1000

    const val DEFAULT_EDIT_TEXT_PHONE_MASK = "+7 (000) 000-00-00"
    const val DEFAULT_STRING_PHONE_MASK = "+$1 ($2) $3-$4-$5"

    const val TYPE_REG_PHONE = "phone"

    const val VK_AUTH_STATUS_DEFAULT = true
    const val YANDEX_AUTH_STATUS_DEFAULT = true

    const val USER_PRIVACY_POLICY_URL = "https://shop.example/services/privacy_policy/"
    const val USER_SITE_RULES_URL = "https://shop.example/services/pravila_polzovaniya_saytom/"
    const val USER_DATA_TRANSFER_AGREEMENT_URL = "https://shop.example/services/perechen_tretikh_storon/"
}
