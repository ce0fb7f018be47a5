/*
 * Maps an advantage hint from network to domain form, turning a null title or subtitle into an
 * empty string.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class ProductAdvantageHintMapper {

    fun toHint(hint: ProductNetModel.ProductAdvantagesNetModel.ProductAdvantageItemNetModel.ProductAdvantageHintNetModel): Product.Advantages.Item.Hint {
        return Product.Advantages.Item.Hint(
            subtitle = hint.subtitle ?: "",
            title = hint.title ?: ""
        )
    }

}
