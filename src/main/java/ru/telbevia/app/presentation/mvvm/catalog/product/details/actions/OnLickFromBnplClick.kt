package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * The link chosen in the BNPL info popup.
 */
data class OnLickFromBnplClick(val link: String) : UiAction()
