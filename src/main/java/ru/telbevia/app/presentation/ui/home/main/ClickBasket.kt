/*
 * Forwards a basket tap from the banner with pins to the view model, and marks the event as coming
 * from that banner.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall

internal class ClickBasket(private val fragment: MainFragment) :
    Function4<ProductSmall, String, String?, Boolean, Unit> {
    /**
     * The event is built positionally from inBasket and then product, so their order must match
     * the event's constructor.
     */
    override fun invoke(product: ProductSmall, bannerId: String, tag: String?, inBasket: Boolean) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickBasket(
                inBasket,
                product,
                fromBannerWithPins = true
            )
        )
    }
}
