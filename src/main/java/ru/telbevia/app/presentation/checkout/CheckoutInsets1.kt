package ru.telbevia.app.presentation.checkout

import ru.telbevia.insets.InsetsDsl

/**
 * Insets setup that calls InsetsDsl.type with only the third flag set and applies
 * CheckoutInsetsType1 to it.
 */
internal object CheckoutInsets1 : (InsetsDsl) -> Unit {
    override fun invoke(dsl: InsetsDsl) {
        dsl.type(false, false, true, false, false, false, false, false, ru.telbevia.app.presentation.checkout.CheckoutInsetsType1);
    }
}
