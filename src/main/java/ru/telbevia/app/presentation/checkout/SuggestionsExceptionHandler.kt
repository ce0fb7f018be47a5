/*
 * Catches uncaught errors from the suggestions coroutine, launches a new coroutine in the given
 * scope and dispatcher, and lets errorHandler turn the error into a popup message.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SuggestionsExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, error ->
    scope.launch(dispatcher) {
        // Unlike the Google Pay handler, no follow-up step runs after handling.
        viewModel.errorHandler.handle(
            error,
            { message ->
                viewModel.state.update {
                    it.copy(checkoutState = CheckoutState.ErrorState.PopupError(message = message))
                }
            })
    }
})
