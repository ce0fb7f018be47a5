/*
 * Puts the cart into a popup Error state that carries the given message, a localized loading-error
 * title, and a retry that reloads the cart with true.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

internal class ShowLoadingError(
    private val viewModel: CartViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        viewModel.mutableState.update { cart ->
            cart.copy(
                cartState = CartState.Error(
                    errorMsg = message,
                    errorType = ErrorType.POPUP,
                    errorMsgTitle = viewModel.resourceManager.getString(R.string.loading_error_update),
                    onRetry = { viewModel.reloadCart(true) }
                )
            )
        }
    }

}
