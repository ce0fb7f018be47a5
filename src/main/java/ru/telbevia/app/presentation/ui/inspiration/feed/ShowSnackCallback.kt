/*
 * A callback that does nothing: invoking it only returns Unit.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object ShowSnackCallback : () -> Unit {
    override fun invoke() = Unit
}
