/*
 * Suspends through favoriteUseCase.updateFavorite first. It then uses the full Product, or else
 * the ProductSmall, to maybe show a favorite snack and report the item through trackItemBridge,
 * and finally emits FavoritesClick. If updateFavorite throws, none of the later steps run. The
 * similar flag picks the tracking location and name pair.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

suspend fun InspirationFeedViewModel.updateProductFavoriteBlock(itemId: String, productId: String, favorite: Boolean, product: Product?, similar: Boolean, small: ProductSmall?){
    favoriteUseCase.updateFavorite(itemId, productId, favorite)
    // The elvis falls through to small whenever this let yields null, which includes product being
    // null.
    product?.let {
        if (!favorite) {
            sendAction(
                InspirationsFeedActions.ShowFavoriteSnack(
                    it.articul,
                    it.name,
                    it.categoryId,
                    it.categoryTitle
                )
            )
        }
        // The category name prefers categoryTitle, otherwise the last path segment: "a/b/c" gives
        // "c", and a path with no slash is kept whole.
        val path = it.categoryTitle ?: it.categoryPath?.substringAfterLast("/")
        trackItemBridge(
            productId = it.productId, productName = it.name,
            categoryId = it.categoryId, categoryName = path,
            price = it.price.new, oldPrice = it.price.old,
            articul = it.articul.toString(),
            isFavorite = favorite, rating = it.feedback.rating,
            reviewsCount = it.feedback.totalFeedbackCount,
            location = if (similar) "similarForProduct" else "productCard",
            locationName = if (similar) "Похожие" else "Мини-КТ"
        )
    } ?: small?.let {
        if (!favorite) {
            sendAction(
                InspirationsFeedActions.ShowFavoriteSnack(
                    it.articul,
                    it.name,
                    it.categoryId,
                    it.categoryTitle
                )
            )
        }
        trackItemBridge(
            productId = it.id, productName = it.name,
            categoryId = it.categoryId, categoryName = it.categoryTitle,
            price = it.prices.new, oldPrice = it.prices.old,
            articul = it.articul.toString(),
            isFavorite = it.favorites, rating = it.rating,
            reviewsCount = null,
            location = if (similar) "similarForProduct" else "productCard",
            locationName = if (similar) "Похожие" else "Мини-КТ"
        )
    }
    // Emitted even when both product and small are null, carrying the negation of favorite.
    sharedDataNotifier.emit(FavoritesClick(productId, itemId, !favorite))
}
