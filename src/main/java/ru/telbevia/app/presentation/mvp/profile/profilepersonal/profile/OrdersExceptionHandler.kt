/*
 * Exception handler for orders loading: it marks the active orders state as failed, reports the
 * failure to analytics and logs the exception under the ProfileViewModel tag.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class OrdersExceptionHandler(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    private val viewModel: ProfileViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    private val coroutineScope = scope
    private val coroutineDispatcher = dispatcher
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The three steps run in this order inside one coroutine launched on the stored scope and
        // dispatcher, not on the coroutine that failed.
        coroutineScope.launch(coroutineDispatcher) {
            viewModel.updateState {
                // A null activeOrdersState stays null; otherwise loading becomes false and failed
                // becomes true.
                it.copy(
                    activeOrdersState = it.activeOrdersState?.copy(loading = false, failed = true)
                )
            }
            viewModel.analytics.onOrdersLoadFailed()
            Timber.tag("ProfileViewModel").d(exception)
        }
    }
}
