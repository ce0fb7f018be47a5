/*
 * Enumerates the currency codes known to this network layer, one constant per code.
 */
package com.yandex.pay.widgets.info.internal.network.requests.common

internal enum class CurrencyCodeDto {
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
