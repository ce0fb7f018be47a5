/*
 * Loads favourites in a coroutine on scopeMain and awaits the single result. It then renders one
 * of two layouts chosen by isVariantB. Without variant B it shows an empty state, loads last
 * viewed products, or shows the list with a first-time hint. With variant B it lists the
 * favourites or an empty item, followed by a recently viewed block. Both paths then save the
 * loaded list and replace the shared favorites list. Failures go to LoadFavoritesExceptionHandler.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlinx.coroutines.launch

import ru.telbevia.app.presentation.ui.catalog.products.delegates.RecoBlocksItem
import ru.telbevia.app.presentation.ui.favorites.EmptyFavoritesItem
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.app.presentation.utills.extension.awaitSingle
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel

internal fun FavoritesPresenter.loadFavoritesBlock() =
    scopeMain.launch(dispatcherMain + LoadFavoritesExceptionHandler(scopeMain, dispatcherMain, this)) {
    viewState.showProgress()
    val list = loadFavoritesSingle().awaitSingle()
    viewState.hideError()
    if (!isVariantB()) {
        when {
            list.isEmpty() && favoriteIdsOf.isEmpty() -> {
                viewState.fillState(false)
                viewState.applyFavorites(listOf(EmptyFavoritesItem()))
            }

            // No favourites came back, but favoriteIdsOf has entries, so nothing is rendered here
            // and the last viewed products are loaded instead.
            list.isEmpty() && favoriteIdsOf.isNotEmpty() -> {
                callLoadLastViewedProducts()
            }

            else -> {
                viewState.fillState(false)
                viewState.applyFavorites(callToFavoriteItems(list, false))
                callShowFirstTimeHint()
            }
        }
    } else {
        // A failed load of the last viewed products only hides that block
        val lastViewed = runCatching { interactor.loadLastViewedProducts() }.getOrElse { emptyList() }
        setRelatedProductsFrom(lastViewed)
        applyBasketQuantitiesTo(relatedProducts)
        val items = mutableListOf<Any>()
        if (list.isNotEmpty()) {
            viewState.fillState(true)
            items.addAll(callToFavoriteItems(list, true))
        } else {
            items.add(EmptyFavoritesItem())
            viewState.fillState(false)
        }
        // The block is added only for two or more viewed products, so a single viewed product adds
        // no block.
        if (lastViewed.size > 1) {
            val block = ProductsRecBlocksModel(
                1,
                "Вы ранее смотрели",
                lastViewed.joinToString(transform = FavoritesIdSelector),
                "Вы ранее смотрели",
                lastViewed,
                lastViewed.size,
                "",
                null,
                emptyList()
            )
            callTrackBlockEvent(
                block.blockName.orEmpty(),
                block.blockId.ifEmpty { "viewedProducts" },
                "hoff"
            )
            items.add(
                RecoBlocksItem(
                    recentlyViewedTitleId,
                    block,
                    lastViewed.map { ProductCardItem(productId = it.id.hashCode(), productSmall = it) }
                )
            )
        }
        viewState.applyFavorites(items)
    }

    // This runs after either layout, so the favourites that delete searches are always the list
    // just loaded, not what was rendered.
    callSaveFavorites(list)
    favorites.clear()
    favorites.addAll(list)
    viewState.hideProgress()
    trackViewFavoritesPage()
}
