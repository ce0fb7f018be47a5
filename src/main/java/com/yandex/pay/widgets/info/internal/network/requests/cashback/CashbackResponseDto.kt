/*
 * Serializable wrapper for a JSON body whose one field, cashback, holds a CashbackDto.
 */
package com.yandex.pay.widgets.info.internal.network.requests.cashback

import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackResponseDto(
    val cashback: CashbackDto
)
