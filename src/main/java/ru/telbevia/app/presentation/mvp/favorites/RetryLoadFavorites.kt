/*
 * Retry action that calls the presenter's loadFavorites again each time it is invoked.
 */
package ru.telbevia.app.presentation.mvp.favorites

internal class RetryLoadFavorites(
    private val presenter: FavoritesPresenter
) : () -> Unit {
    override fun invoke() = presenter.loadFavorites()
}
