package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.insets.InsetsApplyTypeDsl

/**
 * Puts the status bar inset into the main fragment root's top padding.
 */
internal object MainFragmentInsetsType : (InsetsApplyTypeDsl) -> Unit {

    override fun invoke(builder: InsetsApplyTypeDsl) {
        builder.padding(top = true)
    }

}
