/*
 * Loads similar products, polls every 300 ms while bottomSheetState equals 2, then stores the list
 * with state EMPTY for a null or empty result, otherwise SHOW.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlinx.coroutines.delay

@Suppress("MagicNumber")
private class SimilarProductsLoader(
    private val viewModel: InspirationFeedViewModel
) {

    suspend fun run() {
        // An exception thrown here leaves run before updateState is reached.
        val products = viewModel.loadSimilarProducts()
        while (true) {
            if (viewModel.currentState?.bottomSheetState == 2) {
                delay(300)
            } else {
                break
            }
        }
        viewModel.updateState {
            it.copy(
                similarProductList = products,
                bottomDetailSimilarProductsState = if (products.isNullOrEmpty()) BottomDetailState.EMPTY else BottomDetailState.SHOW
            )
        }
    }

}
