/*
 * Orders promo groups by ascending id; equal ids give 0, so a stable sort keeps their original
 * relative order.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.domain.models.presentation.CartUiModel

private class PromoGroupIdComparator : Comparator<CartUiModel.Promo.Group> {
    override fun compare(
        first: CartUiModel.Promo.Group,
        second: CartUiModel.Promo.Group
    ): Int {
        return compareValues(
            a = first.id,
            b = second.id
        )
    }
}
