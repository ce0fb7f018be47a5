/*
 * Turns the order's gift card list into adapter items, keeping list order and carrying each card's
 * number and write-off amount.
 */
package ru.telbevia.app.presentation.checkout.giftcard.cards.adapterdelegates.mappers

import ru.telbevia.app.presentation.checkout.giftcard.cards.adapterdelegates.GiftCardsItem
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

internal fun OrderRegistrationUiModel.toGiftCardItems(): List<GiftCardsItem> {
    return buildList {
        // Ids are list positions, so the first card gets 0 and the third gets 2. An item's id
        // depends only on where it sits, not on which card it holds.
        addAll(

            // Применение индекса
            giftCard.giftCardList.mapIndexed { index, item ->
                GiftCardsItem(
                    id = index.toLong(),
                    cardNumber = item.giftCardId,
                    totalWriteOff = item.giftCardWriteOff
                )
            }
        )
    }
}
