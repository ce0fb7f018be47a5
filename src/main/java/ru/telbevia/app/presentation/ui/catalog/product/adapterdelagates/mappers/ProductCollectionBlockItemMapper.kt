/*
 * Converts between domain small-product models and the items shown in product collection blocks,
 * and maps each collection type to a recommendation type. toSmallProductItems builds display items
 * from domain lists, and toProductSmall maps an item back using only the fields listed there.
 * Numeric ids are kept as Long on the item side and as String on the domain side.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.SmallProductItem
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.utils.MathUtils

/**
 * Prefers articul and falls back to productId only when articul is null; e.g. articul 123 with
 * productId 9 gives "123".
 */
fun SmallProductItem.toIdString(): String = (articul ?: productId).toString()

fun SmallProductItem.toProductSmall() = ProductSmall(
    id = productId.toString(),
    name = name,
    prices = price,
    image = image,
    rating = rating,
    articul = articul?.toString(),
    size = size,
    statusText = statusText,
    numberOfReviews = reviewsCount,
    quantity = cartCount,
    categoryId = categoryId,
    categoryTitle = categoryTitle,
    categoryType = categoryType,
    color = color
)

/**
 * The when has no else branch, so adding a CollectionType will not compile until a branch is added
 * here.
 */
fun ProductCollectionBlockItem.CollectionType.toRetailRocketType(): RetailRocketType {
    return when (this) {
        ProductCollectionBlockItem.CollectionType.SimilarProducts -> RetailRocketType.SIMILAR
        ProductCollectionBlockItem.CollectionType.RelatedProducts -> RetailRocketType.POPULAR_OFFERS
        ProductCollectionBlockItem.CollectionType.BuyWithThisProduct -> RetailRocketType.BUY_WITH_THIS_PRODUCT_CARD
        ProductCollectionBlockItem.CollectionType.AllCollection -> RetailRocketType.ALL_COLLECTION
    }
}

fun List<ProductSmall>.toSmallProductItems() = map { it.toSmallProductItem() }

/**
 * id.toLong() and articul?.toLong() throw NumberFormatException on non-numeric strings, while a
 * null articul stays null. Images are capped at five and a null list becomes empty. tag is the
 * first tag or null. isBestChoice and isNew are always false.
 */
private fun ProductSmall.toSmallProductItem(): SmallProductItem {
    return SmallProductItem(
        articul = articul?.toLong(),
        productId = id.toLong(),
        name = name,
        price = prices,
        discount = MathUtils.discount(prices.new, prices.old),
        tag = tags?.firstOrNull(),
        rating = rating,
        reviewsCount = numberOfReviews,
        images = images?.take(5) ?: emptyList(),
        cartCount = quantity,
        inStock = inStock,
        inWishlist = favorites,
        isBestChoice = false,
        isNew = false,
        categoryId = categoryId,
        categoryTitle = categoryTitle,
        categoryType = categoryType,
        statusText = statusText,
        image = image,
        size = size,
        color = color
    )
}
