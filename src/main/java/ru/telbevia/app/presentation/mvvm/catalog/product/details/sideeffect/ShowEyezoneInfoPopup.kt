package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.Product

/**
 * The product's Eyezone data shown in the popup.
 */
data class ShowEyezoneInfoPopup(val eyezon: Product.Eyezon) : SideEffect()
