/*
 * Converts network collection models into domain collections, copying name and items unchanged.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class CollectionMapper {

    /**
     * Keeps list order and size, and an empty input gives an empty list.
     */
    fun mapCollections(list: List<ProductNetModel.CollectionNetModel>): List<Product.Collection> {
        return list.map { model ->
            mapCollection(model)
        }
    }

    fun mapCollection(collectionNetModel: ProductNetModel.CollectionNetModel): Product.Collection {
        return Product.Collection(
            name = collectionNetModel.name,
            items = collectionNetModel.items,
        )
    }
}
