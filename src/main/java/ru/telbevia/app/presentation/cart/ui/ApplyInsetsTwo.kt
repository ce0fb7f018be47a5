/*
 * Insets callback object that calls type on the InsetsDsl it receives, with navigationBars set to
 * true and ApplyTypeInsetsTwo as typeConfig.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.insets.InsetsDsl

internal object ApplyInsetsTwo : (InsetsDsl) -> Unit {
    private fun applyInsets(it: InsetsDsl) = it.type(
        navigationBars = true,
        typeConfig = ApplyTypeInsetsTwo
    )

    override fun invoke(insets: InsetsDsl) = applyInsets(insets)
}
