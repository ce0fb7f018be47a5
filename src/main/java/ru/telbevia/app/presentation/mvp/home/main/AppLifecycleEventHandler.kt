/*
 * Wraps MainPresenter as a function value that forwards each app lifecycle event to the
 * presenter's notifyAppLifecycleEvent.
 */
package ru.telbevia.app.presentation.mvp.home.main

import ru.telbevia.app.presentation.utills.applifecycletracker.AppLifecycleTracker

internal class AppLifecycleEventHandler(
    private val presenter: MainPresenter
) : ((AppLifecycleTracker.LifecycleEvent) -> Unit) {

    override fun invoke(event: AppLifecycleTracker.LifecycleEvent) {
        presenter.notifyAppLifecycleEvent(event)
    }
}
