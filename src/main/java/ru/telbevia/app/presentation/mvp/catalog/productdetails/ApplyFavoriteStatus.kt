/*
 * Toggles a product's favorite state, where favorite is the state before the tap. It awaits the
 * add or remove call, then may show a snack, broadcasts a FavoritesClick, reloads the product and
 * updates the small tile. A failure in either await stops every later step.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlinx.coroutines.rx2.await
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

suspend fun ProductDetailsPresenter.applyFavoriteStatus(
    favorite: Boolean,
    articul: String,
    guid: String,
    fromshimmer: Boolean,
    shimmerTile: String,
    shimmerArticle: String,
    shimmerLabel: String,
    retailRocketType: RetailRocketType?,
    item: SmallProductItem?,
    retailRocketField: String
) {
    // Not yet favorite means add, and favorite means remove.
    if (!favorite) {
        interactor.addFavorite(
            articul = articul,
            guid = guid
        ).await()
    } else if (favorite) {
        interactor.removeFavorite(
            articul = articul,
            guid = guid
        ).await()
    }
    if (fromshimmer) {
        // The snack appears only for a removal that started from a shimmer, when both flags are
        // true.
        if (favorite) {
            viewState.showSnack(guid, articul, shimmerTile, shimmerArticle, shimmerLabel)
        }
    }
    sharedDataNotifier.emit(FavoritesClick(articul = articul, guid = guid, favorite = favorite))
    loadProductWithFlags(
        articul = articul,
        guid = guid,
        cached = favorite,
        silent = false,
        retailRocketType = retailRocketType
    )
    // This gets the new state: adding (favorite false) sets the tile to true.
    item?.let {
        updateSmallProductItem(
            item = it,
            favorite = !favorite,
            retailrocket_field = retailRocketType?.id,
            retailrocket_block_ptype = retailRocketField
        )
    }
}
