/*
 * User-specific extras for the button: optional cashback text and a split flag. createDefault sets
 * neither.
 */
package com.yandex.pay.wigets.button.properties

data class YPayButtonPersonalization(
    val cashback: YPayButtonCashback?,
    val hasSplit: Boolean
)
