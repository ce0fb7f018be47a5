/*
 * Suspends while collecting the interactor's state flow into a state collector bound to this
 * presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

internal suspend fun AuthPresenter.collectState() {
    interactor.state.collect(AuthPresenterStateCollector(this))
}
