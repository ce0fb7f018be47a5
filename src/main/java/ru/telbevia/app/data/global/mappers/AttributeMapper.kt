/*
 * Copies product attribute name and value pairs from network models into domain attributes
 * unchanged.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class AttributeMapper() {

    /**
     * Keeps list order; an empty list gives an empty list.
     */
    fun mapAttributes(list: List<ProductNetModel.AttributeNetModel>): List<Product.Attribute> =
        list.map {
            mapAttribute(it)
        }

    fun mapAttribute(attributeNetModel: ProductNetModel.AttributeNetModel): Product.Attribute {
        return with(attributeNetModel) {
            Product.Attribute(
                name = name,
                value = value,
            )
        }
    }

}
