/*
 * Flattens a card history response into transaction rows, one per history entry in the same order,
 * each carrying that entry's fields plus the response-wide total quantity.
 */
package ru.telbevia.app.data.global.mappers.bonus_card

import ru.telbevia.app.data.global.network.model.CardHistoryModelNet
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.TransactionItem

class TransactionMapper {
    fun mapToTransactionItems(cardHistoryModelNet: CardHistoryModelNet): List<TransactionItem> {
        val cardHistory = cardHistoryModelNet.cardHistory
        // An empty history gives an empty list.
        return cardHistory.map {
            TransactionItem(
                type = it.type,
                date = it.date,
                accrual = it.accrual,
                writeOff = it.writeOff,
                totalQuantity = cardHistoryModelNet.totalQuantity
            )
        }
    }
}
