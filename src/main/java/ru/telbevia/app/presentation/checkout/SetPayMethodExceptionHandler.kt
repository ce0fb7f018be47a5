/*
 * Acts as the coroutine exception handler for choosing a payment method. When a coroutine carrying
 * it fails, it passes the throwable to the view model's uiErrorHandler, and each error kind
 * becomes its own checkout state: a plain popup, a popup whose update button reloads checkout, a
 * compound error, or a BFF popup whose OK button reloads checkout. The pay method id and name are
 * kept so that the retry callback can repeat the same selection.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

class SetPayMethodExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel,
    private val payMethodId: String,
    private val payMethodName: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Handling runs in a new job launched on scope with the given dispatcher, not in the failed
     * coroutine, and the context passed in is not used.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            viewModel.handleException(exception)
        }
    }

    /**
     * This is an extension so that the lambdas below can reach the view model's state, resources,
     * retrySetPayMethod and loadCheckout directly.
     */
    private fun CheckoutViewModel.handleException(exception: Throwable) {
        uiErrorHandler.handleError(
            throwable = exception,
            onError = { msg: String ->
                mutableViewState.update { state ->
                    state.copy(state = CheckoutState.ErrorState.PopupError(msg))
                }
            },
            onRetry = { retrySetPayMethod(payMethodId, payMethodName) },
            onRetryableError = { message: String ->
                mutableViewState.update { state ->
                    state.copy(
                        state = CheckoutState.ErrorState.PopupError(
                            message,
                            resourceManager.getString(R.string.loading_error_update),
                            { loadCheckout() }
                        )
                    )
                }
            },
            onCompoundError = { bffError: BffError ->
                mutableViewState.update { state ->
                    state.copy(state = CheckoutState.ErrorState.CompoundError(bffError))
                }
            },
            onBffError = { bffError: BffError ->
                mutableViewState.update { state ->
                    state.copy(
                        state = CheckoutState.ErrorState.PopupError(
                            bffError.message,
                            resourceManager.getString(R.string.chooser_ok),
                            { loadCheckout() }
                        )
                    )
                }
            }
        )
    }
}
