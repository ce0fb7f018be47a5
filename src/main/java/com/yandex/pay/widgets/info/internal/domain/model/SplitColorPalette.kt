/*
 * Bundles three Int colors: payment, main text and info text.
 */
package com.yandex.pay.widgets.info.internal.domain.model

internal data class SplitColorPalette(
    val paymentColor: Int,
    val mainTextColor: Int,
    val infoTextColor: Int
)
