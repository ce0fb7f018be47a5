/*
 * A no-argument callback that does nothing when invoked, for any place that needs a () -> Unit.
 */
package ru.telbevia.app.presentation.ui.core

object EyezonEmptyAction: () -> Unit {
    override fun invoke() {}
}
