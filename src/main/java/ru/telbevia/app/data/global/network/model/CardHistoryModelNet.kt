/*
 * Describes a card's transaction history for kotlinx.serialization; totalQuantity, accrual and
 * writeOff default to null, so their JSON keys may be absent.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CardHistoryModelNet(
    val cardHistory: List<TransactionModelNet>,
    val totalQuantity: Int? = null
) {
    @Serializable
    data class TransactionModelNet(
        val type: String,
        val date: String,
        val accrual: Int? = null,
        val writeOff: Int? = null
    )
}
