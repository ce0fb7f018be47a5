/*
 * Logs each busy flag from a Boolean flow and passes it to the presenter's view to render.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class AuthPresenterBusyStateCollector(
    private val presenter: AuthPresenter
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onBusyState(value)
    }

    private suspend fun onBusyState(busy: Boolean) {
        Timber.d("busyState - $busy")
        // Rendering moves to Dispatchers.Main, so the view is updated on the main thread whichever
        // dispatcher the flow emits on.
        withContext(Dispatchers.Main) {
            presenter.viewState.renderBusy(busy)
        }
    }
}
