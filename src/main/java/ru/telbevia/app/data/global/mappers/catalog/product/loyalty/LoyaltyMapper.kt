/*
 * Translates loyalty data in both directions: domain product lists become the request body, and
 * the network response becomes the domain Loyalty with a resolved state and optional totals.
 */
package ru.telbevia.app.data.global.mappers.catalog.product.loyalty

import ru.telbevia.app.data.global.network.model.bff.loyalty.LoyaltyNetModel
import ru.telbevia.app.data.global.network.model.bff.loyalty.LoyaltyRequestNetModel
import ru.telbevia.app.data.global.network.model.bff.loyalty.ProductObjectNetModel
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.loyalty.LoyaltyRequest
import ru.telbevia.domain.models.domain.loyalty.LoyaltyState
import ru.telbevia.domain.models.domain.loyalty.TotalSum

class LoyaltyMapper {
    fun toRequestNetModel(data: LoyaltyRequest): LoyaltyRequestNetModel {
        return LoyaltyRequestNetModel(
            products = data.products.map { product ->
                ProductObjectNetModel(
                    id = product.id,
                    article = product.article,
                    quantity = product.quantity
                )
            }
        )
    }

    /**
     * The state string picks the LoyaltyState whose state field equals it, and an unknown or null
     * value yields NO_BONUS. A missing totalSum leaves totalSum null rather than building zeroed
     * totals.
     */
    fun mapLoyalty(data: LoyaltyNetModel): Loyalty {
        return Loyalty(
            state = LoyaltyState.entries.find { it.state == data.state } ?: LoyaltyState.NO_BONUS,
            totalSum = data.totalSum?.let {
                TotalSum(
                    amountInclInvDiscLoy = it.amountInclInvDiscLoy,
                    discountBonusPerUnit = it.discountBonusPerUnit,
                    discountBonusPerUnitPercent = it.discountBonusPerUnitPercent
                )
            }
        )
    }
}
