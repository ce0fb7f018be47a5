package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

/**
 * The warning text shown to the user.
 */
data class ShowWarning(val message: String) : SideEffect()
