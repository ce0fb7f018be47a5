package ru.telbevia.app.presentation.checkout

import ru.telbevia.insets.InsetsApplyTypeDsl

/**
 * Insets apply rule that requests margin; CheckoutInsets3 passes it to InsetsDsl.type.
 */
internal object CheckoutInsetsType3 : (InsetsApplyTypeDsl) -> Unit {
    override fun invoke(dsl: InsetsApplyTypeDsl) {
        dsl.margin();
    }
}
