/*
 * Models the bonus-card reply decoded by kotlinx.serialization; every property is nullable and
 * defaults to null, so absent JSON keys decode to null instead of failing.
 */
package ru.telbevia.app.domain.global.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Incoming keys must match these SerialName strings exactly, in spelling and case.
 */
@Serializable
data class CardBonusResponse(
    val number: String? = null,
    val balance: Int? = null,
    @SerialName("balance_active")
    val balanceActive: Int? = null,
    @SerialName("withdrawal_count")
    val withdrawalCount: Int? = null,
    @SerialName("withdrawal_time")
    val withdrawalTime: String? = null,
    @SerialName("is_registred")
    val isRegistred: Int? = null,
    @SerialName("RESULT")
    val result: String? = null,
    @SerialName("MASSAGE")
    val message: String? = null
)
