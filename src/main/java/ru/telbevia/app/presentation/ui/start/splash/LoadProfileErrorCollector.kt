/*
 * Flow collector that passes each non-null Throwable it receives to the splash activity's
 * uiErrorHandler, together with a LoadProfileErrorReference, which shows a message through
 * showErrorFrom.
 */
package ru.telbevia.app.presentation.ui.start.splash

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.app.library.coreui.error.UiErrorHandler

internal class LoadProfileErrorCollector(
    private val activity: SplashLoadActivity
) : FlowCollector<Throwable?> {

    override suspend fun emit(value: Throwable?) = handleError(value)

    private suspend fun handleError(e: Throwable?) {
        // Null values are ignored, so nothing is shown for them.
        if (e != null) {
            activity.uiErrorHandler.handle(e, LoadProfileErrorReference(activity))
        }
    }
}
