/*
 * Handles uncaught exceptions from the comment change. Each exception is passed, in a new
 * coroutine on the given scope and dispatcher, to the view model's error handler, whose callbacks
 * turn it into an error screen state. Plain errors become a popup with just the message. Retryable
 * errors and BFF errors become popups with a button that calls onPopupButtonClick, labelled with
 * the retry or OK string. Compound errors keep the whole BffError.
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

/**
 * The key is supplied by the caller, so the caller decides which context key this element is
 * stored under.
 */
internal class ChangeCommentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Errors are mapped to screen states on the given dispatcher.
        scope.launch(dispatcher) {
            // Only the message is given here, unlike the popups below, which also get a button
            // label and click action.
            val showError: (String) -> Unit = { msg: String ->
                model.stateFlow.update { state ->
                    state.copy(screenState = CheckoutState.ErrorState.PopupError(msg))
                }
            }
            // Which callback runs depends on how uiErrorHandler classifies the throwable.
            model.uiErrorHandler.handle(
                throwable = exception,
                onError = showError,
                onRetryableError = { message: String ->
                    model.stateFlow.update { state ->
                        state.copy(
                            screenState = CheckoutState.ErrorState.PopupError(
                                message,
                                model.resources.getString(R.string.loading_error_update),
                                { model.onPopupButtonClick() }
                            )
                        )
                    }
                },
                onCompoundError = { bffError: BffError ->
                    model.stateFlow.update { state ->
                        state.copy(screenState = CheckoutState.ErrorState.CompoundError(bffError))
                    }
                },
                onBffError = { bffError: BffError ->
                    model.stateFlow.update { state ->
                        state.copy(
                            screenState = CheckoutState.ErrorState.PopupError(
                                bffError.message,
                                model.resources.getString(R.string.chooser_ok),
                                { model.onPopupButtonClick() }
                            )
                        )
                    }
                }
            )
        }
    }
}
