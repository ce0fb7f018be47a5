/*
 * Typed wrapper of a merchant URL string, compared by its value.
 */
package com.yandex.pay

public data class MerchantUrl(public val value: String)
