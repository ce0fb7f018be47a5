/*
 * Turns a failed basket removal into UI feedback. The handler keeps the same product, small
 * product and ids as the removal block, so a retry calls removeFromBasketBridge with identical
 * arguments. Errors reach the screen as a ShowError action, and the state update runs on the given
 * scope and dispatcher.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

internal class RemoveFromBasketExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: InspirationFeedViewModel,
    private val product: Product?,
    private val small: ProductSmall?,
    private val first: String?,
    private val second: String?
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, ex ->
    scope.launch(dispatcher) {
        // Drop every pending basket change, then report the error with a retry option
        model.updateState { it.copy(loadingList = mutableSetOf()) }
        model.uiErrorHandler.handle(
            throwable = ex,
            onError = { model.sendAction(InspirationsFeedActions.ShowError(it)) },
            onRetry = { model.removeFromBasketBridge(product, small, first, second) }
        )
    }
})
