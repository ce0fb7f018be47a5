package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * eyezoneScreenType names where the connect click came from ("widget" or "popup").
 */
data class OnEyezoneConnectClick(val eyezoneScreenType: String) : UiAction()
