/*
 * Handles failures of the similar-products load: it launches a new coroutine on the given scope
 * and dispatcher that calls trackSource with "similarForProduct", clears similarProductList and
 * marks that section as an error.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
private class SimilarProductsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: InspirationFeedViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The exception and context are not read, so any failure leads to the same tracking call and
     * state.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // handleException itself does not suspend; the tracking and state update run later in the
        // launched coroutine.
        scope.launch(dispatcher) {
            viewModel.trackSource("similarForProduct")
            viewModel.updateState {
                it.copy(
                    similarProductList = null,
                    bottomDetailSimilarProductsState = BottomDetailState.ERROR
                )
            }
        }
    }
}
