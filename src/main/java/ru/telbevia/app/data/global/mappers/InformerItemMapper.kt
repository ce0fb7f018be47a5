/*
 * Converts network informer items into domain informer items, copying title, type and value in
 * that order; mapList applies mapItem to each element and keeps the list order.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

public class InformerItemMapper {
    public fun mapList(list: List<ProductNetModel.InformerItemNetModel>): List<Product.InformerItem> {
        return list.map { mapItem(it) }
    }

    public fun mapItem(informerItemNetModel: ProductNetModel.InformerItemNetModel): Product.InformerItem =
        Product.InformerItem(informerItemNetModel.title, informerItemNetModel.type, informerItemNetModel.value)
}
