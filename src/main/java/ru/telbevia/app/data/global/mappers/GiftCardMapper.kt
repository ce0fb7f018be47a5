/*
 * Flattens a gift card response into a GiftCardModel: the nested card's fields are copied into a
 * new Card, and the response code and message are attached beside it.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.GiftCardResponse
import ru.telbevia.domain.models.domain.GiftCardModel

class GiftCardMapper {
    fun map(response: GiftCardResponse): GiftCardModel {
        val cardResponse = response.card
        val card = GiftCardModel.Card(
            amount = cardResponse.amount,
            cardType = cardResponse.cardType,
            status = cardResponse.status,
            cardValidFromDate = cardResponse.cardValidFromDate,
            cardExpireDate = cardResponse.cardExpireDate,
            reserved = cardResponse.reserved,
            number = cardResponse.number
        )
        // The domain model stores the code in its string form.
        val code = response.code.toString()
        val message = response.message
        return GiftCardModel(
            card = card,
            code = code,
            message = message
        )
    }

}
