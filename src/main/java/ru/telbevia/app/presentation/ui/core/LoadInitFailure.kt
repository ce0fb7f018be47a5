/*
 * Reports a failed init load, hides the progress view, then picks a response from the mapped error
 * type.
 */
package ru.telbevia.app.presentation.ui.core

import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.core_ui.hideGone

internal class LoadInitFailure(
    private val error: Throwable,
    private val activity: MainActivity,
) {
    suspend fun run() {
        activity.reportInitError(error)
        activity.binding.progress.root.hideGone()
        // Qrator errors get a retry that reruns loadInit, no connection opens the basket, and
        // anything else shows a generic error.
        when (activity.errorHandler.mapError(error)) {
            is ErrorWrapper.QratorError -> activity.showQratorError(error, LoadInitRetry(activity))
            is ErrorWrapper.NoConnection -> activity.openBasket()
            else -> activity.showGenericError()
        }
    }
}
