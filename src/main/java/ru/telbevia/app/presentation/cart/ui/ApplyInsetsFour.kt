/*
 * Insets callback object that calls type on the InsetsDsl it receives, with navigationBars set to
 * true and ApplyTypeInsetsFour as typeConfig.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.insets.InsetsDsl

internal object ApplyInsetsFour : (InsetsDsl) -> Unit {
    private fun applyInsets(it: InsetsDsl) = it.type(
        navigationBars = true,
        typeConfig = ApplyTypeInsetsFour
    )

    override fun invoke(insets: InsetsDsl) = applyInsets(insets)
}
