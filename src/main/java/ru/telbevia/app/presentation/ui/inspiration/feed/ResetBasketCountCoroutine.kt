/*
 * On failure, zeroes the shared basket model's count and total price, then emits that same model
 * to basket count observers.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

class ResetBasketCountCoroutine(
    private val exception: Throwable,
    private val viewModel: InspirationFeedViewModel
) {
    suspend fun run() {
        viewModel.basketGlobalModel.count = 0
        viewModel.basketGlobalModel.totalPrice = 0
        viewModel.basketCountNotifier.emit(viewModel.basketGlobalModel)
    }
}
