/*
 * Wraps MainPresenter as a function value, so each favorites click is forwarded to
 * handleUpdateFavorites.
 */
package ru.telbevia.app.presentation.mvp.home.main

import ru.telbevia.app.presentation.utills.favoritesclicktracking.FavoritesClick

internal class FavoritesClickHandler(
    private val presenter: MainPresenter
) : ((FavoritesClick) -> Unit) {

    override fun invoke(favoritesClick: FavoritesClick) {
        presenter.handleUpdateFavorites(favoritesClick)
    }
}
