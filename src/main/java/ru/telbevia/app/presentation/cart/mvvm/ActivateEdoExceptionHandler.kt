/*
 * Turns an exception thrown while EDO activation runs into cart view-model state. The handler sits
 * in the coroutine context. On a failure it launches a new coroutine on its own scope and
 * dispatcher and passes the exception to the view model's uiErrorHandler. The warning branch
 * restores the captured state with a warning and EDO status. The error-message and BFF branches
 * show popup errors, and another branch calls activateEdo again.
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
import ru.telbevia.core_ui.booleanOrFalse

/**
 * state and agreed are fixed when the handler is built, so every branch below works from those
 * values and not from later changes.
 */
internal class ActivateEdoExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CartViewModel,
    val state: CartViewState,
    val agreed: Boolean
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException cannot suspend, so the handling runs in a fresh coroutine in scope and
        // not in the failed coroutine's context.
        scope.launch(dispatcher) {
            with(viewModel.uiErrorHandler) {
                exception.handleError(
                    { warningMsg ->
                        // Built from the state captured when activation started, not the current one
                        viewModel.mutableState.update {
                            // statusEdo is read from the captured cart model's isUserAgreedToEdo.
                            state.copy(
                                warningMsg = warningMsg,
                                statusEdo = state.cartUiModel?.isUserAgreedToEdo.booleanOrFalse()
                            )
                        }
                    },
                    {
                        // Activation is repeated with the same agreed value the failed attempt
                        // used.
                        viewModel.activateEdo(agreed)
                    },
                    onErrorMessage = { error ->
                        viewModel.mutableState.update {
                            // The popup offers the loading_error_update text for try again, and
                            // closing it reloads the cart with withPreviousCheckedItems set to
                            // true.
                            it.copy(
                                cartState = CartState.Error(
                                    message = error,
                                    type = ErrorType.POPUP,
                                    withTryAgain = viewModel.resourceManager.getString(R.string.loading_error_update),
                                    onClose = { viewModel.loadCart(withPreviousCheckedItems = true) }
                                )
                            )
                        }
                    },
                    onBffError = { bffError ->
                        viewModel.mutableState.update {
                            // BFF errors get a popup with only their message, with no try-again
                            // text or close action.
                            it.copy(cartState = CartState.Error(message = bffError.message, type = ErrorType.POPUP))
                        }
                    }
                )
            }
        }
    }
}
