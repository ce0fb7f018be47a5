package ru.telbevia.app.presentation.checkout

import ru.telbevia.insets.InsetsApplyTypeDsl

/**
 * Insets apply rule that requests padding; CheckoutInsets2 passes it to InsetsDsl.type.
 */
internal object CheckoutInsetsType2 : (InsetsApplyTypeDsl) -> Unit {
    override fun invoke(dsl: InsetsApplyTypeDsl) {
        dsl.padding();
    }
}
