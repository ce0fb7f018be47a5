/*
 * Reacts to any BffError by setting the cart state's unpaidOrders to null; the error itself is
 * never inspected.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class ClearUnpaidOrders(
    private val viewModel: CartViewModel
) : (BffError) -> Unit {

    override fun invoke(error: BffError) {
        viewModel.mutableState.update {
            it.copy(
                unpaidOrders = null
            )
        }
    }

}
