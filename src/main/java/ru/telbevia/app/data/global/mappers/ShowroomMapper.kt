/*
 * Builds the domain showroom status from its network model. It passes items through unchanged and
 * keeps only the first tip, which is null when the tip list is null or empty.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class ShowroomMapper {
    fun mapShowroom(showroomNetModel: ProductNetModel.ExtendedStatusNetModel.ShowroomNetModel): Product.ExtendedStatus.Showroom {
        return Product.ExtendedStatus.Showroom(
            items = showroomNetModel.items,
            tip = showroomNetModel.tip?.firstOrNull()
        )
    }
}
