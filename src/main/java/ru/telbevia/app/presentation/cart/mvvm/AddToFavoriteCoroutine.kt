/*
 * Adds a product to favorites through the cart repository, waits for the result, then emits a
 * favorites event carrying the original article.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.rx2.await
import ru.telbevia.domain.models.presentation.ProductType
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

internal suspend fun CartViewModel.addToFavoriteCoroutine(productId: String, productType: String, article: String?) {
    // Sets are added to favorites without an article
    val complectId = if (
        productType == "set" ||
        productType == ProductType.COMPLECT.value
    ) null else article?.takeIf { it.isNotBlank() }

    // Awaited first, so the event below is emitted only when this call completes without error.
    cartRepository.addToFavorites(productId, complectId).await()

    favoritesNotifier.emit(
        FavoritesClick(
            productArticle = article,
            productId = productId,
            true
        )
    )
}
