/*
 * Turns uncaught coroutine failures into cart screen state by rerouting each exception onto a new
 * coroutine in the given scope and dispatcher. There, the view model's error handler picks one of
 * two callbacks. The onError callback sets only warningMsg. The onRetryableError callback replaces
 * the cart state with a popup error whose button reloads the cart as on first load.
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

class EmptyCartRecsExceptionHandler(
    key: CoroutineExceptionHandler.Key, private val scope: CoroutineScope, private val dispatcher: CoroutineDispatcher,
    private val viewModel: CartViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Handling runs in a freshly launched coroutine because handleException cannot suspend,
        // and the failing coroutine's context is ignored.
        scope.launch(dispatcher) {
            viewModel.uiErrorHandler.handleError(exception,
                onError = { msg -> viewModel.mutableState.update { state -> state.copy(warningMsg = msg) } },
                onRetryableError = { errorMsg ->
                    viewModel.mutableState.update { state ->
                        state.copy(
                            cartState = CartState.Error(
                                errorMsg = errorMsg,
                                type = ErrorType.POPUP,
                                actionMsg = viewModel.resourceManager.getString(R.string.loading_error_update),
                                onClick = { viewModel.reloadCart(fromInit = true) }
                            )
                        )
                    }
                })
        }
    }
}
