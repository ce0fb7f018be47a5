/*
 * Function value that calls MainPresenter.reinitApp each time it is invoked.
 */
package ru.telbevia.app.presentation.mvp.home.main

internal class ReinitAppAction(
    private val presenter: MainPresenter
) : (() -> Unit) {

    override fun invoke() {
        presenter.reinitApp()
    }
}
