/*
 * Supplies a new, empty mutable list of promo products on each invocation.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel

import ru.telbevia.domain.models.domain.PromoProductSmall

private object MergedProductsFactory : () -> MutableList<PromoProductSmall> {
    override fun invoke() = mutableListOf<PromoProductSmall>()
}
