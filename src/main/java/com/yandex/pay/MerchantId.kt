/*
 * Typed wrapper of a merchant id string, compared by its value.
 */
package com.yandex.pay

public data class MerchantId(public val value: String)
