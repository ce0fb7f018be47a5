/*
 * Enumerates supported currencies by three-letter code; a currency not listed here cannot be
 * represented.
 */
package com.yandex.pay.widgets.badge.api.model

/** The codes of supported currencies. */
public enum class CurrencyCode {
    RUB,
    BYN,
    USD,
    EUR,
    KZT,
    UAH,
    AMD,
    GEL,
    AZN,
    KGS,
    GBP,
    SEK,
    PLN,
    INR,
    CZK,
    CAD,
    BRL,
    AUD,
    UZS,
}
