/*
 * Deletes one product from favourites in a coroutine on scopeMain, with a handler bound to that
 * product. The server removal is awaited first, then the first local entry with the same
 * articul-or-id is dropped and the list re-rendered.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlinx.coroutines.launch

import ru.telbevia.app.presentation.utills.extension.awaitCompletable
import ru.telbevia.domain.models.domain.ProductSmall

internal fun FavoritesPresenter.deleteFromFavoritesBlock(small: ProductSmall) =
    scopeMain.launch(dispatcherMain + DeleteFromFavoritesExceptionHandler(scopeMain, dispatcherMain, this, small)) {
        viewState.showProgress()
        val isVariantB = isVariantB()
        // If removal throws, the steps below never run and the local list stays unchanged.
        removeFromFavoritesTo(small).awaitCompletable()
        favorites.find {
            it.getArticulOrIdOf() == small.getArticulOrIdOf()
        }?.let {
            favorites.remove(it)
            viewState.applyFavorites(callToFavoriteItems(favorites, isVariantB))
        }
        trackFavoriteChange(small, true)
        callNotifyRemove(small)
        // When the list becomes empty, loadFavorites is called, yet the render below still uses
        // the current, empty local list.
        if (favorites.isEmpty()) {
            loadFavorites()
        }
        viewState.applyFavorites(callToFavoriteItems(favorites, isVariantB))
        viewState.hideProgress()
    }
