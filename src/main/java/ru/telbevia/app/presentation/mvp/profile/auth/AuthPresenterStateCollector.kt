/*
 * Collects auth states. Each emitted State is logged, mapped by the presenter, passed to
 * showViewState on the IO dispatcher, and then rendered on the main dispatcher.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.telbevia.app.domain.screens.auth.State
import timber.log.Timber

class AuthPresenterStateCollector(
    private val presenter: AuthPresenter
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        Timber.d("state - $value")
        val mappedState = presenter.mapState(value)
        withContext(presenter.dispatcherProvider.io) {
            presenter.showViewState(mappedState)
        }
        // Rendering starts only after showViewState returns, because withContext suspends until
        // its block finishes.
        withContext(presenter.dispatcherProvider.main) {
            (presenter.viewState as AuthViewContainerContract.View).renderState(mappedState)
        }
    }
}
