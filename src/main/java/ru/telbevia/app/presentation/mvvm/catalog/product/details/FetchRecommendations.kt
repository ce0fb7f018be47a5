/*
 * Loads recommendations keyed by the product's articulOrProductId() result, suspending until the
 * view model finishes.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.domain.models.domain.Product

internal suspend fun fetchRecommendations(model: ProductDetailsViewModel, product: Product) {
    model.loadRecommendations(product.articulOrProductId())
}
