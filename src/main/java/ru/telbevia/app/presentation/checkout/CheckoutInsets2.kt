package ru.telbevia.app.presentation.checkout

import ru.telbevia.insets.InsetsDsl

/**
 * Insets setup that calls InsetsDsl.type with only the third flag set and applies
 * CheckoutInsetsType2 to it.
 */
internal object CheckoutInsets2 : (InsetsDsl) -> Unit {
    override fun invoke(dsl: InsetsDsl) {
        dsl.type(false, false, true, false, false, false, false, false, ru.telbevia.app.presentation.checkout.CheckoutInsetsType2);
    }
}
