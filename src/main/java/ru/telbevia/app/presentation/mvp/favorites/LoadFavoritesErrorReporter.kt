/*
 * Error callback that forwards a message to the presenter's view showError.
 */
package ru.telbevia.app.presentation.mvp.favorites

internal class LoadFavoritesErrorReporter(
    private val presenter: FavoritesPresenter
) : (String) -> Unit {
    override fun invoke(msg: String) = presenter.viewState.showError(msg)
}
