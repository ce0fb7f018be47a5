/*
 * Handles a failed basket load by clearing the shared basket state and routing the error to a
 * toast or a log.
 */
package ru.telbevia.app.presentation.ui.core

import ru.telbevia.app.library.coreapi.network.ErrorWrapper

internal class LoadBasketFailure(
    private val error: Throwable,
    private val activity: MainActivity,
) {
    suspend fun run() {
        activity.basketGlobalModel.run {
            count = 0
            totalPrice = 0
        }
        // Emitted after zeroing, so listeners see an empty basket, with count 0 and price 0.
        activity.sharedDataNotifier.emit(activity.basketGlobalModel)
        // Only an Unauthorized mapping shows the session message; every other error is only
        // logged.
        if (activity.errorHandler.mapError(error) is ErrorWrapper.Unauthorized) {
            activity.uiErrorHandler.handleError(error, ShowSessionError(activity))
        } else {
            activity.uiErrorHandler.handleError(error, LogMessage)
        }
    }
}
