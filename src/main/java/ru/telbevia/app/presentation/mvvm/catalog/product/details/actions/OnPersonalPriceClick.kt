package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.PersonalPriceBlock

/**
 * The personal price block that was clicked.
 */
data class OnPersonalPriceClick(val block: PersonalPriceBlock) : UiAction()
