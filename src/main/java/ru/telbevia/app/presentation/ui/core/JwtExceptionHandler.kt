/*
 * Acts as a coroutine exception handler that treats any exception it receives as a token failure.
 * It moves the handling onto the given dispatcher in scope, logs and reports the error, and hides
 * the progress view. It then picks a UI reaction from the mapped error.
 */
package ru.telbevia.app.presentation.ui.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.core_ui.hideGone

import timber.log.Timber

class JwtExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val activity: MainActivity,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException can run on whichever thread the failed coroutine used, so the UI work is
        // launched on the supplied dispatcher.
        scope.launch(dispatcher) {
            Timber.tag("Jwt").e("Get token error: ${exception.message}")
            activity.reportInitError(exception)
            activity.binding.progress.root.hideGone()
            // A Qrator error shows a retry screen wired to JwtRetryAction, no connection opens the
            // basket, and any other error shows the error banner.
            when (val wrapper = activity.errorHandler.mapError(exception)) {
                is ErrorWrapper.QratorError -> {
                    activity.showQratorError(
                        error = exception,
                        onRetry = JwtRetryAction(activity),
                    )
                }

                is ErrorWrapper.NoConnection -> {
                    activity.openBasket()
                }

                else -> {
                    activity.showErrorBanner(true)
                }
            }
        }
    }
}
