/*
 * Toggles a product's favorite status from the product details screen. It shows a loading state on
 * recommendation-block items and calls the favorites use case. After that it posts a snackbar,
 * reports analytics and notifies favorites listeners. The Rx calls are awaited, so a failed
 * request throws from run and skips every later step.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlinx.coroutines.rx2.await
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeFavoriteStatusClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSnackFavoriteStatusChanged
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

class ChangeFavoriteStatusAction(
        private val click: OnChangeFavoriteStatusClick, private val model: ProductDetailsViewModel
) {

    suspend fun run() {
        // The main product gets no loading state here. Recommendation items get one, and whether
        // the Ex update is used depends on the block type for the click's retailRocketType.
        if (!click.isMainProduct) {
            val isRecBlockEx = model.isRecBlockEx(click.retailRocketType)
            if (isRecBlockEx)
                model.updateRecBlockExFavoriteStatus(click.product, ProductItem.FavoriteStatus.LOADING)
            else
                model.updateRecBlockFavoriteStatus(click.product, ProductItem.FavoriteStatus.LOADING)
        }
        // The new state is the opposite of the current flag: a product with favorites = true is
        // removed, and one with false is added.
        val newState = !click.product.favorites
        if (newState) {
            model.favoritesUseCase.addToFavorites(click.product.id, click.product.articul).await()
        } else {
            model.favoritesUseCase.removeFromFavorites(click.product.id, click.product.articul).await()
        }
        // A snackbar is shown only when a product is added, not when it is removed.
        if (newState) model.postSideEffect(ShowSnackFavoriteStatusChanged(click.product))
        // typeGoods is "normal" only for type "offer"; any other type counts as "complex". A
        // review count that does not parse as an integer is sent as null.
        model.analytics.addToFavorites(
                itemName = click.product.name,
                categoryId = click.product.categoryId,
                categoryName = click.product.categoryTitle,
                itemArticul = click.product.articul,
                price = click.product.prices.new,
                priceOld = click.product.prices.old,
                typeGoods = if (click.product.type == "offer") "normal" else "complex",
                isRemove = !newState,
                rating = click.product.rating,
                feedbackCount = click.product.numberOfReviews?.toIntOrNull(),
                lastScreen = PageType.ItemDetails,
                blockName = click.blockName
        )

        // Listeners receive the same id, articul and new state that were sent to the use case.
        model.notifyFavoritesClick(
            FavoritesClick(
                articul = click.product.articul,
                id = click.product.id,
                newState = newState
            )
        )

    }
}
