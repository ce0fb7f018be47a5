/*
 * Exception handler for removing a product from the basket. It first applies the reset reducer to
 * the view model state. It then hands the failure to the error context, together with an error
 * shower and a retry object built for this product.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.domain.ProductSmall

class RemoveFromBasketExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: MainViewModel,
    private val product: ProductSmall,
    private val retryEnabled: Boolean
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // This work runs in a new coroutine on the given scope and dispatcher.
        scope.launch(dispatcher) {
            viewModel.updateState(RemoveFromBasketStateReset)
            // retryEnabled is passed unchanged to the retry object, and that class decides what it
            // controls.
            viewModel.errorContext.handleError(
                exception,
                RemoveFromBasketErrorShower(viewModel),
                RemoveFromBasketRetry(viewModel, product, retryEnabled)
            )
        }
    }
}
