/*
 * Models the states of the checkout gift card field as a sealed hierarchy, so a when over them can
 * be exhaustive.
 */
package ru.telbevia.app.presentation.checkout

sealed class GiftCardState {
    class Restricted(val message: String) : GiftCardState()
    class Disabled(val message: String) : GiftCardState()
    object NotFilled : GiftCardState()
    class Applied(val cardNumber: String) : GiftCardState()
    class Filled(private val cardNumber: String) : GiftCardState()
}
