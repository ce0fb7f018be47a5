/*
 * Error-message callback for a failed cart change that forwards the message text to the view's
 * showError.
 */
package ru.telbevia.app.presentation.mvp.favorites

internal class ChangeCartItemShowErrorLambda(
    private val presenter: FavoritesPresenter,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        presenter.viewState.showError(msg)
    }
}
