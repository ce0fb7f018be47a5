/*
 * Suspends while collecting the interactor's busy-state flow into a busy-state collector for this
 * presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

internal suspend fun AuthPresenter.collectBusyState() {
    interactor.busyState.collect(AuthPresenterBusyStateCollector(this))
}
