/*
 * Collects profile errors from a flow and chooses a response by mapped error type; null values do
 * nothing.
 */
package ru.telbevia.app.presentation.ui.core

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.app.library.coreapi.network.ErrorWrapper

internal class ProfileErrorCollector<T>(
    private val activity: MainActivity,
) : FlowCollector<Throwable?> {
    override suspend fun emit(value: Throwable?) = handleError(value)

    private suspend fun handleError(error: Throwable?) {
        if (error != null) {
            // Qrator errors get a retry that reruns loadProfile, no connection opens the basket,
            // and other errors show a generic message.
            when (activity.errorHandler.mapError(error)) {
                is ErrorWrapper.QratorError -> activity.showQratorError(error, LoadProfileRetry(activity))
                is ErrorWrapper.NoConnection -> activity.openBasket()
                else -> activity.showGenericError()
            }
        }
    }
}
