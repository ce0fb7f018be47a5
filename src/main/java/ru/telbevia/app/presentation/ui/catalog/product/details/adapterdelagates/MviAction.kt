package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.UiAction

/**
 * The action type the product details click handlers emit: a screen UiAction.
 */
typealias MviAction = UiAction
