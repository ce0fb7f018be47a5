package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * The link chosen in the mini banner popup.
 */
data class OnLickFromMiniBannerClick(val link: String) : UiAction()
