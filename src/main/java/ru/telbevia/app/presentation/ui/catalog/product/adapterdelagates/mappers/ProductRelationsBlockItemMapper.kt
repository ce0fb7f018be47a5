/*
 * Builds the relations block from the relations kept by getVisibleRelations, copying each
 * relation's name, value, filter and flags into a relation item.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductRelationItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductRelationsBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.toRelationsBlockItem() = ProductRelationsBlockItem(
    items = getVisibleRelations().map { relation ->
        ProductRelationItem(
            title = relation.name,
            information = relation.value,
            routeUrl = relation.filter,
            position = relation.isGoodsInSet,
            shouldSearchForInformationBanner = relation.haveDescription,
            shouldShowDeliveyBlock = relation.deliveryBlock
        )
    }
)

fun Product.getVisibleRelations(): List<Product.Relation> {
    // Delivery relations are hidden when discount data exists, or when the product is unavailable
    // and isRecordFormForConsultation is false or null.
    val shouldHideDeliveryBlock = discountData != null || (isRecordFormForConsultation != true && !status.isAvailable)
    return if (shouldHideDeliveryBlock) {
        // Only relations with deliveryBlock exactly true are dropped. A null relations list
        // becomes empty in both branches.
        relations?.filter { relation ->
            relation.deliveryBlock != true
        }
    } else {
        relations
    }.orEmpty()
}
