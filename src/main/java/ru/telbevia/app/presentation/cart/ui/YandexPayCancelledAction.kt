/*
 * Callback that calls onYandexPayCancelled on the view model each time it is invoked, passing no
 * arguments.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.app.presentation.cart.mvvm.CartViewModel

internal class YandexPayCancelledAction(private val viewModel: CartViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onYandexPayCancelled()
    }
}
