package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.Product

/**
 * The special property the popup describes.
 */
data class ShowSpecialPropertyPopup(val specialPropery: Product.SpecialProperty) : SideEffect()
