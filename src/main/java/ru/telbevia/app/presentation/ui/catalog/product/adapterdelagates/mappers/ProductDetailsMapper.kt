/*
 * Assembles the ordered list of diffable blocks that make up a product details screen. The order
 * of the add calls is the order of the blocks, and most optional blocks are added only when their
 * source data is present. Collection blocks carry only a type, a header and a marketplace id or
 * collection key, and no products. The isMoscow and cityName arguments are only passed on to the
 * delivery block.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.toDetailsItems(
    resourceManager: ResourceManager,
    isMoscow: Boolean,
    cityName: String?
): List<Diffable<Long>> {
    // Header, name, price, related products, delivery, similar products, all collection,
    // buy-with-this and feedback blocks are always added. The rest depend on the product's data.
    return buildList<Diffable<Long>> {
        add(toHeaderBlockItem(resourceManager))
        add(toNameBlockItem(resourceManager))
        if (!colors.isNullOrEmpty()) add(toColorsBlockItem())
        // When discountData is present, no sizes or offers block is added. Otherwise sizes win
        // over offers, and offers are used only when sizes has no items.
        if (discountData == null) {
            if (!sizes?.items.isNullOrEmpty()) {
                add(toSizesBlockItem(resourceManager))
            } else if (!offers?.items.isNullOrEmpty()) {
                offers?.let { add(it.toSizesOrOffersBlockItem()) }
            }
        }
        add(toPriceBlockItem())
        // A promo adds two blocks: a shield here, and a promos block further down after the set
        // block.
        promo?.let { add(it.toPromoShield()) }
        if (attributes.isNotEmpty()) add(toAttributesBlockItem())
        if (visibleRelations.isNotEmpty()) add(toRelationsBlockItem())
        if (!informer.isNullOrEmpty()) add(informer.orEmpty().toInformerBlockItem())

        add(
            ProductCollectionBlockItem(
                type = ProductCollectionBlockItem.CollectionType.RelatedProducts,
                header = resourceManager.getString(R.string.product_details_related_products_header)
            )
        )
        if (set != null) add(toSetBlockItem(resourceManager))
        promo?.let { add(it.toPromosBlockItem()) }
        // The corners block follows the same discountData rule as sizes and offers. It is added
        // only when typesBinding is non-null.
        if (discountData == null) typesBinding?.let { add(it.toCornersBlockItem()) }
        if (!feedback.usersPhotos.isNullOrEmpty()) add(toPhotoReviewsBlockItem())
        add(toDeliveryBlockItem(isMoscow, cityName))
        add(
            ProductCollectionBlockItem(
                type = ProductCollectionBlockItem.CollectionType.SimilarProducts,
                header = resourceManager.getString(R.string.product_details_similar_products_header),
                marketPlaceId = "RR"
            )
        )

        // This block's header is an empty string; it is identified by its collection key.
        add(
            ProductCollectionBlockItem(
                type = ProductCollectionBlockItem.CollectionType.AllCollection,
                header = "",
                collectionKey = "collection_kt"
            )
        )

        add(
            ProductCollectionBlockItem(
                type = ProductCollectionBlockItem.CollectionType.BuyWithThisProduct,
                header = resourceManager.getString(R.string.product_details_buy_with_this_products_header),
                marketPlaceId = "RR"
            )
        )
        // Feedback is always added last, after all collection blocks.
        add(feedback.toFeedbackBlockItem())
    }
}
