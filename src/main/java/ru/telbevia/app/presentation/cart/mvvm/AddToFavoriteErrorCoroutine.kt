/*
 * Passes an add-to-favorite failure to handleErrorFor with an AddToFavoriteLambda holding the same
 * arguments.
 */
package ru.telbevia.app.presentation.cart.mvvm

internal fun CartViewModel.addToFavoriteErrorHandling(exception: Throwable, productId: String, productType: String, article: String) {
    handleErrorFor(exception, AddToFavoriteLambda(this, productId, productType, article))
}
