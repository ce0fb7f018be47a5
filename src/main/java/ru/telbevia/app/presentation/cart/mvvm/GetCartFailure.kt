/*
 * Maps a failed cart fetch to an error cart state when invoked as a function with the BffError,
 * without inspecting the error itself.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class GetCartFailure(private val viewModel: CartViewModel) : (BffError) -> Unit {
    override fun invoke(failure: BffError) {
        // The kind of error is chosen once, from the state before the update
        val isCartUpdate = viewModel.mutableState.value.isCartUpdate
        viewModel.mutableState.update { state ->
            val error = if (isCartUpdate) {
                val message = viewModel.resourceManager.getString(R.string.cart_error_occurred)
                CartState.Error(errorMsg = message, type = ErrorType.POPUP)
            } else {
                CartState.Error(errorMsg = "", type = ErrorType.ERROR)
            }
            state.copy(cartState = error)
        }
    }
}
