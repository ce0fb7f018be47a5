/*
 * Calls the presenter's refreshFavoriteState on each FavoritesClick from a collected flow, without
 * reading anything from the event itself.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

/** FlowCollector that handles FavoritesClick: presenter.refreshFavoriteState(). */
internal class ProductDetailsPresenterFavoritesClickCollector(private val presenter: ProductDetailsPresenter) : FlowCollector<FavoritesClick> {
    override suspend fun emit(value: FavoritesClick) {
        presenter.refreshFavoriteState()
    }
}
