/*
 * Holds three required integer totals for kotlinx serialization, so decoding fails if any field is
 * missing.
 */
package ru.telbevia.app.data.global.network.model.bff.loyalty

import kotlinx.serialization.Serializable

@Serializable
data class TotalSumNetModel(
    val amountInclInvDiscLoy: Int,
    val discountBonusPerUnit: Int,
    val discountBonusPerUnitPercent: Int,
)
