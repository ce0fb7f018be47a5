/*
 * Suspends while the view model's loadRelated call runs; no product is passed.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

internal suspend fun fetchRelated(model: ProductDetailsViewModel) {
    model.loadRelated()
}
