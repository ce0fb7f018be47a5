/*
 * Loads product details, reports a product view, waits while bottomSheetState equals 2, then
 * publishes the product with the SHOW state.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlinx.coroutines.delay

@Suppress("MagicNumber")
private class ProductDetailLoader(
    private val viewModel: InspirationFeedViewModel
) {

    suspend fun run() {
        val product = viewModel.loadProductDetails()
        // Falls back to 0 when state or detailProductList is null.
        viewModel.trackProductView(viewModel.currentState?.detailProductArticul, product, viewModel.currentState?.detailProductList?.size ?: 0)
        // Polls every 300 ms with no timeout, so the update waits as long as the value stays 2.
        while (true) {
            if (viewModel.currentState?.bottomSheetState == 2) {
                delay(300)
            } else {
                break
            }
        }
        viewModel.updateState {
            it.copy(
                detailProduct = product,
                bottomDetailProductItemState = BottomDetailState.SHOW
            )
        }
    }

}
