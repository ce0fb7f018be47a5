/*
 * Forwards each Throwable it receives to MainPresenter.proceedError, for use as an error callback.
 */
package ru.telbevia.app.presentation.mvp.home.main

internal class ProceedErrorHandler(private val presenter: MainPresenter) : ((Throwable) -> Unit) {
    override fun invoke(thr: Throwable) {
        presenter.proceedError(thr)
    }
}
