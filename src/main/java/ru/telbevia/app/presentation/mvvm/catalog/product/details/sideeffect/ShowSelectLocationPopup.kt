package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.app.data.global.network.model.ShopLocationModel

/**
 * The main cities offered in the location popup, as the location use case returned them.
 */
data class ShowSelectLocationPopup(val cities: List<ShopLocationModel>) : SideEffect()
