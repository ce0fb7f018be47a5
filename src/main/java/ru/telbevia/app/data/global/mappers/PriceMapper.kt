/*
 * Copies the new and old values of a network price into a domain Price.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Price

class PriceMapper {
    fun toPrice(priceNetModel: ProductNetModel.PriceNetModelDouble) = Price(
        new = priceNetModel.new,
        old = priceNetModel.old,
    )

}
