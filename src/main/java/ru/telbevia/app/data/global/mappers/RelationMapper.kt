/*
 * Builds the ordered relation rows for product details. Localized extra rows for description,
 * delivery options and goods in set surround the relations received from the network. Extra rows
 * have empty value and filter and are told apart by their flag.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.domain.models.domain.Product

class RelationMapper(
    private val resourceManager: ResourceManager
) {

    /**
     * The order is fixed: description if haveDescription, delivery unless isModuleProduct, network
     * relations, then goods-in-set if goodsInSet is non-null. goodsInSet's number itself is
     * unused. For example, true, true, two relations and goodsInSet 3 give four rows.
     */
    fun mapRelations(
        list: List<ProductNetModel.RelationNetModel>,
        goodsInSet: Int?,
        haveDescription: Boolean,
        isModuleProduct: Boolean
    ): List<Product.Relation> {
        val items = mutableListOf<Product.Relation>()

        if (haveDescription) {
            items.add(
                Product.Relation(
                    name = resourceManager.getString(R.string.product_details_description),
                    value = "",
                    filter = "",
                    haveDescription = true
                )
            )
        }
        if (isModuleProduct.not()) {
            items.add(
                Product.Relation(
                    name = resourceManager.getString(R.string.product_details_delivery_options),
                    value = "",
                    filter = "",
                    deliveryBlock = true
                )
            )
        }

        items.addAll(list.map { mapRelation(it) })
        if (goodsInSet != null) {
            items.add(
                Product.Relation(
                    name = resourceManager.getString(R.string.product_details_goods_in_set_item),
                    value = "",
                    filter = "",
                    isGoodsInSet = true
                )
            )
        }
        return items.toList()
    }

    /**
     * A network relation keeps only name, value and filter, and its flags keep their defaults.
     */
    fun mapRelation(relationNetModel: ProductNetModel.RelationNetModel): Product.Relation {
        return Product.Relation(
            name = relationNetModel.name,
            value = relationNetModel.value,
            filter = relationNetModel.filter
        )
    }

}
