package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

/**
 * title is the city the popup asks to confirm.
 */
data class ShowGeoPopup(val title: String) : SideEffect()
