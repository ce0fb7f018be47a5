package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * The link chosen in the tag details popup.
 */
data class OnLickFromTagDetailsClick(val link: String) : UiAction()
