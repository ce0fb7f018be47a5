package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.domain.ProductSmall

/**
 * The product whose favourite snack was clicked; its articul, id and category go to analytics.
 */
data class ToFavoritesClickFromSnack(val item: ProductSmall) : UiAction()
