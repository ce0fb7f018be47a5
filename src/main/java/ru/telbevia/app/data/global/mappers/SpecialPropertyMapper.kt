/*
 * Converts network special properties to domain ones in list order. The id is copied as is, and a
 * null name, text, textPreview or image becomes empty through orEmpty.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class SpecialPropertyMapper {
    private fun mapSpecialProperty(
        model: ProductNetModel.SpecialPropertyNetModel
    ): Product.SpecialProperty {
        return Product.SpecialProperty(
            id = model.id,
            name = model.name.orEmpty(),
            text = model.text.orEmpty(),
            textPreview = model.textPreview.orEmpty(),
            image = model.image.orEmpty()
        )
    }

    /**
     * This is the only public method; each element goes through mapSpecialProperty in turn.
     */
    fun mapSpecialProperties(
        list: List<ProductNetModel.SpecialPropertyNetModel>
    ): List<Product.SpecialProperty> = list.map { mapSpecialProperty(it) }
}
