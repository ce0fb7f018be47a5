/*
 * Turns a failure in a card validation coroutine into a checkout error state. It is installed as a
 * coroutine context element. It catches the exception, then in a new coroutine routes it through
 * the model's error context. It passes one callback per error kind, and each callback rewrites
 * checkoutState in stateFlow.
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

/**
 * scope and dispatcher decide where the handling coroutine runs. inputValue and inputType are kept
 * so that a retry can repeat exactly the same validation request.
 */
class CardValidateExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CheckoutViewModel,
    private val inputValue: String,
    private val inputType: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // handleException is a plain function called by the coroutine machinery, so the handling
        // is started as a separate coroutine in scope on dispatcher rather than in the one that
        // failed.
        scope.launch(dispatcher) {
            // Every state change goes through update, which swaps checkoutState atomically and
            // keeps the other fields. Only the plain-message case also shows the message through
            // messenger, and onRetry reruns validation with the captured input.
            model.errorContext.handleError(
                exception,
                showError = {
                    model.stateFlow.update { state ->
                        state.copy(
                            checkoutState = CheckoutState.ErrorState.PopupError(it)
                        )
                    }
                    model.messenger.showMessage(it)
                },
                onRetry = { model.retryCardValidate(inputValue, inputType) },
                showUpdateError = { message ->
                    model.stateFlow.update { state ->
                        state.copy(
                            checkoutState = CheckoutState.ErrorState.PopupError(
                                error = message,
                                reloadText = model.resources.getString(R.string.loading_error_update),
                                onReload = { model.dismissError() }
                            )
                        )
                    }
                },
                showCachedInfoEventHandler = { bffError ->
                    model.stateFlow.update { state ->
                        state.copy(
                            checkoutState = CheckoutState.ErrorState.CompoundError(
                                bffError = bffError
                            )
                        )
                    }
                },
            ) {
                // Trailing callback: shows the received error's message in a popup whose OK button
                // only calls dismissError.
                model.stateFlow.update { state ->
                    state.copy(
                        checkoutState = CheckoutState.ErrorState.PopupError(
                            error = it.message,
                            reloadText = model.resources.getString(R.string.chooser_ok),
                            onReload = { model.dismissError() }
                        )
                    )
                }
            }
        }
    }
}
