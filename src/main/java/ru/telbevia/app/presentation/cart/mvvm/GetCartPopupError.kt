/*
 * Shows a given message as a popup cart error whose action, labelled from resources, runs
 * GetCartRetryAction for this view model.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

internal class GetCartPopupError(private val viewModel: CartViewModel) : (String) -> Unit {
    override fun invoke(msg: String) {
        viewModel.mutableState.update { state ->
            val cartErrorState = CartState.Error(
                errorMsg = msg,
                type = ErrorType.POPUP,
                actionMsg = viewModel.resourceManager.getString(R.string.loading_error_update),
                onClick = GetCartRetryAction(viewModel)
            )
            // Only cartState changes, and every other state field keeps its value.
            state.copy(cartState = cartErrorState)
        }
    }
}
