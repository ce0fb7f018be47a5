/*
 * Insets callback object that calls type on the InsetsDsl it receives, with navigationBars set to
 * true and ApplyTypeInsetsFive as typeConfig.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.insets.InsetsDsl

internal object ApplyInsetsFive : (InsetsDsl) -> Unit {
    private fun applyInsets(it: InsetsDsl) = it.type(
        navigationBars = true,
        typeConfig = ApplyTypeInsetsFive
    )

    override fun invoke(insets: InsetsDsl) = applyInsets(insets)
}
