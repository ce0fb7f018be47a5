/*
 * Error callback that forwards a message to the view's showError. LastViewedExceptionHandler hands
 * it to the UI error handler.
 */
package ru.telbevia.app.presentation.mvp.favorites

internal class LastViewedErrorReporter(
    private val presenter: FavoritesPresenter
) : (String) -> Unit {
    override fun invoke(msg: String) = presenter.viewState.showError(msg)
}
