/*
 * Turns a gift card domain result into its screen model. The card's seven fields are copied into
 * the UI card type, and the response code and message are copied alongside it.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.domain.models.domain.GiftCardModel
import ru.telbevia.domain.models.presentation.GiftCardUiModel

/**
 * Has no state and no dependencies.
 */
class GiftCardUiModelMapper {
    fun toUiModel(model: GiftCardModel): GiftCardUiModel {
        // model.card is read with no null handling.
        return GiftCardUiModel(
            card = GiftCardUiModel.Card(
                amount = model.card.amount,
                cardType = model.card.cardType,
                status = model.card.status,
                cardValidFromDate = model.card.cardValidFromDate,
                cardExpireDate = model.card.cardExpireDate,
                reserved = model.card.reserved,
                number = model.card.number
            ),
            code = model.code,
            message = model.message
        )
    }
}
