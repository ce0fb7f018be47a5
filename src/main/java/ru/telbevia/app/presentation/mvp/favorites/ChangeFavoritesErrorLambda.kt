/*
 * Shows the favorites error toast, flagged as a delete when the item was a favorite, then hides
 * progress.
 */
package ru.telbevia.app.presentation.mvp.favorites

class ChangeFavoritesErrorLambda(
    private val error: Throwable,
    private val presenter: FavoritesPresenter,
    private val favorite: Boolean
) {
    operator fun invoke() {
        presenter.viewState.showAddToFavoritesErrorToast(isDelete = favorite)
        presenter.viewState.hideProgress()
    }
}
