/*
 * Handles a failed recommendations load by letting the view model's uiErrorHandler pick a
 * callback, each of which edits the shared mutableState. As a coroutine exception handler element,
 * it launches a new coroutine in the given scope and dispatcher. The cart model it was built with
 * is kept so that a retry reloads recommendations for the same cart.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.app.R
import ru.telbevia.domain.models.presentation.CartUiModel

internal class GetRecommendedProductsExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CartViewModel,
    private val cartUiModel: CartUiModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // The onError branch only sets warningMsg and leaves cartState as it is, while
            // onRetryableError replaces cartState with a popup error.
            model.uiErrorHandler.handle(
                throwable = exception,
                onError = { msg ->
                    model.mutableState.update { it.copy(warningMsg = msg) }
                },
                onRetry = {
                    model.loadRecommendedProductsFor(cartUiModel)
                },
                onRetryableError = { msg ->
                    model.mutableState.update {
                        it.copy(
                            cartState = CartState.Error(
                                msg, ErrorType.POPUP, model.resourceManager.getString(R.string.loading_error_update)
                            ) {
                                // The popup's button refreshes the whole cart, not only the
                                // recommendations.
                                model.refreshCart(true)
                            }
                        )
                    }
                }
            )
        }
    }
}
