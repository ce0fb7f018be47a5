/*
 * Typed wrapper of a merchant name string, compared by its value.
 */
package com.yandex.pay

public data class MerchantName(public val value: String)
