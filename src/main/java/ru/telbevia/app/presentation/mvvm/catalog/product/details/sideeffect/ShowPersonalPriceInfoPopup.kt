package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.app.presentation.ui.catalog.product.nested.personal_price.PersonalPriceBSFragment

/**
 * The prices and discounts the personal price popup shows.
 */
data class ShowPersonalPriceInfoPopup(val bundle: PersonalPriceBSFragment.Companion.PersonalPriceInfoBundle) : SideEffect()
