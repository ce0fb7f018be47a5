package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * The link chosen in the special property popup.
 */
data class OnLinkClickFromSpecialProperty(val link: String) : UiAction()
