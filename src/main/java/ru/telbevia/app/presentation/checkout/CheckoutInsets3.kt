package ru.telbevia.app.presentation.checkout

import ru.telbevia.insets.InsetsDsl

/**
 * Insets setup that calls InsetsDsl.type with the first two flags set and applies
 * CheckoutInsetsType3.
 */
internal object CheckoutInsets3 : (InsetsDsl) -> Unit {
    override fun invoke(dsl: InsetsDsl) {
        dsl.type(true, true, false, false, false, false, false, false, ru.telbevia.app.presentation.checkout.CheckoutInsetsType3);
    }
}
