/*
 * Waits, fetches suggestions for the query, then stores them in paymentState, sets checkoutState
 * to Success and flags an empty result.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await

internal class SuggestionsLoader(
    private val viewModel: CheckoutViewModel,
    private val query: String
) : (suspend (CoroutineScope) -> Unit) {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // debounce input before requesting suggestions
        delay(750L)
        val suggestions = viewModel.suggestionsService.getSuggestions(query).await()
        viewModel.state.update {
            it.copy(
                checkoutState = CheckoutState.Success,
                paymentState = it.paymentState.copy(
                    suggestions = suggestions,
                    suggestionsEmptyError = suggestions.isEmpty() && query.isNotBlank()
                )
            )
        }
    }
}
