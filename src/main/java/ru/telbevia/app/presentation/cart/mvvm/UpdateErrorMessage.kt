/*
 * Stores the given text as the cart state's warningMsg, leaving cartState and the other fields
 * unchanged.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update

internal class UpdateErrorMessage(
    private val viewModel: CartViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        viewModel.mutableState.update { cart ->
            cart.copy(warningMsg = message)
        }
    }

}
