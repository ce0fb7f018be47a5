package ru.telbevia.app.presentation.checkout

import ru.telbevia.insets.InsetsApplyTypeDsl

/**
 * Insets apply rule that requests padding; CheckoutInsets1 passes it to InsetsDsl.type.
 */
internal object CheckoutInsetsType1 : (InsetsApplyTypeDsl) -> Unit {
    override fun invoke(dsl: InsetsApplyTypeDsl) {
        dsl.padding();
    }
}
