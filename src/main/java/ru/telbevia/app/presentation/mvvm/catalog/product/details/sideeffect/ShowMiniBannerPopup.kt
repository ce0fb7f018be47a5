package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.Product

/**
 * The mini banner shown in the popup.
 */
data class ShowMiniBannerPopup(val data: Product.MiniBanner) : SideEffect()
