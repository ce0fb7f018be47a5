/*
 * Retry callback that, when invoked, calls removeProductFromBasket again with the same product and
 * flag it was built with.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.domain.models.domain.ProductSmall

internal class RemoveFromBasketRetry(
    private val viewModel: MainViewModel,
    private val product: ProductSmall,
    private val flag: Boolean
) : () -> Unit {

    override fun invoke() {
        removeProduct()
    }

    private fun removeProduct() {
        viewModel.removeProductFromBasket(product, flag)
    }
}
