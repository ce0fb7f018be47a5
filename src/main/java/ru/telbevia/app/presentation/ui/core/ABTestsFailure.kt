/*
 * Passes a caught error to the activity's init error reporter.
 */
package ru.telbevia.app.presentation.ui.core

internal class ABTestsFailure(
    private val error: Throwable,
    private val activity: MainActivity,
) {
    suspend fun run() = activity.reportInitError(error)
}
