package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.ProductSmall

/**
 * The product just added to favourites.
 */
data class ShowSnackFavoriteStatusChanged(val product: ProductSmall) : SideEffect()
