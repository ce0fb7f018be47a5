/*
 * Retry callback that calls the activity's loadProfile again when invoked.
 */
package ru.telbevia.app.presentation.ui.core

internal class LoadProfileRetry(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() = activity.loadProfile()
}
