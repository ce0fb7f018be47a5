/*
 * Keeps only UserVerified values from the interactor's state flow and calls the presenter's
 * onUserVerified once for each one.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import kotlinx.coroutines.flow.filter
import ru.telbevia.app.domain.screens.auth.State

internal suspend fun AuthPresenter.collectUserVerified() {
    interactor.state
        .filter { it is State.UserVerified }
        .collect(AuthPresenterStateChangedCollector(this))
}
