/*
 * Handles failures of the product-detail load: it launches a new coroutine on the given scope and
 * dispatcher that calls trackSource with "productCard" and marks the detail section as an error.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
private class ProductDetailExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: InspirationFeedViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The exception and context are ignored, so every failure gives the same tracking call and
     * state change.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        scope.launch(dispatcher) {
            viewModel.trackSource("productCard")
            viewModel.updateState {
                // Clearing detailProduct together with setting ERROR keeps state from pairing an
                // old product with the error.
                it.copy(
                    detailProduct = null,
                    bottomDetailProductItemState = BottomDetailState.ERROR
                )
            }
        }
    }
}
