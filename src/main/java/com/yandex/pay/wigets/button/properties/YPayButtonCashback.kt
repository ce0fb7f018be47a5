/*
 * Wraps cashback text in its own type, stored as a plain String where the value is not boxed.
 */
package com.yandex.pay.wigets.button.properties

@JvmInline
value class YPayButtonCashback(
    val value: String
)
