/*
 * Two anchor states, Settled and Revealed, for swiping an address item.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

internal enum class AddressSwipeAnchor {
    Settled,
    Revealed
}
