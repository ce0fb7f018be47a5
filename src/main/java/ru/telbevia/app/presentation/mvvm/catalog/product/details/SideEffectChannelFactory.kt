/*
 * Makes a new default rendezvous Channel of BaseSimpleViewState, so each send suspends until a
 * receiver takes it.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlinx.coroutines.channels.Channel

internal object SideEffectChannelFactory : () -> Channel<BaseSimpleViewState> {
    override fun invoke(): Channel<BaseSimpleViewState> {
        return Channel()
    }
}
