package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.insets.InsetsDsl

/**
 * Insets configuration for the main fragment.
 */
object MainFragmentInsets : (InsetsDsl) -> Unit {

    override fun invoke(insetsDsl: InsetsDsl) {
        // Only the third flag is set; the other flags keep their defaults
        insetsDsl.type(statusBars = true) {
            // The block's receiver is passed on to MainFragmentInsetsType.
            MainFragmentInsetsType(this)
        }
    }
}
