/*
 * Toggles a product's favorite state, where isFavorite is the state before the click. If any
 * interactor call throws, none of the later steps run.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

internal suspend fun ProductsPresenter.favorites(
    isFavorite: Boolean,
    articul: String,
    productId: String,
    product: ProductSmall,
    parentId: String?,
    categoryName: String?
) {
    // If isFavorite is true the product is removed, otherwise it is added.
    if (isFavorite)
        interactor.removeFromFavorites(productId, articul)
    else interactor.addToFavorites(productId, articul)

    // The snack is shown only when adding. The product's own values take priority over the
    // presenter's category id and toolbar title.
    if (!isFavorite)
        viewState.showSnack(
            articul = product.articul ?: articul,
            id = product.id,
            name = product.name,
            categoryId = product.categoryId ?: this.categoryId,
            categoryTitle = product.categoryTitle ?: this.toolbarTitle
        )

    trackProductClick(product, isFavorite, parentId, categoryName)
    // The emitted flag is the new state: for example, isFavorite false emits true.
    favoritesNotifier.emit(FavoritesClick(product.articul, product.id, !isFavorite))
}
