/*
 * Converts between recommendation types and UI collection types, and between the two small-product
 * models used by collection blocks. toSmallProductItems maps a whole list through
 * toSmallProductItem, which formats the new and old prices through the resource manager and
 * computes the discount. It keeps at most five images and carries mattress hardness only for
 * personal cross-pair recommendations. toProductSmall goes back from a UI item to the domain model
 * for the fields it lists.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.utils.MathUtils

/**
 * The identifier is the articul when present, otherwise the id.
 */
fun SmallProductItem.toIdString(): String {
    // For example, articul null and id 42 give "42"; articul 7 gives "7".
    return (articul ?: id).toString()
}

/**
 * Returns null for any recommendation type not listed. Callers must handle null, since such types
 * have no collection block.
 */
fun RetailRocketType.toCollectionType(): ProductCollectionBlockItem.CollectionType? {
    return when (this) {
        RetailRocketType.SIMILAR_FOR_PRODUCTS -> ProductCollectionBlockItem.CollectionType.SimilarProducts
        RetailRocketType.APPROPRIATE_PRODUCTS -> ProductCollectionBlockItem.CollectionType.AppropriateProducts
        RetailRocketType.BUY_WITH_PRODUCT -> ProductCollectionBlockItem.CollectionType.BuyWithThisProduct
        RetailRocketType.ALL_COLLECTION -> ProductCollectionBlockItem.CollectionType.AllCollection
        RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS -> ProductCollectionBlockItem.CollectionType.PersonalCrossPair
        // SIMILAR and SIMILAR_FOR_PRODUCTS both give SimilarProducts, so the two cannot be told
        // apart after this mapping.
        RetailRocketType.SIMILAR -> ProductCollectionBlockItem.CollectionType.SimilarProducts
        else -> null
    }
}

/**
 * The id and articul are turned into strings. isFavorite becomes favorites and price becomes
 * prices; only the named fields are set.
 */
fun SmallProductItem.toProductSmall(): ProductSmall =
    ProductSmall(
        id = id.toString(),
        type = type,
        categoryId = categoryId,
        categoryType = categoryType,
        image = image,
        name = name,
        prices = price,
        articul = articul?.toString(),
        rating = rating,
        statusText = statusText,
        inStock = inStock,
        favorites = isFavorite,
        size = size,
        color = color,
        discount = discount,
        categoryTitle = categoryTitle,
    )

/**
 * This is not an exact inverse of toCollectionType. SimilarProducts always returns
 * SIMILAR_FOR_PRODUCTS, never SIMILAR. This when covers every CollectionType with no else, so
 * adding a collection type requires a branch here.
 */
fun ProductCollectionBlockItem.CollectionType.toRetailRocketType(): RetailRocketType {
    return when (this) {
        ProductCollectionBlockItem.CollectionType.SimilarProducts -> RetailRocketType.SIMILAR_FOR_PRODUCTS
        ProductCollectionBlockItem.CollectionType.AppropriateProducts -> RetailRocketType.APPROPRIATE_PRODUCTS
        // Gives BUY_WITH_THIS_PRODUCT_CARD, while toCollectionType reads BuyWithThisProduct from
        // BUY_WITH_PRODUCT, so a round trip changes the type.
        ProductCollectionBlockItem.CollectionType.BuyWithThisProduct -> RetailRocketType.BUY_WITH_THIS_PRODUCT_CARD
        ProductCollectionBlockItem.CollectionType.AllCollection -> RetailRocketType.ALL_COLLECTION
        ProductCollectionBlockItem.CollectionType.PersonalCrossPair -> RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS
    }
}

/**
 * Преобразует доменную модель [ProductSmall] в UI-модель [SmallProductItem],
 * дополняя её локализованной информацией о цене и скидке.
 *
 * @param resourceManager Менеджер ресурсов для локализации строк и форматирования.
 * @param retailRocketType Тип рекомендации от RetailRocket.
 *                         Если PERSONAL_CROSS_PAIR_FOR_PRODUCTS, то добавляется информация о жёсткости матраса.
 * @return Элемент [SmallProductItem].
 */
fun ProductSmall.toSmallProductItem(
    resourceManager: ResourceManager,
    retailRocketType: RetailRocketType,
): SmallProductItem =
    SmallProductItem(
        articul = articul.orEmpty().toLongOrNull(),
        productId = id.toLong(),
        name = name,
        price = prices,
        newPrice = resourceManager.getFormattedString(
            R.string.item_product_price,
            prices.new.formatNumberRu(),
        ),
        oldPrice = resourceManager.getFormattedString(
            R.string.item_product_price,
            prices.old.formatNumberRu(),
        ),
        discount = MathUtils.discount(prices.new, prices.old),
        tag = tags?.firstOrNull(),
        rating = rating,
        reviewsCount = numberOfReviews,
        images = images?.take(5) ?: emptyList(),
        countInCart = quantity,
        inStock = inStock,
        isCartProgressBarVisible = isLoading,
        isFavorite = favorites,
        isFavoritesProgressBarVisible = false,
        categoryId = categoryId,
        categoryTitle = categoryTitle,
        categoryType = categoryType,
        statusText = statusText,
        image = image,
        size = size,
        color = color,
        type = type,
        mattressHardness = (if (retailRocketType == RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS
        )
            mattressHardness
        else null).orEmpty()
    )

/**
 * Преобразует список доменных моделей [ProductSmall] в список UI-моделей [SmallProductItem].
 *
 * @param resourceManager Менеджер ресурсов.
 * @param retailRocketType Тип рекомендации.
 * @return Список [SmallProductItem].
 */
fun List<ProductSmall>.toSmallProductItems(
    resourceManager: ResourceManager,
    retailRocketType: RetailRocketType,
): List<SmallProductItem> =
    map { productSmall ->
        productSmall.toSmallProductItem(
            resourceManager = resourceManager,
            retailRocketType = retailRocketType,
        )
    }
