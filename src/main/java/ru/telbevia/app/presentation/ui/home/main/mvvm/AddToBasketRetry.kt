/*
 * Retry callback that calls model.addToBasket again with the product, location, utmSource and
 * isSilent captured when the failed attempt was handled.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.domain.models.domain.ProductSmall

internal class AddToBasketRetry(
    private val model: MainViewModel,
    private val small: ProductSmall,
    private val location: String,
    private val utmSource: String,
    private val isSilent: Boolean
) : () -> Unit {
override fun invoke() {
model.addToBasket(small, location, isSilent = isSilent, utmSource = utmSource)
}
}
