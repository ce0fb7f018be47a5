/*
 * Retry callback that calls the activity's loadInit again when invoked.
 */
package ru.telbevia.app.presentation.ui.core

internal class LoadInitRetry(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() = activity.loadInit()
}
