/*
 * Serializable loyalty data: state is required, totalSum may be absent (null).
 */
package ru.telbevia.app.data.global.network.model.bff.loyalty

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyNetModel(
    val state: String,
    val totalSum: TotalSumNetModel? = null,
)
