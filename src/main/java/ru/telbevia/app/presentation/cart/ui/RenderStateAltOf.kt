/*
 * Suspending callback that passes each CartViewState it receives to renderState, called with the
 * stored fragment as receiver.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.app.presentation.cart.mvvm.CartViewState

internal class RenderStateAltOf(private val fragment: CartFragment) : suspend (CartViewState) -> Unit {
    override suspend fun invoke(p1: CartViewState) {
        with(fragment) {
            renderState(p1)
        }
    }
}
