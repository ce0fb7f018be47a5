package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.Product

/**
 * The set whose base items the popup lists.
 */
data class ShowBaseItemsPopup(val basketItem: Product.Set) : SideEffect()
