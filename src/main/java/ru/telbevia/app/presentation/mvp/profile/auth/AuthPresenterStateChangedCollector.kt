/*
 * Calls the presenter's onUserVerified for each State it receives, whatever its kind, so the flow
 * it collects has to be filtered first, as collectUserVerified does.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.app.domain.screens.auth.State

internal class AuthPresenterStateChangedCollector(
    private val presenter: AuthPresenter
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        onStateChanged(value)
    }

    private suspend fun onStateChanged(state: State) {
        presenter.onUserVerified()
    }
}
